package com.server.auditor.ssh.client.navigation.ui.compose.components;

/**
 * Content-type function that always returns null, whatever the index.
 */
public final class NullInvoker implements zv.l_2 {
    public static final NullInvoker INSTANCE = new NullInvoker();

    @Override
    public final Void invoke(Object index) {
        return null;
    }
}
