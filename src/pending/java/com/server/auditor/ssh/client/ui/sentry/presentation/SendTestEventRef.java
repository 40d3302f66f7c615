package com.server.auditor.ssh.client.ui.sentry.presentation;

import aw.q_2;
import aw.t_2;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import lv.m0_2;

import sentrydata.SentryTestEvent;

import zv.l_2;

/**
 * Bound reference to the view model's sendTestEvent; a null event fails the check before the model
 * is invoked, and the signature string must match its parameter type.
 */
final class SendTestEventRef extends q_2 implements l_2 {
    SendTestEventRef(Object obj) {
        super(1, obj, SentryDebuggerViewModel.class, "sendTestEvent",
                "sendTestEvent(Lcom/server/auditor/ssh/client/ui/sentry/data/SentryTestEvent;)V", 0);
    }

    @Override
    public Object invoke(Object testEvent) {
        sendTestEvent((SentryTestEvent) testEvent);
        return m0_2.a;
    }

    public final void sendTestEvent(SentryTestEvent p0) {
        t_2.g(p0, "p0");
        ((SentryDebuggerViewModel) b).sendTestEvent(p0);
    }
}
