/*
 * Function that returns null for any argument; addGroupedItems uses its shared INSTANCE as the
 * content-type function.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;
import kotlin.jvm.functions.Function1;

public final class NullInvoker implements Function1 {
    public static final NullInvoker INSTANCE = new NullInvoker();

    @Override
    public final Void invoke(Object index) {
        return null;
    }
}
