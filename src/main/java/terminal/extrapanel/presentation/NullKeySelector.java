/*
 * A stateless shared selector that returns null for any item, used as the grid's content type.
 */
package terminal.extrapanel.presentation;

import kotlin.jvm.functions.Function1;

public final class NullKeySelector implements Function1 {
    public static final NullKeySelector INSTANCE = new NullKeySelector();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
