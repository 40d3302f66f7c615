package com.server.auditor.ssh.client.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The lazy list content type of a section's row: none, every row is laid out alike.
 */
public final class ContentTypeProvider implements Function1 {
    private final List items;

    public ContentTypeProvider(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
