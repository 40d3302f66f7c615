package app.melsalia.details;

import java.util.List;

import functions.OneArgAction;

/**
 * Adapts a per-item function to an index-based one; index must be within 0 to size-1 of items.
 */
public final class ItemIndexMapper
implements OneArgAction {
    final OneArgAction val$itemContent;
    final List val$items;

    public ItemIndexMapper(OneArgAction oneArgAction, List list) {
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
