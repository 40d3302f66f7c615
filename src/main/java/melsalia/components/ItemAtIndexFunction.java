package melsalia.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Adapts an item-level function to the index-based lookup that the lazy list calls with an
 * Integer.
 */
public final class ItemAtIndexFunction implements Function1 {

    final Function1 key;
    final List list;

    public ItemAtIndexFunction(Function1 key, List list) {
        this.key = key;
        this.list = list;
    }

    // Applies the wrapped function to the list element at the given index.
    public final Object getItem(int index) {
        // Throws IndexOutOfBoundsException if index is outside the list, so the list size must
        // match the count passed to the lazy list.
        return key.invoke(list.get(index));
    }

    @Override
    public Object invoke(Object p1) {
        return getItem(((Number) p1).intValue());
    }
}
