package app.prinovel;

import executor.Task;
import executor.TaskExecutionInfo;
import executor.TaskExecutionListener;
import executor.TaskExecutor;

import logging.Logger;

public class SseReconnectHandler implements TaskExecutionListener {
    private Task reconnectTask;
    String retryHandle;
    private TaskExecutor scheduler;
    private io.split.android.client.service.sseclient.a_2 backoffPolicy;

    public SseReconnectHandler(TaskExecutor scheduler, io.split.android.client.service.sseclient.a_2 backoffPolicy) {
        this.scheduler = (TaskExecutor) com.google.gson.internal.a_2.b(scheduler);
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

    public void setReconnectTask(Task reconnectTask) {
        this.reconnectTask = (Task) com.google.gson.internal.a_2.b(reconnectTask);
    }

    @Override
    public void taskExecuted(TaskExecutionInfo info) {
        // Clearing the handle after each run, success or error, lets the next scheduleReconnect
        // queue another attempt.
        retryHandle = null;
    }
}
