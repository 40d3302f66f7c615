package com.server.auditor.ssh.client.ssh.terminal.domain;

import kotlin.jvm.functions.Function0;

/** Schedules a one-shot repeat action; provides the ability to cancel it. */
public interface ArrowRepeatScheduler {
    /** Schedules [action] to run after [delayMs] milliseconds. */
    void schedule(long delayMs, Function0 action);

    /** Cancels any previously scheduled action. */
    void cancel();
}
