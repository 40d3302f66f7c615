package tasks;

import kt.g_2;

import vt.j_2;

public abstract class TaskFactory {
    /**
     * Only the four SDK readiness events yield a task, and any other event throws
     * IllegalArgumentException.
     */
    public static Executable createTask(j_2 executor, kt.f_2 event, g_2 repository, ValueHolder valueHolder) {
        switch (event) {
            case SDK_READY:
            case SDK_READY_FROM_CACHE:
            case SDK_UPDATE:
            case SDK_READY_TIMED_OUT:
                return new SequentialTask(executor, repository, valueHolder.getValue());
            default:
                throw new IllegalArgumentException();
        }
    }
}
