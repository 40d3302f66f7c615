/*
 * Holds the two gestures that change one modifier key (Ctrl, Alt or Shift) in a ModifierKeysState.
 * A short press steps the key through pressToggle and a lock gesture steps it through lockToggle.
 * The public functions pick the matching field and return a copy in which only that field changes.
 * The input state is never changed, so callers must keep the returned copy.
 */
package app.terminal.keys;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.KeyToggleState;
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.ModifierKey;

import kotlin.NoWhenBranchMatchedException;

import app.terminal.extrapanel.ModifierKeysState;

public abstract class ModifierKeyTogglesKt {

    /**
     * A press turns INITIAL into PRESSED, and both PRESSED and HOLD back into INITIAL, so a press
     * always clears a held key.
     */
    private static final KeyToggleState pressToggle(KeyToggleState state) {
        switch(state) {
            case INITIAL:
                return KeyToggleState.PRESSED;
            case PRESSED:
                return KeyToggleState.INITIAL;
            case HOLD:
                return KeyToggleState.INITIAL;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a new state in which only the chosen key has been pressed; the other two keys keep
     * their values.
     */
    public static final ModifierKeysState pressModifier(
        ModifierKeysState modifierKeysState,
        ModifierKey key
    ) {
        Intrinsics.checkNotNullParameter(modifierKeysState, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");

        switch(key) {
            case CTRL:
                // The mask 6 keeps the second and third fields (Alt and Shift) and replaces only
                // Ctrl.
                return ModifierKeysState.copy$default(
                        modifierKeysState,
                        pressToggle(modifierKeysState.getCtrl()),
                        null,
                        null,
                        6,
                        null
                );
            case ALT:
                // The mask 5 keeps Ctrl and Shift and replaces only Alt.
                return ModifierKeysState.copy$default(
                        modifierKeysState,
                        null,
                        pressToggle(modifierKeysState.getAlt()),
                        null,
                        5,
                        null
                );
            case SHIFT:
                // The mask 3 keeps Ctrl and Alt and replaces only Shift.
                return ModifierKeysState.copy$default(
                        modifierKeysState,
                        null,
                        null,
                        pressToggle(modifierKeysState.getShift()),
                        3,
                        null
                );
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A lock turns INITIAL or PRESSED into HOLD, and HOLD back into INITIAL; for example, two
     * locks in a row starting from PRESSED end in INITIAL.
     */
    private static final KeyToggleState lockToggle(KeyToggleState state) {
        switch(state) {
            case INITIAL:
                return KeyToggleState.HOLD;
            case PRESSED:
                return KeyToggleState.HOLD;
            case HOLD:
                return KeyToggleState.INITIAL;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same field selection and copy masks as pressModifier, but each key steps through lockToggle
     * instead.
     */
    public static final ModifierKeysState lockModifier(
            ModifierKeysState modifierKeysState,
            ModifierKey key
    ) {
        Intrinsics.checkNotNullParameter(modifierKeysState, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");


        switch(key) {
            case CTRL:
                return ModifierKeysState.copy$default(
                        modifierKeysState,
                        lockToggle(modifierKeysState.getCtrl()),
                        null,
                        null,
                        6,
                        null
                );
            case ALT:



                return ModifierKeysState.copy$default(
                        modifierKeysState,
                        null,
                        lockToggle(modifierKeysState.getAlt()),
                        null,
                        5,
                        null
                );
            case SHIFT:
                return ModifierKeysState.copy$default(
                        modifierKeysState,
                        null,
                        null,
                        lockToggle(modifierKeysState.getShift()),
                        3,
                        null
                );
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


}
