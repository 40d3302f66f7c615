/*
 * Implements the one-shot repeat scheduler on an Android Handler. schedule stores the action and
 * posts one reusable runnable after the delay. cancel clears the action and removes that runnable.
 * Because every schedule removes the earlier post first, at most one tick waits on the handler at
 * a time.
 */
package com.server.auditor.ssh.client.ssh.terminal.domain;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/** Schedules an arrow repeat action via a [Handler] runnable. */
public final class HandlerArrowRepeatScheduler implements ArrowRepeatScheduler {

    private final Handler handler;

    /**
     * Looked up only when the runnable fires, so the latest scheduled action is the one that runs.
     */
    private Function0 pendingAction;
    private final Runnable timeoutRunnable;

    private static final void runPendingAction(HandlerArrowRepeatScheduler handlerArrowRepeatScheduler) {
        Function0 action = handlerArrowRepeatScheduler.pendingAction;
        if (action != null) {
            action.invoke();
        }
    }

    public HandlerArrowRepeatScheduler(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
        // A single runnable instance is kept so that removeCallbacks can find and drop the pending
        // post by identity.
        this.timeoutRunnable = () -> runPendingAction(HandlerArrowRepeatScheduler.this);
    }

    public HandlerArrowRepeatScheduler(Handler handler, int mask, DefaultConstructorMarker defaultConstructor) {
        // When bit 0 of mask is set, a new main-looper Handler is used and the handler argument is
        // ignored.
        this((mask & 1) != 0 ? new Handler(Looper.getMainLooper()) : handler);
    }

    @Override
    public void schedule(long delayMs, Function0 action) {
        Intrinsics.checkNotNullParameter((Object) action, "action");
        this.pendingAction = action;
        // Removing first replaces any earlier pending post, so rescheduling restarts the delay
        // instead of adding a second tick.
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.handler.postDelayed(this.timeoutRunnable, delayMs);
    }

    @Override
    public void cancel() {
        this.pendingAction = null;
        this.handler.removeCallbacks(this.timeoutRunnable);
    }
}
