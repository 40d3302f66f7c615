/*
 * Lifecycle observer a request controls through start and dispose; onAttach defaults empty.
 */
package image.request;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface RequestDelegate extends DefaultLifecycleObserver {
    void dispose();

    default void onAttach() {
    }

    void start();
}
