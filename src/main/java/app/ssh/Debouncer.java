package app.ssh;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Runs an action once a burst of triggers has been quiet for the delay: each trigger restarts the
 * wait, so many triggers within the delay run the action once.
 */
public final class Debouncer {
    private final ScheduledExecutorService executor;
    private final long delayMillis;
    private final Function0<Unit> action;
    private ScheduledFuture<?> pending;

    public Debouncer(ScheduledExecutorService executor, long delayMillis, Function0<Unit> action) {
        this.executor = executor;
        this.delayMillis = delayMillis;
        this.action = action;
    }

    /** Bit 1 of defaultsMask: no executor was given, so a single background thread of its own is used. */
    public Debouncer(ScheduledExecutorService executor, long delayMillis, Function0<Unit> action, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "debouncer");
            thread.setDaemon(true);
            return thread;
        }) : executor, delayMillis, action);
    }

    public synchronized void trigger() {
        if (pending != null) {
            pending.cancel(false);
        }
        pending = executor.schedule(action::invoke, delayMillis, TimeUnit.MILLISECONDS);
    }
}
