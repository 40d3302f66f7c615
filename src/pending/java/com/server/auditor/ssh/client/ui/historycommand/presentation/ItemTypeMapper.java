package com.server.auditor.ssh.client.ui.historycommand.presentation;

import java.util.List;

import zv.l_2;

/**
 * Adapts an index-based content-type lookup to the per-item type function over the same list.
 */
public final class ItemTypeMapper implements l_2 {
    final l_2 $contentType;
    final List $items;

    public ItemTypeMapper(l_2 contentType, List items) {
        $contentType = contentType;
        $items = items;
    }

    public final Object itemTypeAt(int index) {
        return $contentType.invoke($items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return itemTypeAt(((Number) o).intValue());
    }
}
