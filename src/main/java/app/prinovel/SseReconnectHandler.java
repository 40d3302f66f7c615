/*
 * Schedules at most one pending reconnect attempt at a time, spacing attempts with a
 * BackoffCounter. setReconnectTask must run first; until then scheduleReconnect and
 * cancelReconnect return without acting. A non-null retryHandle marks an attempt in flight;
 * taskExecuted, reached because this handler is passed as the listener to schedule, clears it so
 * the next scheduleReconnect can go.
 */
package app.prinovel;

import io.split.android.client.service.executor.SplitTask;
import io.split.android.client.service.executor.SplitTaskExecutionInfo;
import io.split.android.client.service.executor.SplitTaskExecutionListener;
import io.split.android.client.service.executor.SplitTaskExecutor;
import io.split.android.client.service.sseclient.BackoffCounter;
import io.split.android.client.utils.logger.Logger;

import com.google.gson.internal.GsonPreconditions;

public class SseReconnectHandler implements SplitTaskExecutionListener {
    private SplitTask reconnectTask;
    String retryHandle;
    private SplitTaskExecutor scheduler;
    private BackoffCounter backoffPolicy;

    public SseReconnectHandler(SplitTaskExecutor scheduler, BackoffCounter backoffPolicy) {
        this.scheduler = GsonPreconditions.checkNotNull(scheduler);
        this.backoffPolicy = GsonPreconditions.checkNotNull(backoffPolicy);
    }

    public void cancelReconnect() {
        if (reconnectTask == null) {
            return;
        }
        // Resets the backoff count before stopping the pending attempt, so delays for later
        // attempts are computed afresh.
        backoffPolicy.resetCounter();
        scheduler.stopTask(retryHandle);
        retryHandle = null;
    }

    public void scheduleReconnect() {
        // The retryHandle check stops a second call from scheduling a duplicate attempt.
        if (reconnectTask != null && retryHandle == null) {
            long retryDelay = backoffPolicy.getNextRetryTime();
            Logger.d(String.format("Retrying reconnection in %d seconds", retryDelay));
            retryHandle = scheduler.schedule(reconnectTask, retryDelay, this);
        }
    }

    public void setReconnectTask(SplitTask reconnectTask) {
        this.reconnectTask = GsonPreconditions.checkNotNull(reconnectTask);
    }

    @Override
    public void taskExecuted(SplitTaskExecutionInfo info) {
        retryHandle = null;
    }
}
