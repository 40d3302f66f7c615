package com.server.auditor.ssh.client.ui.sentry.presentation;

import aw.q_2;
import aw.t_2;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import lv.m0_2;

import zv.p_2;

/**
 * Bound reference to the view model's addTag taking key and value strings; either being null fails
 * before the model is called.
 */
final class AddTagRef extends q_2 implements p_2 {
    AddTagRef(Object obj) {
        super(2, obj, SentryDebuggerViewModel.class, "addTag", "addTag(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object str, Object str2) {
        addTag((String) str, (String) str2);
        return m0_2.a;
    }

    public final void addTag(String p0, String p1) {
        t_2.g(p0, "p0");
        t_2.g(p1, "p1");
        ((SentryDebuggerViewModel) b).addTag(p0, p1);
    }
}
