/*
 * Adapts a callback to String arguments: the untyped invoke casts to String, the typed invoke
 * rejects null before forwarding to callback, and Unit is returned.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class StringCallbackAdapter implements Function1 {
    final Function1 callback;

    StringCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(it);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }
}
