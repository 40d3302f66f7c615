/*
 * Binds the volume-up and volume-down settings to list choices, treating both keys alike. setUp
 * finds both preferences and the action arrays, then passes each preference the value matching its
 * stored entry. It then registers this object as their click listener, and a click opens a
 * ListPreferenceDialog for whichever preference was clicked.
 */
package app.settings.keyactions;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.server.auditor.ssh.client.R;

import java.util.Arrays;

import app.privatestorage.BasePreferenceHandler;
import app.privatestorage.ListPreferenceDialog;

public class VolumeKeyActionPreference extends BasePreferenceHandler implements Preference.OnPreferenceClickListener {

    private Preference volumeUpPreference;
    private Preference volumeDownPreference;
    private String[] actionValues;
    private String[] actionEntries;

    public VolumeKeyActionPreference(Context context, PreferenceCategory volumeKeyActionCategory) {
        super(context, volumeKeyActionCategory);
    }

    private void initPreferences() {
        volumeUpPreference = findPreferenceByResId(R.string.settings_key_volume_up);
        volumeDownPreference = findPreferenceByResId(R.string.settings_key_volume_down);

        actionValues = context.getResources().getStringArray(R.array.ActionsArray);
        actionEntries = context.getResources().getStringArray(R.array.ActionsEntries);

        // The stored string, or "Disabled" when absent, is looked up in ActionsEntries, and the
        // value at the same index of ActionsArray is used, so the two arrays must line up. A
        // string missing from the entries gives -1, and actionValues[-1] throws.
        String preferenceValueUp = repository.getString(volumeUpPreference.u(), "Disabled");
        int index = Arrays.asList(actionEntries).indexOf(preferenceValueUp);
        volumeUpPreference.D0(actionValues[index]);

        String preferenceValueDown = repository.getString(volumeDownPreference.u(), "Disabled");
        // index is overwritten here for the volume-down lookup.
        index = Arrays.asList(actionEntries).indexOf(preferenceValueDown);
        volumeDownPreference.D0(actionValues[index]);

        // Listeners are registered only after both values are set, so a throw above leaves neither
        // preference attached to this handler.
        volumeUpPreference.setOnPreferenceClickListener(this);
        volumeDownPreference.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        if (pref == volumeUpPreference) {
            ListPreferenceDialog volumeUpDialog = new ListPreferenceDialog(context, repository, volumeUpPreference, actionValues, actionEntries,
                    "Disabled");
            volumeUpDialog.show2();
        } else if (pref == volumeDownPreference) {
            ListPreferenceDialog volumeDownDialog = new ListPreferenceDialog(context, repository, volumeDownPreference, actionValues, actionEntries,
                    "Disabled");
            volumeDownDialog.show2();
        }
        // Any other preference is ignored, and false is returned in every case, so the click is
        // reported as not handled.
        return false;
    }

    @Override
    public void setUp() {
        initPreferences();
    }
}
