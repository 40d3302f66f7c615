/*
 * An immutable value holding a use flag and a hold flag for each of Ctrl, Alt and Shift. Changes
 * go through copy, which returns a new instance, so a holder swaps whole values instead of editing
 * one. equals and hashCode cover all six flags, so instances with the same flags are
 * interchangeable.
 */
package terminal.input;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ModifierKeys {
    private final boolean useCtrl;
    private final boolean holdCtrl;
    private final boolean useAlt;
    private final boolean holdAlt;
    private final boolean useShift;
    private final boolean holdShift;

    public ModifierKeys(boolean useCtrl, boolean holdCtrl, boolean useAlt, boolean holdAlt, boolean useShift, boolean holdShift) {
        this.useCtrl = useCtrl;
        this.holdCtrl = holdCtrl;
        this.useAlt = useAlt;
        this.holdAlt = holdAlt;
        this.useShift = useShift;
        this.holdShift = holdShift;
    }

    /**
     * Each set bit of mask replaces its argument with false: 1 useCtrl, 2 holdCtrl, 4 useAlt, 8
     * holdAlt, 16 useShift, 32 holdShift. Mask 63 yields all six false whatever was passed, and
     * the marker is ignored.
     */
    public ModifierKeys(boolean useCtrl, boolean holdCtrl, boolean useAlt, boolean holdAlt, boolean useShift, boolean holdShift, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : useCtrl, (mask & 2) != 0 ? false : holdCtrl, (mask & 4) != 0 ? false : useAlt, (mask & 8) != 0 ? false : holdAlt, (mask & 16) != 0 ? false : useShift, (mask & 32) != 0 ? false : holdShift);
    }

    public static ModifierKeys copy$default(ModifierKeys keys, boolean useCtrl, boolean holdCtrl, boolean useAlt, boolean holdAlt, boolean useShift, boolean holdShift, int mask, Object marker) {
        // Here a set mask bit keeps the field from keys instead of the argument: mask 62 keeps
        // every flag except useCtrl, which takes the passed value. The marker is unused.
        return keys.copy((mask & 1) != 0 ? keys.useCtrl : useCtrl, (mask & 2) != 0 ? keys.holdCtrl : holdCtrl, (mask & 4) != 0 ? keys.useAlt : useAlt, (mask & 8) != 0 ? keys.holdAlt : holdAlt, (mask & 16) != 0 ? keys.useShift : useShift, (mask & 32) != 0 ? keys.holdShift : holdShift);
    }

    public final ModifierKeys copy(boolean useCtrl, boolean holdCtrl, boolean useAlt, boolean holdAlt, boolean useShift, boolean holdShift) {
        return new ModifierKeys(useCtrl, holdCtrl, useAlt, holdAlt, useShift, holdShift);
    }

    public final boolean getHoldAlt() {
        return this.holdAlt;
    }

    public final boolean getHoldCtrl() {
        return this.holdCtrl;
    }

    public final boolean getHoldShift() {
        return this.holdShift;
    }

    @Override
    public boolean equals(Object o) {
        // Compares field by field and returns at the first flag that differs.
        if (this == o) {
            return true;
        } else if (!(o instanceof ModifierKeys)) {
            return false;
        } else {
            ModifierKeys other = (ModifierKeys)o;
            if (this.useCtrl != other.useCtrl) {
                return false;
            } else if (this.holdCtrl != other.holdCtrl) {
                return false;
            } else if (this.useAlt != other.useAlt) {
                return false;
            } else if (this.holdAlt != other.holdAlt) {
                return false;
            } else if (this.useShift != other.useShift) {
                return false;
            } else {
                return this.holdShift == other.holdShift;
            }
        }
    }

    public final boolean getUseAlt() {
        return this.useAlt;
    }

    @Override
    public int hashCode() {
        // Combines all six flags in declaration order with multiplier 31, so equal values hash
        // equally.
        return ((((Boolean.hashCode(this.useCtrl) * 31 + Boolean.hashCode(this.holdCtrl)) * 31 + Boolean.hashCode(this.useAlt)) * 31 + Boolean.hashCode(this.holdAlt)) * 31 + Boolean.hashCode(this.useShift)) * 31 + Boolean.hashCode(this.holdShift);
    }

    @Override
    public String toString() {
        // The text labels the value TerminalModifierKeys rather than with the class name.
        return "TerminalModifierKeys(useCtrl=" + this.useCtrl + ", holdCtrl=" + this.holdCtrl + ", useAlt=" + this.useAlt + ", holdAlt=" + this.holdAlt + ", useShift=" + this.useShift + ", holdShift=" + this.holdShift + ')';
    }
    public final boolean getUseCtrl() {
        return this.useCtrl;
    }

    public final boolean getUseShift() {
        return this.useShift;
    }
}
