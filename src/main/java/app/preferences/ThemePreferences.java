/*
 * Keeps the theme list preference and stored state in step. setUp reads the saved theme string
 * from repository under the theme key, defaulting to "Light" when none is saved, and registers a
 * change listener. On a change, the listener writes the new string to repository, updates the
 * preference itself, and passes the value to the storage singleton through setTheme.
 */
package app.preferences;

import android.content.Context;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import app.privatestorage.BasePreferenceHandler;

public class ThemePreferences
        extends BasePreferenceHandler
        implements Preference.OnPreferenceChangeListener {
    private ListPreference themePreference;

    public ThemePreferences(Context context, PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
    }

    private void setupThemePreference() {
        themePreference = (ListPreference) findPreferenceByResId(R.string.settings_key_theme);
        themePreference.D0(
                repository.getString(
                        context.getString(R.string.settings_key_theme),
                        "Light"
                )
        );
        themePreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == themePreference) {
            // The String casts rely on ListPreference passing its selected entry value as a
            // String; any other type would throw ClassCastException here.
            repository
                    .edit()
                    .putString(preference.u(), (String) newValue)
                    .apply();
            ((ListPreference) preference).a1((String) newValue);
            // The raw entry value goes to the storage singleton after the repository write; for
            // example, choosing the default sends "Light".
            TermiusStorage.getInstance().setTheme((String) newValue);
            themePreference.D0((String) newValue);
        }
        // false tells the framework to reject the change, so it neither stores nor applies the
        // value itself; the manual writes above are the only ones made.
        return false;
    }

    @Override
    public void setUp() {
        setupThemePreference();
    }
}
