package melsalia.components;

import kotlin.jvm.functions.Function1;

// Gives no key to any list item.
public final class ItemKeyLambda implements Function1 {
    public static final ItemKeyLambda instance = new ItemKeyLambda();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
