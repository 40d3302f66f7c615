/*
 * Turns a list index into a key by looking up the item in $items and passing it to $key; invoke
 * unboxes the boxed index first.
 */
package melsalia.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyAdapter implements Function1 {
    final List $items;
    final Function1 $key;

    public ItemKeyAdapter(Function1 key, List items) {
        this.$key = key;
        this.$items = items;
    }

    public final Object keyAt(int index) {
        return this.$key.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return keyAt(((Number) index).intValue());
    }
}
