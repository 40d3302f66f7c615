/*
 * Turns a per-item key function into an index-based one: keyAt fetches the element at the index
 * from items and passes it to keyFn, and an out-of-range index fails in List.get.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemKeyMapper implements Function1 {
    final Function1 keyFn;
    final List items;

    public ItemKeyMapper(Function1 keyFn, List items) {
        this.keyFn = keyFn;
        this.items = items;
    }

    public final Object keyAt(int index) {
        return keyFn.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return keyAt(((Number) index).intValue());
    }
}
