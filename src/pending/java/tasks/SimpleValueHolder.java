package tasks;

import ft.n_2;

import io.split.android.client.utils.i_2;

public class SimpleValueHolder implements ValueHolder {
    private n_2 value;

    /**
     * getValue returns null until setValue has been called.
     */
    @Override
    public n_2 getValue() {
        return this.value;
    }

    @Override
    public void setValue(n_2 value) {
        this.value = (n_2) i_2.b(value);
    }
}
