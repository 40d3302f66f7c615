/*
 * Binds the shake-action setting to a list choice. setUp finds the preference and the two action
 * arrays, then passes the preference the value matching its stored entry. It also registers this
 * object as click listener, and a click opens a ListPreferenceDialog over the same arrays.
 */
package app.settings.keyactions;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.server.auditor.ssh.client.R;

import java.util.Arrays;

import app.privatestorage.BasePreferenceHandler;
import app.privatestorage.ListPreferenceDialog;

public class ShakeActionPreference extends BasePreferenceHandler implements Preference.OnPreferenceClickListener {

    private Preference shakePreference;
    private String[] actionValues;
    private String[] actionEntries;

    public ShakeActionPreference(Context context, PreferenceCategory shakeActionCategory) {
        super(context, shakeActionCategory);
    }

    private void initPreference() {
        shakePreference = findPreferenceByResId(R.string.settings_key_shake_action);
        actionValues = context.getResources().getStringArray(R.array.ActionsArray);
        actionEntries = context.getResources().getStringArray(R.array.ActionsEntries);

        // The entries and values arrays are read as parallel arrays. The stored string, or
        // "Disabled" when absent, is found in ActionsEntries, and the ActionsArray value at that
        // index is used. A string missing from the entries gives -1, and the read throws.
        String shakePreferenceValue = repository.getString(shakePreference.u(), "Disabled");
        int index = Arrays.asList(actionEntries).indexOf(shakePreferenceValue);
        shakePreference.D0(actionValues[index]);
        shakePreference.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        if (pref == shakePreference) {
            ListPreferenceDialog shakeDialog = new ListPreferenceDialog(context, repository, shakePreference, actionValues, actionEntries,
                    "Disabled");
            shakeDialog.show2();
        }
        // Returns false in every case, so the click is reported as not handled.
        return false;
    }

    @Override
    public void setUp() {
        initPreference();
    }
}
