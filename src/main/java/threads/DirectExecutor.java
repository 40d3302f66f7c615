/*
 * Hands every caller the same Executor, DirectExecutorImpl.INSTANCE.
 */
package threads;

import java.util.concurrent.Executor;

public abstract class DirectExecutor {

    public static Executor instance() {
        return DirectExecutorImpl.INSTANCE;
    }
}
