/*
 * Reads terminal preferences once, in the constructor, and keeps them in private fields. It loads
 * key bindings for volume up, volume down and shake, each defaulting to "Disabled". It also loads
 * a shake threshold derived from the sensitivity setting, a sleep-prevention flag and bell flags.
 * Fields are set only in the constructor, so an instance is a snapshot and does not see later
 * preference changes.
 */
package app.terminal.ai;

import app.di.AppPreferences;

import terminal.keys.KeyBinding;

public class TerminalSettings {

    private KeyBinding volumeUpAction;
    private KeyBinding volumeDownAction;
    private KeyBinding shakeAction;
    private double shakeSensitivity;
    private boolean preventSleeping;
    private boolean additionalPopupShowing;
    private String tabsMode;
    private String terminalStyle;
    private boolean bellEnabled = false;
    private boolean bellVibration = false;
    private boolean bellSound = false;

    public TerminalSettings(AppPreferences preferences) {
        volumeUpAction = new KeyBinding(preferences.getString("volumeUp", "Disabled"));
        volumeDownAction = new KeyBinding(preferences.getString("volumeDown", "Disabled"));

        shakeAction = new KeyBinding(preferences.getString("shake_action", "Disabled"));

        // Turns the sensitivity setting into a threshold: higher sensitivity gives a lower threshold.
        double shakeInput = preferences.getInt("shake_sensitivity", 50);
        // Inputs below 1 are raised to 1, which caps the result at (101 - 1 + 20) / 100 * 5.4 =
        // 6.48.
        if (shakeInput < 1.0) {
            shakeInput = 1.0;
        }
        // Default 50 gives (101 - 50 + 20) / 100 * 5.4 = 0.71 * 5.4 = 3.834; sensitivity 100 gives
        // 0.21 * 5.4 = 1.134.
        shakeInput = 101 - shakeInput + 20;
        shakeInput /= 100;
        shakeInput *= 5.4;
        shakeSensitivity = shakeInput;

        preventSleeping = preferences.getBoolean("preventSleeping", false);

        additionalPopupShowing = preferences.getBoolean("additional_popup_showing_settings", true);
        // The bell flags default to true when unset, and these reads always replace the false
        // field initializers.
        bellEnabled = preferences.getBoolean("bell_settings", true);
        bellVibration = preferences.getBoolean("bell_vibration", true);
        bellSound = preferences.getBoolean("bell_sound", true);
        tabsMode = preferences.getString("terminal_tabs_settings", "show_always");
        terminalStyle = preferences.getString("terminal_style_setting", "Material Light");
    }


    public KeyBinding getShakeAction() {
        return shakeAction;
    }

    public double getShakeSensitivity() {
        return shakeSensitivity;
    }

    public KeyBinding getVolumeDownAction() {
        return volumeDownAction;
    }

    public KeyBinding getVolumeUpAction() {
        return volumeUpAction;
    }

    public boolean isBellEnabled() {
        return bellEnabled;
    }

    public boolean isPreventSleeping() {
        return preventSleeping;
    }

    public boolean isBellSound() {
        return bellSound;
    }

    public boolean isBellVibration() {
        return bellVibration;
    }
}
