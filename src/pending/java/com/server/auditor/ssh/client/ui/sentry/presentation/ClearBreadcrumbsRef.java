package com.server.auditor.ssh.client.ui.sentry.presentation;

import aw.q_2;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import lv.m0_2;

/**
 * Bound reference to the view model's clearBreadcrumbs; it takes no arguments, and the shared base
 * holds the receiver.
 */
final class ClearBreadcrumbsRef extends q_2 implements zv.a_2 {
    ClearBreadcrumbsRef(Object obj) {
        super(0, obj, SentryDebuggerViewModel.class, "clearBreadcrumbs", "clearBreadcrumbs()V", 0);
    }

    @Override
    public Object a() {
        clearBreadcrumbs();
        return m0_2.a;
    }

    public final void clearBreadcrumbs() {
        ((SentryDebuggerViewModel) b).clearBreadcrumbs();
    }
}
