package app.melsalia.details;

import functions.OneArgAction;

/**
 * Content-type function for lazy items that always returns null.
 */
public final class NoOpConsumer implements OneArgAction {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final Void invoke(Object object) {
        return null;
    }
}
