/*
 * Maps a list index to val$itemContent applied to the element at that index. invoke unboxes the
 * Number argument, and an index outside the list throws from List.get.
 */
package app.melsalia.details;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemIndexMapper
implements Function1 {
    final Function1 val$itemContent;
    final List val$items;

    public ItemIndexMapper(Function1 oneArgAction, List list) {
        this.val$itemContent = oneArgAction;
        this.val$items = list;
    }

    public final Object mapItem(int index) {
        return this.val$itemContent.invoke(this.val$items.get(index));
    }

    @Override
    public Object invoke(Object object) {
        return this.mapItem(((Number)object).intValue());
    }
}
