package com.server.auditor.ssh.client.ui.historycommand.presentation;

import java.util.List;

import zv.l_2;

/**
 * Adapts an index-based key lookup to the per-item key function over a fixed list.
 */
public final class ItemKeyMapper implements l_2 {
    final l_2 $keyFunction;
    final List $items;

    public ItemKeyMapper(l_2 keyFunction, List items) {
        $keyFunction = keyFunction;
        $items = items;
    }

    public final Object itemKeyAt(int index) {
        return $keyFunction.invoke($items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return itemKeyAt(((Number) o).intValue());
    }
}
