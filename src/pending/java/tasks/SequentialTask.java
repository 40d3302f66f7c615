package tasks;

import ft.n_2;

import io.split.android.client.utils.i_2;

import kt.g_2;

import vt.j_2;

/**
 * Pairs a non-remove task and a remove task on the same repository and value.
 */
public class SequentialTask implements Executable {
    private final vt.d_2 firstTask;
    private final j_2 scheduler;
    private final vt.d_2 secondTask;

    @Override
    public void execute() {
        // The non-remove task is handed to scheduler.a first, then the remove task to scheduler.c.
        this.scheduler.a(this.firstTask, null);
        this.scheduler.c(this.secondTask);
    }

    public SequentialTask(j_2 scheduler, g_2 repository, n_2 value) {
        this.scheduler = (j_2) i_2.b(scheduler);
        this.firstTask = new ActionTask(repository, value, false);
        this.secondTask = new ActionTask(repository, value, true);
    }
}
