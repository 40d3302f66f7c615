/*
 * Runs one SplitEventTask through both of its callback kinds. The constructor builds a pair of
 * ActionTasks that share the same repository and client, and execute hands both of them to
 * SplitTaskExecutor.
 */
package tasks;

import io.split.android.client.SplitClient;

import io.split.android.client.utils.Utils;

import io.split.android.client.events.SplitEventTask;

import io.split.android.client.service.executor.SplitTask;
import io.split.android.client.service.executor.SplitTaskExecutor;

public class SequentialTask implements Executable {
    private final SplitTask firstTask;
    private final SplitTaskExecutor scheduler;
    private final SplitTask secondTask;

    @Override
    public void execute() {
        // The non-remove task is handed to scheduler.submit first, then the remove task to scheduler.submitOnMainThread.
        this.scheduler.submit(this.firstTask, null);
        this.scheduler.submitOnMainThread(this.secondTask);
    }

    public SequentialTask(SplitTaskExecutor scheduler, SplitEventTask repository, SplitClient value) {
        // Only the scheduler goes through Utils.checkNotNull. The repository and value go
        // unchecked into both ActionTasks.
        this.scheduler = Utils.checkNotNull(scheduler);
        this.firstTask = new ActionTask(repository, value, false);
        this.secondTask = new ActionTask(repository, value, true);
    }
}
