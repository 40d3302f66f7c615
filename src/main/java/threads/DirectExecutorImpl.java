package threads;

import java.util.concurrent.Executor;

/**
 * The executor behind {@link DirectExecutor}: runs each task at once, on the thread that hands it
 * over.
 */
enum DirectExecutorImpl implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
