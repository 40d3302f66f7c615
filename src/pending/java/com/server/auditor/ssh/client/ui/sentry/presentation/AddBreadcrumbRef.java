package com.server.auditor.ssh.client.ui.sentry.presentation;

import aw.q_2;
import aw.t_2;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import lv.m0_2;

import zv.p_2;

/**
 * Bound reference to the view model's addBreadcrumb taking two strings; the receiver is fixed when
 * it is constructed, and nulls are rejected before delegating.
 */
final class AddBreadcrumbRef extends q_2 implements p_2 {
    AddBreadcrumbRef(Object obj) {
        super(2, obj, SentryDebuggerViewModel.class, "addBreadcrumb",
                "addBreadcrumb(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object str, Object str2) {
        addBreadcrumb((String) str, (String) str2);
        return m0_2.a;
    }

    public final void addBreadcrumb(String p0, String p1) {
        t_2.g(p0, "p0");
        t_2.g(p1, "p1");
        ((SentryDebuggerViewModel) b).addBreadcrumb(p0, p1);
    }
}
