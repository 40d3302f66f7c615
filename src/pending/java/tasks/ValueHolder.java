package tasks;

import ft.n_2;

/**
 * Mutable single slot for the n_2 value used when tasks are created.
 */
public interface ValueHolder {
    n_2 getValue();

    void setValue(n_2 value);
}
