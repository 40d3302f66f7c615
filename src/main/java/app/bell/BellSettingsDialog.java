/*
 * Builds a multi-choice dialog for the terminal bell from three stored preferences and hands the
 * user's final choice to a listener. createDialog reads the preferences anew on each call, and the
 * dialog itself writes nothing back to them.
 */
package app.bell;

import android.app.Dialog;
import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import app.di.AppPreferences;

/**
 * The terminal bell's settings: the bell on or off, and whether it vibrates and sounds. The
 * choices start from the stored ones and go to the listener on OK.
 */
public class BellSettingsDialog {

    public interface BellSettingsListener {
        void onBellSettingsChanged(boolean bellEnabled, boolean vibrate, boolean sound);
    }

    private final Context context;
    private BellSettingsListener listener;

    public BellSettingsDialog(Context context) {
        this.context = context;
    }

    public void setBellSettingsListener(BellSettingsListener listener) {
        this.listener = listener;
    }

    public Dialog createDialog() {
        AppPreferences preferences = TermiusStorage.getInstance().getPreferences();
        // Entries 0, 1 and 2 hold bell on, vibration and sound, and each defaults to true when
        // nothing is stored. The item listener updates this array in place as boxes are ticked, so
        // OK reads the latest state.
        boolean[] checked = {
                preferences.getBoolean("bell_settings", true),
                preferences.getBoolean("bell_vibration", true),
                preferences.getBoolean("bell_sound", true)
        };
        return new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.settings_bell_title)
                .setMultiChoiceItems(R.array.settings_bell_options, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With no listener set, OK only closes the dialog. Cancel never reports
                    // anything.
                    if (listener != null) {
                        listener.onBellSettingsChanged(checked[0], checked[1], checked[2]);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
