/*
 * Converts modifier keys between two forms: a three-state ModifierKeysState and a ModifierKeys
 * with a use flag and a hold flag for each key. Each key is converted on its own, in the fixed
 * order Ctrl, Alt, Shift. Converting a state to flags and back returns the same state.
 */
package app.terminal.keys;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.KeyToggleState;

import app.terminal.extrapanel.ModifierKeysState;

import terminal.input.ModifierKeys;

public abstract class ToggleStateMapperKt {

    /**
     * Held without used still gives INITIAL, so the hold flag only counts when the key is also in
     * use.
     */
    private static final KeyToggleState toToggleState(boolean used, boolean held) {
        if (used && held) {
            return KeyToggleState.HOLD;
        } else {
            return used ? KeyToggleState.PRESSED : KeyToggleState.INITIAL;
        }
    }

    /**
     * Each key becomes HOLD if its use and hold flags are both set, PRESSED if only use is set,
     * and INITIAL otherwise.
     */
    public static final ModifierKeysState toModifierState(ModifierKeys toggleFlags) {
        Intrinsics.checkNotNullParameter(toggleFlags, "<this>");

        return new ModifierKeysState(
                toToggleState(toggleFlags.getUseCtrl(), toggleFlags.getHoldCtrl()),
                toToggleState(toggleFlags.getUseAlt(), toggleFlags.getHoldAlt()),
                toToggleState(toggleFlags.getUseShift(), toggleFlags.getHoldShift())
        );
    }

    /**
     * For each key, use is set whenever the state is not INITIAL, and hold only for HOLD; for
     * example, PRESSED gives use true and hold false, and HOLD gives both true.
     */
    public static final ModifierKeys toToggleFlags(ModifierKeysState modifierKeysState) {
        Intrinsics.checkNotNullParameter(modifierKeysState, "<this>");
        KeyToggleState ctrl = modifierKeysState.getCtrl();
        KeyToggleState initial = KeyToggleState.INITIAL;
        boolean useCtrl = ctrl != initial ? true : false;
        boolean holdCtrl;
        boolean useAlt;
        boolean holdAlt;
        boolean useShift;
        boolean holdShift;
        // useAlt is set to false in both branches here, and it only becomes true in the Alt check
        // below.
        if (modifierKeysState.getCtrl() == KeyToggleState.HOLD) {
            useAlt = false;
            holdCtrl = true;
        } else {
            useAlt = false;
            holdCtrl = false;
        }

        // Alt follows the same rule as Ctrl: any state other than INITIAL marks it as in use.
        if (modifierKeysState.getAlt() != initial) {
            useAlt = true;
        }

        if (modifierKeysState.getAlt() == KeyToggleState.HOLD) {
            holdAlt = true;
        } else {
            holdAlt = false;
        }
        if (modifierKeysState.getShift() != initial) {
            useShift = true;
        } else {
            useShift = false;
        }
        if (modifierKeysState.getShift() == KeyToggleState.HOLD) {
            holdShift = true;
        } else {
            holdShift = false;
        }
        return new ModifierKeys(useCtrl, holdCtrl, useAlt, holdAlt, useShift, holdShift);
    }
}
