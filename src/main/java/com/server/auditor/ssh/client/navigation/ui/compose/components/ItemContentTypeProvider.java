/*
 * Adapts a per-item content-type selector into an index-based function: the grid passes an index
 * as a Number, and contentTypeAt fetches that item from the list and applies the selector to it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemContentTypeProvider implements Function1 {
    final Function1 contentTypeSelector;
    final List items;

    public ItemContentTypeProvider(Function1 contentTypeSelector, List list) {
        this.contentTypeSelector = contentTypeSelector;
        this.items = list;
    }

    public final Object contentTypeAt(int i) {
        return this.contentTypeSelector.invoke(this.items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return contentTypeAt(((Number) obj).intValue());
    }
}
