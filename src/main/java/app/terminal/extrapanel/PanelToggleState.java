/*
 * An immutable value holding the modifier-key state and a scroll lock flag for the terminal's
 * extra panel, with value equality over both fields.
 */
package app.terminal.extrapanel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PanelToggleState {
    private final ModifierKeysState modifiers;
    private final boolean isScrollLocked;

    public PanelToggleState(ModifierKeysState modifiers, boolean isScrollLocked) {
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
        this.modifiers = modifiers;
        this.isScrollLocked = isScrollLocked;
    }

    /**
     * Bits in mask choose defaults. Bit value 1 replaces modifiers with a ModifierKeysState built
     * from its own defaults, and bit value 2 forces isScrollLocked to false, so with mask 3 both
     * arguments are ignored.
     */
    public PanelToggleState(ModifierKeysState modifierKeysState, boolean isScrollLocked, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new ModifierKeysState(null, null, null, 7, null) : modifierKeysState, (mask & 2) != 0 ? false : isScrollLocked);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PanelToggleState)) {
            return false;
        }
        PanelToggleState extraPanelState2 = (PanelToggleState) other;
        // Modifiers are compared with null-safe equals and the flag directly, and hashCode
        // combines the same two fields.
        return Intrinsics.areEqual(this.modifiers, extraPanelState2.modifiers) && this.isScrollLocked == extraPanelState2.isScrollLocked;
    }

    public final ModifierKeysState getModifierKeys() {
        return this.modifiers;
    }

    @Override
    public int hashCode() {
        // The 31-based combination of both field hashes keeps equal states hashing alike.
        return (this.modifiers.hashCode() * 31) + Boolean.hashCode(this.isScrollLocked);
    }

    /**
     * Returns the isScrollLocked field, since no separate arrow lock is stored.
     */
    public final boolean isArrowsLocked() {
        return this.isScrollLocked;
    }

    /**
     * Logs both fields under the class name.
     */
    @Override
    public String toString() {
        return "PanelToggleState(modifiers=" + this.modifiers + ", isScrollLocked=" + this.isScrollLocked + ")";
    }
}
