/*
 * Binds the terminal section of a settings screen. setUp looks up each preference by its resource
 * key, builds a summary from values read out of repository, and registers this object as its click
 * or change listener. Clicks open dialogs (bell, back buffer size, list choices) or raise flags on
 * the lazily fetched profile view model. Change events write the new value back to repository and
 * recompute the matching summary. Both listener methods tell preferences apart by reference
 * against the fields, so an event arriving before setUp has filled those fields matches no branch.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import app.bell.BellSettingsDialog;
import app.emulation.EmulationType;
import app.privatestorage.BasePreferenceHandler;
import app.privatestorage.EditTextPreferenceDialog;
import app.privatestorage.ListPreferenceDialog;
import app.terminal2.TerminalSchemeRepository;
import app.utils.TerminalDefaults;

import java.util.Arrays;
import java.util.List;

public class TerminalPreferences extends BasePreferenceHandler implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {

    private final FragmentManager fragmentManager;

    /**
     * Stays null until getViewModel first needs it, then caches the shared instance.
     */
    private ProfileScreenViewModel viewModel;

    /**
     * Each field below is filled by its bind method during setUp and compared by identity in
     * onPreferenceChange and onPreferenceClick.
     */
    private Preference fontPreference;
    private Preference emulationPreference;
    private Preference hotkeysPreference;
    private Preference backBufferPreference;
    private Preference bellPreference;
    private SwitchPreferenceCompat pinchToZoomPreference;
    private SwitchPreferenceCompat autocompletePreference;
    private Preference cursorSpeedPreference;
    private SwitchPreferenceCompat preventSleepPreference;
    private SwitchPreferenceCompat normalInputPreference;
    private Preference shortcutsPreference;

    public TerminalPreferences(Context context, FragmentManager fragmentManager, PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
        this.fragmentManager = fragmentManager;
    }

    /**
     * FontValues and FontArray are parallel arrays, so the index of value in the first picks the
     * display name in the second. For example, a value at index 2 of FontValues returns
     * FontArray[2]. The value must be listed in FontValues.
     */
    private String getFontName(String value) {
        String[] fonts = context.getResources().getStringArray(R.array.FontArray);
        String[] values = context.getResources().getStringArray(R.array.FontValues);

        List<String> fontsList = Arrays.asList(fonts);
        List<String> valuesList = Arrays.asList(values);
        int pos = valuesList.indexOf(value);

        return fontsList.get(pos);
    }

    private void bindShortcuts() {
        shortcutsPreference = findPreferenceByResId(R.string.shortcuts_title);
        shortcutsPreference.A0(this);
    }

    private void bindBackBufferSize() {
        backBufferPreference = findPreferenceByResId(R.string.settings_key_back_buffer_size);
        String format = context.getString(R.string.settings_summary_format_lines);
        // The count is read under "sizeBackBuffer" with default "1000", so with nothing stored the
        // format is filled with 1000.
        String currentValue = repository.getString("sizeBackBuffer", "1000");
        backBufferPreference.D0(String.format(format, currentValue));
        backBufferPreference.A0(this);
    }

    private void bindBellSettings() {
        // Each flag defaults to true; when bell_settings is off the disabled text wins no matter
        // what the other two hold.
        boolean bellEnabled = repository.getBoolean("bell_settings", true);
        boolean vibrate = repository.getBoolean("bell_vibration", true);
        boolean sound = repository.getBoolean("bell_sound", true);

        bellPreference = findPreferenceByResId(R.string.settings_key_bell_settings);

        if (!bellEnabled) {
            bellPreference.C0(R.string.settings_bell_disabled);
        } else {
            // This is the same five-way mapping as in showBellDialog's listener, so the two must
            // change together.
            if (vibrate & sound) {
                bellPreference.C0(R.string.settings_bell_vibration_and_sound);
            } else if (vibrate) {
                bellPreference.C0(R.string.settings_bell_vibration);
            } else if (sound) {
                bellPreference.C0(R.string.settings_bell_sound);
            } else {
                bellPreference.C0(R.string.settings_bell_none);
            }
        }
        bellPreference.A0(this);
    }

    private void bindCursorSpeed() {
        cursorSpeedPreference = findPreferenceByResId(R.string.settings_key_cursor_speed);
        // The saved value is read under the string from u() with default "125", then matched
        // against the time values. The title at the same index becomes the text passed to D0, so
        // the titles array must be at least as long as the values array.
        String savedSpeed = repository.getString(cursorSpeedPreference.u(), "125");
        String[] speedTitles = context.getResources().getStringArray(R.array.cursor_speed);
        String[] speedValues = context.getResources().getStringArray(R.array.additional_arrow_keys_cursor_speed_time_array);
        // falls back to the third title when the saved value is not listed
        String title = speedTitles[2];
        for (int i = 0; i < speedValues.length; i++) {
            if (speedValues[i].equals(savedSpeed)) {
                title = speedTitles[i];
                break;
            }
        }

        cursorSpeedPreference.D0(title);
        cursorSpeedPreference.A0(this);
    }

    private void bindEmulationType() {
        emulationPreference = findPreferenceByResId(R.string.settings_key_emulation_type);
        String savedEmulation = repository.getString("emulationkey", TerminalDefaults.INSTANCE.getDefaultEmulation());
        // When the type's value differs from the stored string, the summary below shows the type's
        // value, not the raw stored text.
        EmulationType type = EmulationType.fromValue(savedEmulation);
        if (!type.getValue().equals(savedEmulation)) {
			// drop a stored value that doesn't match a known emulation type
            repository.edit().remove("emulationkey").apply();
        }
        emulationPreference.D0(type.getValue());
        emulationPreference.A0(this);
    }

    private void bindAutocomplete() {
        autocompletePreference = (SwitchPreferenceCompat) findPreferenceByResId(R.string.settings_key_enable_ac_for_new_connection);
        autocompletePreference.z0(this);
        // This is read under "autocompleteEnable" with default true, the same key
        // onPreferenceChange writes back.
        boolean isAutocompleteEnabled = repository.getBoolean("autocompleteEnable", true);
        autocompletePreference.P0(isAutocompleteEnabled);
    }

    private void bindNormalInput() {
        // Only the change listener is registered; onPreferenceChange hands the new boolean to P0
        // and returns false.
        normalInputPreference = (SwitchPreferenceCompat) findPreferenceByResId(R.string.settings_key_normal_input_type_in_terminal);
        normalInputPreference.z0(this);
    }

    private void bindFontSettings() {
        // The scheme title is an Object and is formatted with %s, so its toString form appears in
        // the summary.
        Object currentColorScheme = TerminalSchemeRepository.Companion.getSchemeTitle(repository.getString("color_scheme_settings", TerminalSchemeRepository.Companion.getDefaultScheme().getName()));
        String currentFontSize = repository.getString("fontSize", "10");
        String currentFontName = getFontName(repository.getString("fontTerminal", "fonts/SourceCodePro-Medium.ttf"));

        fontPreference = findPreferenceByResId(R.string.settings_key_font_settings);
        // The three stored values are joined with slashes. For example, scheme title X, size "10"
        // and the default font file give "X/10/" followed by that font's FontArray name.
        fontPreference.D0(String.format("%s/%s/%s", currentColorScheme, currentFontSize, currentFontName));
        fontPreference.A0(this);
    }

    private void bindHotkeys() {
        hotkeysPreference = findPreferenceByResId(R.string.settings_key_hotkeys_settings);
        // The same key string serves as both the preference lookup id and the storage key.
        String preferencesKey = context.getString(R.string.settings_key_hotkeys_settings);
        String defaultVal = context.getString(R.string.settings_hotkeys_default_value);
        String saved_key = repository.getString(preferencesKey, defaultVal);
        String[] hotkeys_values = context.getResources().getStringArray(R.array.terminal_hotkeys_setting_value);
        String[] hotkeys_title = context.getResources().getStringArray(R.array.terminal_hotkeys_setting_array);
        // The saved value, or the default when nothing is stored, must appear in the values array,
        // because its index selects the title.
        int i = Arrays.asList(hotkeys_values).indexOf(saved_key);
        hotkeysPreference.D0(hotkeys_title[i]);
        hotkeysPreference.A0(this);
    }

    private void bindPinchToZoom() {
        pinchToZoomPreference = (SwitchPreferenceCompat) findPreferenceByResId(R.string.settings_key_pinch_to_zoom);
        pinchToZoomPreference.z0(this);
    }

    private void bindPreventSleep() {
        preventSleepPreference = (SwitchPreferenceCompat) findPreferenceByResId(R.string.settings_key_prevent_sleep);
        preventSleepPreference.z0(this);
    }

    /**
     * The listener writes through the storage singleton's preferences instead of repository, then
     * updates the summary of the preference that was clicked.
     */
    private void showBellDialog(final Preference preference) {
        BellSettingsDialog.BellSettingsListener listener = (bellEnabled, vibrate, sound) -> {
            TermiusStorage.getInstance().getPreferences().edit()
                    .putBoolean("bell_settings", bellEnabled)
                    .putBoolean("bell_vibration", vibrate)
                    .putBoolean("bell_sound", sound)
                    .apply();

            if (bellEnabled) {
                if(vibrate & sound) {
                    preference.C0(R.string.settings_bell_vibration_and_sound);
                } else if (vibrate) {
                    preference.C0(R.string.settings_bell_vibration);
                } else if (sound) {
                    preference.C0(R.string.settings_bell_sound);
                } else {
                    preference.C0(R.string.settings_bell_none);
                }
            } else {
                preference.C0(R.string.settings_bell_disabled);
            }
        };

        BellSettingsDialog bellSettingsDialog = new BellSettingsDialog(context);
        bellSettingsDialog.setBellSettingsListener(listener);
        bellSettingsDialog.createDialog().show();
    }

    private void showFontDialog(final Preference preference) {
        // Only the view model flag is raised here; refresh or refreshFontSettings rebuild the
        // summary afterwards.
        getViewModel().updateShowFontStyleDialog(true);
    }

    /**
     * Returning false tells the preference library not to persist the new value itself. The
     * hotkeys and cursor speed branches therefore store the value before returning false. Only the
     * autocomplete branch returns true, after also writing its value to repository.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        if (preference == hotkeysPreference) {
            // The value is stored first and then handed to a1. Its title comes from the parallel
            // hotkey arrays, so o must be one of the hotkey values.
            repository.edit()
                    .putString(preference.u(), (String) o)
                    .apply();
            ((ListPreference) preference).a1((String) o);
            String[] hotkeys_values = context.getResources().getStringArray(R.array.terminal_hotkeys_setting_value);
            String[] hotkeys_title = context.getResources().getStringArray(R.array.terminal_hotkeys_setting_array);
            int i = Arrays.asList(hotkeys_values).indexOf(o);
            hotkeysPreference.D0(hotkeys_title[i]);
            return false;
        } else if (preference == backBufferPreference) {
            // The bounds 50 and 10000 match those given to EditTextPreferenceDialog in
            // onPreferenceClick. This branch then falls through to return false.
            handleIntegerChange(preference, o, 50, 10000, R.string.settings_summary_format_lines);
        } else if (preference == pinchToZoomPreference) {
            // The switch branches apply the new boolean through P0 and still return false.
            pinchToZoomPreference.P0((Boolean) o);
        } else if (preference == cursorSpeedPreference) {
            // The value is written before it is read back, so the lookup below sees the new value.
            // A value not found in the list falls back to the third title, as in bindCursorSpeed.
            repository.edit()
                    .putString(preference.u(), (String) o)
                    .apply();
            String savedSpeed = repository.getString(cursorSpeedPreference.u(), "125");
            String[] speedTitles = context.getResources().getStringArray(R.array.cursor_speed);
            String[] speedValues = context.getResources().getStringArray(R.array.additional_arrow_keys_cursor_speed_time_array);
            String title = speedTitles[2];
            for (int i = 0; i < speedValues.length; i++) {
                if (speedValues[i].equals(savedSpeed)) {
                    title = speedTitles[i];
                    break;
                }
            }

            ((ListPreference) preference).a1((String) o);
            cursorSpeedPreference.D0(title);
            return false;
        } else if (preference == preventSleepPreference) {
            preventSleepPreference.P0((Boolean) o);
        } else if (preference == autocompletePreference) {
            repository.edit().putBoolean("autocompleteEnable", (Boolean) o).apply();
            return true;
        } else if (preference == normalInputPreference) {
            normalInputPreference.P0((Boolean) o);
        }

        return false;
    }

    /**
     * Dispatches by identity, and every branch ends in return false.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == fontPreference) {
            showFontDialog(preference);
        } else if (preference == backBufferPreference) {
            // 50 and 10000 match the bounds in onPreferenceChange, and 1000 matches the default
            // bindBackBufferSize reads.
            EditTextPreferenceDialog editTextPreferenceDialog = new EditTextPreferenceDialog(context, preference, R.string.settings_lines, 50, 10000, 1000);
            editTextPreferenceDialog.setListener(this);
            editTextPreferenceDialog.show();
        } else if (preference == bellPreference) {
            showBellDialog(preference);
        } else if (preference == shortcutsPreference) {
            // Shortcut management is opened through a view model flag, and an analytics event is
            // recorded alongside it.
            getViewModel().updateShowManageKeys(true);
            AnalyticsTracker.getInstance().trackShortcutsSettingsOpened();
        } else if (preference == emulationPreference) {
            // Each list dialog receives the display titles, then the matching stored values, then
            // a default. That default should agree with the one the matching bind method reads,
            // for example "125" for cursor speed.
            ListPreferenceDialog listPreferenceDialog = new ListPreferenceDialog(context,
                    repository,
                    emulationPreference,
                    context.getResources().getStringArray(R.array.EmulationArrayNew),
                    context.getResources().getStringArray(R.array.EmulationValuesNew),
                    TerminalDefaults.INSTANCE.getDefaultEmulation());

            listPreferenceDialog.show2();
        } else if (preference == hotkeysPreference) {
            String defaultVal = context.getString(R.string.settings_hotkeys_default_value);
            ListPreferenceDialog listPreferenceDialog = new ListPreferenceDialog(context,
                    repository,
                    hotkeysPreference,
                    context.getResources().getStringArray(R.array.terminal_hotkeys_setting_array),
                    context.getResources().getStringArray(R.array.terminal_hotkeys_setting_value),
                    defaultVal);

            listPreferenceDialog.show2();
        } else if (preference == cursorSpeedPreference) {
            ListPreferenceDialog listPreferenceDialog = new ListPreferenceDialog(context,
                    repository,
                    cursorSpeedPreference,
                    context.getResources().getStringArray(R.array.cursor_speed),
                    context.getResources().getStringArray(R.array.additional_arrow_keys_cursor_speed_time_array),
                    "125");

            listPreferenceDialog.show2();
        }

        return false;
    }

    /** The terminal's appearance was changed elsewhere (the font style dialog): its summary is shown anew. */
    public void refresh() {
        bindFontSettings();
    }

    @Override
    public void setUp() {
        bindFontSettings();
        bindEmulationType();
        bindHotkeys();
        bindShortcuts();
        bindBackBufferSize();
        bindBellSettings();
        bindPinchToZoom();
        bindAutocomplete();
        bindCursorSpeed();
        bindPreventSleep();
        bindNormalInput();
    }

    public ProfileScreenViewModel getViewModel() {
        // There is no locking, so concurrent first calls could each fetch the instance.
        if (viewModel == null) {
            viewModel = ProfileScreenViewModel.Companion.getInstance();
        }
        return viewModel;
    }

    /**
     * Same as refresh: only the font summary is rebuilt from storage.
     */
    public void refreshFontSettings() {
        bindFontSettings();
    }
}
