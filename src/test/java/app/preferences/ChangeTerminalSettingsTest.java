/*
 * Builds the terminal category of the settings screen by hand: one plain Preference for each
 * dialog or list setting and a switch for each toggle, keyed by the string resources, and lets
 * TerminalPreferences bind them. The tests click preferences, drive the resulting dialogs through
 * Robolectric's shadows, and then read the stored values back through TerminalSettings or the
 * insensitive key-value repository. They also check the summaries the preferences show. The
 * context and category fields are set up fresh before each test.
 */
package app.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.test.core.app.ApplicationProvider;

import app.terminal.ai.TerminalSettings;

import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Terminal settings: the terminal category of the settings screen stores what the user
 * chooses where the terminal's settings read it; a back buffer size outside its range is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeTerminalSettingsTest {

    private Context context;
    private PreferenceCategory category;

    @Before
    public void showTerminalCategory() {
        context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.TermiusDark);
        // The category joins a screen before any preference is added, so each added preference
        // takes the screen's PreferenceManager and its shared preferences.
        PreferenceScreen screen = new PreferenceManager(context).createPreferenceScreen(context);
        category = new PreferenceCategory(context);
        screen.addPreference(category);
        for (int key : new int[] {R.string.shortcuts_title, R.string.settings_key_back_buffer_size, R.string.settings_key_bell_settings,
                R.string.settings_key_cursor_speed, R.string.settings_key_emulation_type, R.string.settings_key_font_settings,
                R.string.settings_key_hotkeys_settings}) {
            add(new Preference(context), key);
        }
        for (int key : new int[] {R.string.settings_key_enable_ac_for_new_connection, R.string.settings_key_normal_input_type_in_terminal,
                R.string.settings_key_pinch_to_zoom, R.string.settings_key_prevent_sleep}) {
            add(new SwitchPreferenceCompat(context), key);
        }
        // The tests rely on construction alone to bind the category's preferences; the instance is
        // not kept.
        new TerminalPreferences(context, null, category);
    }

    @Test
    public void keepAwakeAndBellChoicesAreWhatTheTerminalReads() {
        // These literal keys must equal the resource strings that add() used as keys, or
        // findPreference returns null.
        category.findPreference("preventSleeping").performClick();
        Preference bell = category.findPreference("bell_settings");
        bell.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Creates the list's item views so the item click below reaches the dialog's list.
        Shadows.shadowOf(dialog.getListView()).populateItems();
        // Position 2 is checked below to mean the bell on with vibration and no sound, shown as
        // the vibration summary.
        dialog.getListView().performItemClick(null, 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        TerminalSettings terminal = new TerminalSettings(TermiusStorage.getInstance().getPreferences());
        assertTrue(terminal.isPreventSleeping());
        assertTrue(terminal.isBellEnabled() && terminal.isBellVibration());
        assertFalse(terminal.isBellSound());
        assertEquals(context.getString(R.string.settings_bell_vibration), bell.getSummary().toString());
    }

    @Test
    public void backBufferOutsideItsRangeIsRefused() {
        Preference buffer = category.findPreference("sizeBackBuffer");
        buffer.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText lines = dialog.findViewById(R.id.editTextPreference);
        TextInputLayout layout = dialog.findViewById(R.id.edit_text_preference_layout);

        // 20 is below the range of 50 to 10000, so the error is set, the dialog stays open and
        // nothing is stored under sizeBackBuffer.
        lines.setText("20");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Enter a number from 50 to 10000", layout.getError().toString());
        assertTrue(dialog.isShowing());
        assertNull(TermiusStorage.getInstance().getInsensitiveKeyValueRepository().getString("sizeBackBuffer", null));

        // 5000 lies within the range, so it is stored as the string "5000" and the dialog closes.
        lines.setText("5000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("5000", TermiusStorage.getInstance().getInsensitiveKeyValueRepository().getString("sizeBackBuffer", null));
        assertEquals("5000 lines", buffer.getSummary().toString());
    }

    /**
     * Takes the key from a string resource, so the key is the resource's value, which the literal
     * lookups must match.
     */
    private void add(Preference preference, int keyResId) {
        preference.setKey(context.getString(keyResId));
        category.addPreference(preference);
    }
}
