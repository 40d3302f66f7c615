package app.prinovel;

import io.split.android.client.service.executor.SplitTask;
import io.split.android.client.service.executor.SplitTaskExecutionInfo;
import io.split.android.client.service.executor.SplitTaskExecutionListener;
import io.split.android.client.service.executor.SplitTaskExecutor;

import logging.Logger;

public class SseReconnectHandler implements SplitTaskExecutionListener {
    private SplitTask reconnectTask;
    String retryHandle;
    private SplitTaskExecutor scheduler;
    private io.split.android.client.service.sseclient.a_2 backoffPolicy;

    public SseReconnectHandler(SplitTaskExecutor scheduler, io.split.android.client.service.sseclient.a_2 backoffPolicy) {
        this.scheduler = (SplitTaskExecutor) com.google.gson.internal.a_2.b(scheduler);
        this.backoffPolicy = (io.split.android.client.service.sseclient.a_2) com.google.gson.internal.a_2.b(backoffPolicy);
    }

    public void cancelReconnect() {
        if (reconnectTask == null) {
            return;
        }
        backoffPolicy.b();
        scheduler.stopTask(retryHandle);
        retryHandle = null;
    }

    public void scheduleReconnect() {
        // A non-null retryHandle means a retry is pending, so repeated calls schedule nothing
        // until taskExecuted clears it; nothing happens before setReconnectTask.
        if (reconnectTask != null && retryHandle == null) {
            long retryDelay = backoffPolicy.a();
            Logger.log(String.format("Retrying reconnection in %d seconds", retryDelay));
            retryHandle = scheduler.schedule(reconnectTask, retryDelay, this);
        }
    }

    public void setReconnectTask(SplitTask reconnectTask) {
        this.reconnectTask = (SplitTask) com.google.gson.internal.a_2.b(reconnectTask);
    }

    @Override
    public void taskExecuted(SplitTaskExecutionInfo info) {
        // Clearing the handle after each run, success or error, lets the next scheduleReconnect
        // queue another attempt.
        retryHandle = null;
    }
}
