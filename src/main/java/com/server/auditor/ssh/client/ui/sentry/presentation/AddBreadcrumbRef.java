/*
 * Adapts SentryDebuggerViewModel.addBreadcrumb into a bound two-argument Kotlin function: invoke
 * casts both arguments to String, forwards them to the view model held as receiver, and returns
 * Unit.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class AddBreadcrumbRef extends FunctionReferenceImpl implements Function2 {
    AddBreadcrumbRef(Object obj) {
        super(2, obj, SentryDebuggerViewModel.class, "addBreadcrumb",
                "addBreadcrumb(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object str, Object str2) {
        addBreadcrumb((String) str, (String) str2);
        return Unit.INSTANCE;
    }

    public final void addBreadcrumb(String p0, String p1) {
        // A null argument throws here, so the view model never receives null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((SentryDebuggerViewModel) receiver).addBreadcrumb(p0, p1);
    }
}
