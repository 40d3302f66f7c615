package app.prinovel;

import executor.Task;
import executor.TaskExecutionInfo;
import executor.TaskType;

public class ReconnectTask implements Task {
    private final SseClient client;

    public ReconnectTask(SseClient client) {
        this.client = client;
    }

    @Override
    public TaskExecutionInfo execute() {
        try {
            // Any exception from connect becomes an error result instead of propagating to the
            // executor.
            client.connect();
        } catch (Exception e) {
            return TaskExecutionInfo.error(TaskType.GENERIC_TASK);
        }
        return TaskExecutionInfo.success(TaskType.GENERIC_TASK);
    }
}
