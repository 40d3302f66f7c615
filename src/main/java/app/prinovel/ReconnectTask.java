/*
 * Runs one SseClient.connect call as a schedulable SplitTask, reporting success if connect returns
 * and error if it throws any Exception; both results carry GENERIC_TASK as their type.
 */
package app.prinovel;

import io.split.android.client.service.executor.SplitTask;
import io.split.android.client.service.executor.SplitTaskExecutionInfo;
import io.split.android.client.service.executor.SplitTaskType;

public class ReconnectTask implements SplitTask {
    private final SseClient client;

    public ReconnectTask(SseClient client) {
        this.client = client;
    }

    @Override
    public SplitTaskExecutionInfo execute() {
        try {
            client.connect();
        } catch (Exception e) {
            return SplitTaskExecutionInfo.error(SplitTaskType.GENERIC_TASK);
        }
        return SplitTaskExecutionInfo.success(SplitTaskType.GENERIC_TASK);
    }
}
