/*
 * Adapts SentryDebuggerViewModel.clearBreadcrumbs into a bound no-argument Kotlin function whose
 * invoke calls the receiver view model and returns Unit.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ClearBreadcrumbsRef extends FunctionReferenceImpl implements Function0 {
    ClearBreadcrumbsRef(Object obj) {
        // Arity 0 matches the parameterless signature, so unlike the other references there are no
        // arguments to check.
        super(0, obj, SentryDebuggerViewModel.class, "clearBreadcrumbs", "clearBreadcrumbs()V", 0);
    }

    @Override
    public Object invoke() {
        clearBreadcrumbs();
        return Unit.INSTANCE;
    }

    public final void clearBreadcrumbs() {
        ((SentryDebuggerViewModel) receiver).clearBreadcrumbs();
    }
}
