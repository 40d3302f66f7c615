package com.server.auditor.ssh.client.ui.sentry.presentation;

import aw.q_2;
import aw.t_2;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import lv.m0_2;

import zv.l_2;

/**
 * Bound reference to the view model's removeTag, taking one string; a null argument fails before
 * the model is called.
 */
final class RemoveTagRef extends q_2 implements l_2 {
    RemoveTagRef(Object obj) {
        super(1, obj, SentryDebuggerViewModel.class, "removeTag", "removeTag(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object str) {
        removeTag((String) str);
        return m0_2.a;
    }

    public final void removeTag(String p0) {
        t_2.g(p0, "p0");
        ((SentryDebuggerViewModel) b).removeTag(p0);
    }
}
