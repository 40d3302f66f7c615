package com.server.auditor.ssh.client.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The lazy list key of a section's row: the key function applied to the row's index and item.
 */
public final class ItemKeyProvider implements Function1 {
    private final Function2 key;
    private final List items;

    public ItemKeyProvider(Function2 key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        return key.invoke(position, items.get(position));
    }
}
