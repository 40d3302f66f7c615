/*
 * A mutable holder that starts with every modifier flag off and rejects null replacements.
 */
package terminal.input;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierKeysHolderImpl implements ModifierKeysHolder {
    /**
     * Mask 63 forces all six flags to false.
     */
    private ModifierKeys keys = new ModifierKeys(false, false, false, false, false, false, 63, null);

    @Override
    public ModifierKeys getKeys() {
        return this.keys;
    }

    @Override
    public void setKeys(ModifierKeys keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        this.keys = keys;
    }
}
