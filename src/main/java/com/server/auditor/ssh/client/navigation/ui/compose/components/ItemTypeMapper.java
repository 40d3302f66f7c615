/*
 * Turns a per-item content-type function into an index-based one: typeAt fetches the element at
 * the index from items and passes it to typeFn, and an out-of-range index fails in List.get.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemTypeMapper implements Function1 {
    final Function1 typeFn;
    final List items;

    public ItemTypeMapper(Function1 typeFn, List items) {
        this.typeFn = typeFn;
        this.items = items;
    }

    public final Object typeAt(final int index) {
        return typeFn.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object i) {
        return typeAt(((Number) i).intValue());
    }
}
