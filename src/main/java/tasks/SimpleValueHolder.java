/*
 * ValueHolder backed by a plain field: setValue passes the client through Utils.checkNotNull, and
 * getValue returns null until the first set.
 */
package tasks;

import io.split.android.client.SplitClient;

import io.split.android.client.utils.Utils;

public class SimpleValueHolder implements ValueHolder {
    private SplitClient value;

    @Override
    public SplitClient getValue() {
        return this.value;
    }

    @Override
    public void setValue(SplitClient value) {
        this.value = Utils.checkNotNull(value);
    }
}
