/*
 * Supplies a content type per grid index: contentTypeAt always returns null, yet still calls
 * items.get, so an index outside the list fails there first.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemContentTypeFunction implements Function1 {
    final List items;

    public ItemContentTypeFunction(List items) {
        this.items = items;
    }

    public final Object contentTypeAt(int index) {
        this.items.get(index);
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return contentTypeAt(((Number) obj).intValue());
    }
}
