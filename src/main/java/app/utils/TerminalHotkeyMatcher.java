/*
 * Tells whether a key event carries the modifier combination chosen in the terminal hotkey
 * setting. The setting is read from preferences on every call.
 */
package app.utils;

import android.content.Context;
import android.view.KeyEvent;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;

import java.util.Arrays;

public abstract class TerminalHotkeyMatcher {
    public static boolean isHotkeyPressed(KeyEvent keyEvent) {
        Context context = TermiusApplication.getAppContext();
        String key = context.getString(R.string.settings_key_hotkeys_settings);
        String defaultValue = context.getString(R.string.settings_hotkeys_default_value);
        String hotkeySetting = TermiusStorage.getInstance().getPreferences().getString(key, defaultValue);
        String[] stringArray = context.getResources().getStringArray(R.array.terminal_hotkeys_setting_value);
        // The stored value is located by its position in the setting values array, and a value not
        // in the array gives -1.
        int settingIndex = Arrays.asList(stringArray).indexOf(hotkeySetting);
        // Index 2 needs Ctrl and Shift without Alt, index 1 needs Ctrl alone, and any other index,
        // including -1, never matches.
        if (settingIndex != 1) {
            return settingIndex == 2 && keyEvent.isCtrlPressed() && keyEvent.isShiftPressed() && !keyEvent.isAltPressed();
        }
        if (keyEvent.isCtrlPressed() && !keyEvent.isShiftPressed() && !keyEvent.isAltPressed()) {
            return true;
        }
        return false;
    }
}
