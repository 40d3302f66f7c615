/*
 * Wraps one SplitEventTask callback as a SplitTask. execute calls either onPostExecutionView or
 * onPostExecution with the stored SplitClient, and the remove flag set at construction chooses
 * which one.
 */
package tasks;

import io.split.android.client.SplitClient;

import io.split.android.client.events.SplitEventTask;

import io.split.android.client.service.executor.SplitTask;
import io.split.android.client.service.executor.SplitTaskExecutionInfo;
import io.split.android.client.service.executor.SplitTaskType;

class ActionTask implements SplitTask {
    private final SplitEventTask repository;
    private final boolean remove;
    private final SplitClient value;

    /**
     * Every exception from the repository call is caught and becomes the SplitTaskExecutionInfo.a result; a normal
     * return becomes SplitTaskExecutionInfo.h.
     */
    @Override
    public SplitTaskExecutionInfo execute() {
        try {
            // When remove is true, onPostExecutionView runs. SequentialTask builds one task of
            // each kind for the same repository and client.
            if (this.remove) {
                this.repository.onPostExecutionView(this.value);
            } else {
                this.repository.onPostExecution(this.value);
            }
        } catch (Exception e) {
            return SplitTaskExecutionInfo.a(SplitTaskType.GENERIC_TASK);
        }
        return SplitTaskExecutionInfo.h(SplitTaskType.GENERIC_TASK);
    }

    /**
     * No argument is checked here. A null repository throws inside execute, where the catch turns
     * it into the SplitTaskExecutionInfo.a result.
     */
    ActionTask(SplitEventTask repository, SplitClient value, boolean remove) {
        this.repository = repository;
        this.value = value;
        this.remove = remove;
    }
}
