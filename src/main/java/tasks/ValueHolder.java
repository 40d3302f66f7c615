package tasks;

import io.split.android.client.SplitClient;

/**
 * Mutable single slot for the SplitClient value used when tasks are created.
 */
public interface ValueHolder {
    SplitClient getValue();

    void setValue(SplitClient value);
}
