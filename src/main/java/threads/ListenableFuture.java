/*
 * A Future that also accepts a Runnable listener paired with an Executor.
 */
package threads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void execute(Runnable listener, Executor executor);
}
