/*
 * A single shared function that ignores its argument and always returns null.
 */
package app.melsalia.details;

import kotlin.jvm.functions.Function1;

public final class NoOpConsumer implements Function1 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final Void invoke(Object object) {
        return null;
    }
}
