/*
 * Adapts SentryDebuggerViewModel.addTag into a bound two-argument Kotlin function: invoke casts
 * both arguments to String, forwards them to the receiver view model, and returns Unit.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class AddTagRef extends FunctionReferenceImpl implements Function2 {
    AddTagRef(Object obj) {
        super(2, obj, SentryDebuggerViewModel.class, "addTag", "addTag(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object str, Object str2) {
        addTag((String) str, (String) str2);
        return Unit.INSTANCE;
    }

    public final void addTag(String p0, String p1) {
        // A null argument throws here, before the view model is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((SentryDebuggerViewModel) receiver).addTag(p0, p1);
    }
}
