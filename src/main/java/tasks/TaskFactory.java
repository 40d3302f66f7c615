/*
 * Maps a SplitEvent to the Executable that runs its callback.
 */
package tasks;

import io.split.android.client.events.SplitEvent;
import io.split.android.client.events.SplitEventTask;

import io.split.android.client.service.executor.SplitTaskExecutor;

public abstract class TaskFactory {
    public static Executable createTask(SplitTaskExecutor executor, SplitEvent event, SplitEventTask repository, ValueHolder valueHolder) {
        switch (event) {
            case SDK_READY:
            case SDK_READY_FROM_CACHE:
            case SDK_UPDATE:
            case SDK_READY_TIMED_OUT:
                // All four listed events get a SequentialTask. The client is read from valueHolder
                // at this point, so a later setValue does not reach this task.
                return new SequentialTask(executor, repository, valueHolder.getValue());
            default:
                // Any other event is rejected with an IllegalArgumentException that has no
                // message.
                throw new IllegalArgumentException();
        }
    }
}
