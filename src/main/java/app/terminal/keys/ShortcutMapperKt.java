/*
 * Links a configured keyboard shortcut to an extra-panel action and reads the toggle state that
 * the shortcut's button should show. getShortcutToggleState first maps the shortcut through
 * toShortcutAction. It then reads the matching modifier from the panel's modifier keys, or the
 * arrows-lock flag. Any shortcut that maps to no action shows as INITIAL.
 */
package app.terminal.keys;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ssh.terminal.KeyType;
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.KeyToggleState;
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.ModifierKey;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import kotlin.NoWhenBranchMatchedException;

import app.terminal.extrapanel.ExtraPanelKeyAction;
import app.terminal.extrapanel.PanelToggleState;

public abstract class ShortcutMapperKt {

    /**
     * Returns null for any shortcut that is not a DIFFERENT_STATE key, and also for one whose key
     * value matches none of the four exact, case-sensitive labels.
     */
    public static final ExtraPanelKeyAction toShortcutAction(TerminalKeyboardShortcut shortcut) {
        Intrinsics.checkNotNullParameter(shortcut, "<this>");
        // Only DIFFERENT_STATE shortcuts carry a toggle, so every other key type is rejected
        // before the label checks.
        if (shortcut.getKeyType() != KeyType.DIFFERENT_STATE) {
            return null;
        }

        if (Intrinsics.areEqual(shortcut.getKeyValue(), "Ctrl")) {
            return new ExtraPanelKeyAction.ModifierKeyPressed(ModifierKey.CTRL);


        }

        if (Intrinsics.areEqual(shortcut.getKeyValue(), "Alt")) {
            return new ExtraPanelKeyAction.ModifierKeyPressed(ModifierKey.ALT);
        }

        if (Intrinsics.areEqual(shortcut.getKeyValue(), "Shift")) {
            return new ExtraPanelKeyAction.ModifierKeyPressed(ModifierKey.SHIFT);


        }

        // "Arrows Lock" maps to the single ScrollLockPressed instance; any other label gives null.
        return Intrinsics.areEqual(shortcut.getKeyValue(), "Arrows Lock") ? ExtraPanelKeyAction.ScrollLockPressed.instance : null;
    }


    /**
     * Reads the toggle state for the shortcut's button from the current panel state without
     * changing it.
     */
    public static final KeyToggleState getShortcutToggleState(
            PanelToggleState state,
            TerminalKeyboardShortcut shortcut
    ) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(shortcut, "shortcut");

        ExtraPanelKeyAction action = toShortcutAction(shortcut);
        if (action instanceof ExtraPanelKeyAction.ModifierKeyPressed) {

            switch (((ExtraPanelKeyAction.ModifierKeyPressed)action).getKey()) {
                case CTRL:
                    return state.getModifierKeys().getCtrl();
                case ALT:
                    return state.getModifierKeys().getAlt();
                case SHIFT:
                    return state.getModifierKeys().getShift();
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else if (Intrinsics.areEqual(action, ExtraPanelKeyAction.ScrollLockPressed.instance)) {
            // Arrows lock has only two display states, so it never returns HOLD.
            return state.isArrowsLocked() ? KeyToggleState.PRESSED : KeyToggleState.INITIAL;
        } else if (action != null) {
            throw new NoWhenBranchMatchedException();
        } else {
            return KeyToggleState.INITIAL;
        }
    }
}
