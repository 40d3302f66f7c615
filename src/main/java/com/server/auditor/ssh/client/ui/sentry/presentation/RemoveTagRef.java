/*
 * Adapts SentryDebuggerViewModel.removeTag into a bound one-argument Kotlin function: invoke casts
 * its argument to String, forwards it to the receiver view model, and returns Unit.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class RemoveTagRef extends FunctionReferenceImpl implements Function1 {
    RemoveTagRef(Object obj) {
        super(1, obj, SentryDebuggerViewModel.class, "removeTag", "removeTag(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object str) {
        removeTag((String) str);
        return Unit.INSTANCE;
    }

    public final void removeTag(String p0) {
        // A null argument throws here, before the view model is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((SentryDebuggerViewModel) receiver).removeTag(p0);
    }
}
