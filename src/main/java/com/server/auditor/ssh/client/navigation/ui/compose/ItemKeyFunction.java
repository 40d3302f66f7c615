/*
 * Turns a grid index into a key by handing the index and its item to itemFactory; keyAt(2) calls
 * itemFactory.invoke(2, items.get(2)), and invoke unboxes any Number first.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemKeyFunction implements Function1 {
    final Function2 itemFactory;
    final List items;

    public ItemKeyFunction(Function2 itemFactory, List items) {
        this.itemFactory = itemFactory;
        this.items = items;
    }

    public final Object keyAt(int index) {
        return this.itemFactory.invoke(Integer.valueOf(index), this.items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return keyAt(((Number) obj).intValue());
    }
}
