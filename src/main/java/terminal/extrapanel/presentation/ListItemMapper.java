/*
 * Turns a grid index into a per-item value by looking up the item at that index and applying the
 * selector; the grid uses it to key each key group by id.
 */
package terminal.extrapanel.presentation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemMapper implements Function1 {
    final Function1 selector;
    final List items;

    public ListItemMapper(Function1 selector, List items) {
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
