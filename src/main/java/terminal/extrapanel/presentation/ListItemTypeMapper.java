/*
 * Gives the grid a content type per index by applying the selector to the item at that index; here
 * it is paired with NullKeySelector, so every item's type is null.
 */
package terminal.extrapanel.presentation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemTypeMapper implements Function1 {
    final Function1 selector;
    final List items;

    public ListItemTypeMapper(Function1 selector, List items) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        return map(((Number) obj).intValue());
    }

    public final Object map(int index) {
        return this.selector.invoke(this.items.get(index));
    }
}
