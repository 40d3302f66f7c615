/*
 * Content-type selector that returns null for every item, so every grid cell reports the same null
 * content type.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import kotlin.jvm.functions.Function1;

public final class NoContentType implements Function1 {
    public static final NoContentType INSTANCE = new NoContentType();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
