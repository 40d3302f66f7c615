/*
 * Gives a list position a key: itemKeyAt reads the element at that index from $items and passes it
 * to $keyFunction, and invoke accepts any Number as the index.
 */
package com.server.auditor.ssh.client.ui.historycommand.presentation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyMapper implements Function1 {
    final Function1 $keyFunction;
    final List $items;

    public ItemKeyMapper(Function1 keyFunction, List items) {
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
