/*
 * Gives a list position a content type: itemTypeAt reads the element at that index from $items and
 * passes it to $contentType, and invoke accepts any Number as the index.
 */
package com.server.auditor.ssh.client.ui.historycommand.presentation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemTypeMapper implements Function1 {
    final Function1 $contentType;
    final List $items;

    public ItemTypeMapper(Function1 contentType, List items) {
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
