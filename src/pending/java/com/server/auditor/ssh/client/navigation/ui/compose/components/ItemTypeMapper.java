package com.server.auditor.ssh.client.navigation.ui.compose.components;

import java.util.List;

public final class ItemTypeMapper implements zv.l_2 {
    final zv.l_2 typeFn;
    final List items;

    public ItemTypeMapper(zv.l_2 typeFn, List items) {
        this.typeFn = typeFn;
        this.items = items;
    }

    /**
     * Maps a grid index to a content type through typeFn. The index must be a valid position in
     * items.
     */
    public final Object typeAt(final int index) {
        return typeFn.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object i) {
        return typeAt(((Number) i).intValue());
    }
}
