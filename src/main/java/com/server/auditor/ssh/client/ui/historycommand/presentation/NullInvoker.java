/*
 * Function that returns null for any argument, with one shared INSTANCE, used as the per-row
 * content type of the history list.
 */
package com.server.auditor.ssh.client.ui.historycommand.presentation;

import kotlin.jvm.functions.Function1;

public final class NullInvoker implements Function1 {
    public static final NullInvoker INSTANCE = new NullInvoker();

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
