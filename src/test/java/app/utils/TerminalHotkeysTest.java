/*
 * Checks TerminalHotkeyMatcher.isHotkeyPressed against the "hotkeys_settings" preference. With no
 * value stored, exactly Ctrl+Shift matches; "ctrl" matches Ctrl alone; "disabled" matches neither
 * combination. Each case builds a key-down C event and varies only its meta state.
 */
package app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.server.auditor.ssh.client.app.TermiusStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Keyboard input: which key combinations the terminal takes as its own hotkeys, after the
 * setting the user chose.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalHotkeysTest {

    private static KeyEvent key(int meta) {
        // The arguments are down time, event time, action, key code, repeat count and meta state.
        // Only the meta state changes between calls, so each result depends on the modifiers
        // alone.
        return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 0, meta);
    }

    private static void chooseHotkeys(String value) {
        // commit() writes synchronously, so the matcher reads the new setting within the same
        // test.
        TermiusStorage.getInstance().getPreferences().edit().putString("hotkeys_settings", value).commit();
    }

    @Test
    public void defaultSettingTakesCtrlShiftOnly() {
        // Nothing is written in this test, so it relies on no "hotkeys_settings" value being
        // stored. Rejecting Ctrl+Shift+Alt shows the match is exact, not a subset test.
        assertTrue(TerminalHotkeyMatcher.isHotkeyPressed(key(KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON)));
        assertFalse(TerminalHotkeyMatcher.isHotkeyPressed(key(KeyEvent.META_CTRL_ON)));
        assertFalse(TerminalHotkeyMatcher.isHotkeyPressed(key(KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON | KeyEvent.META_ALT_ON)));
    }

    @Test
    public void ctrlSettingTakesPlainCtrl() {
        chooseHotkeys("ctrl");
        assertTrue(TerminalHotkeyMatcher.isHotkeyPressed(key(KeyEvent.META_CTRL_ON)));
        assertFalse(TerminalHotkeyMatcher.isHotkeyPressed(key(KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON)));
    }

    @Test
    public void disabledSettingLeavesEveryKeyToTheTerminal() {
        chooseHotkeys("disabled");
        assertFalse(TerminalHotkeyMatcher.isHotkeyPressed(key(KeyEvent.META_CTRL_ON)));
        assertFalse(TerminalHotkeyMatcher.isHotkeyPressed(key(KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON)));
    }
}
