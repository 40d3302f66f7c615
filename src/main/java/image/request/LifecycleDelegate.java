package image.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

/**
 * Ties a request's job to its lifecycle: once started it watches the lifecycle, and the job is
 * cancelled when the lifecycle is destroyed or the request is disposed.
 */
final class LifecycleDelegate implements RequestDelegate {
    private final Lifecycle lifecycle;
    private final Job job;

    LifecycleDelegate(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void start() {
        lifecycle.addObserver(this);
    }

    @Override
    public void dispose() {
        job.cancel(null);
        lifecycle.removeObserver(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        dispose();
    }
}
