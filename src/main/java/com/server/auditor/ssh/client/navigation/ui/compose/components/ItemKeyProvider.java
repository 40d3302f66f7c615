/*
 * Adapts a per-item key selector into an index-based function: the grid passes an index as a
 * Number, and keyAt fetches that item from the list and applies the selector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyProvider implements Function1 {
    final Function1 keySelector;
    final List items;

    public ItemKeyProvider(Function1 keySelector, List list) {
        this.keySelector = keySelector;
        this.items = list;
    }

    public final Object keyAt(int i) {
        return this.keySelector.invoke(this.items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return keyAt(((Number) obj).intValue());
    }
}
