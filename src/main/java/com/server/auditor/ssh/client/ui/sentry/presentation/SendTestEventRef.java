/*
 * Adapts SentryDebuggerViewModel.sendTestEvent into a bound one-argument Kotlin function: invoke
 * casts its argument to SentryTestEvent, forwards it to the receiver view model, and returns Unit.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import com.server.auditor.ssh.client.ui.sentry.data.SentryTestEvent;

import kotlin.jvm.functions.Function1;

final class SendTestEventRef extends FunctionReferenceImpl implements Function1 {
    SendTestEventRef(Object obj) {
        super(1, obj, SentryDebuggerViewModel.class, "sendTestEvent",
                "sendTestEvent(Lcom/server/auditor/ssh/client/ui/sentry/data/SentryTestEvent;)V", 0);
    }

    @Override
    public Object invoke(Object testEvent) {
        // An argument of another type fails this cast with ClassCastException. A null argument
        // passes the cast and is then stopped by the null check in sendTestEvent.
        sendTestEvent((SentryTestEvent) testEvent);
        return Unit.INSTANCE;
    }

    public final void sendTestEvent(SentryTestEvent p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((SentryDebuggerViewModel) receiver).sendTestEvent(p0);
    }
}
