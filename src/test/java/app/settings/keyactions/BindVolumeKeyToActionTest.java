/*
 * Builds a settings screen by hand with one category holding the two volume-key preferences, lets
 * VolumeKeyActionPreference attach to that category, and picks an action from the dialog that a
 * click opens. The test then reads the stored choice back through a fresh TerminalSettings over
 * the shared preferences, so the shown summary and the persisted binding are checked against each
 * other.
 */
package app.settings.keyactions;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.test.core.app.ApplicationProvider;

import app.terminal.ai.TerminalSettings;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import terminal.keys.KeyBinding;

/**
 * Key bindings, set in the settings: the volume keys' category of the settings screen
 * offers the actions; the one chosen is what the terminal's settings then bind the key to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindVolumeKeyToActionTest {

    @Test
    public void chosenVolumeUpActionIsWhatTheTerminalBinds() {
        // The themed wrapper is needed because an AppCompat AlertDialog only inflates under an
        // AppCompat theme, which the bare application context lacks.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.TermiusDark);
        PreferenceScreen screen = new PreferenceManager(context).createPreferenceScreen(context);
        // The category joins the screen before any preference is added to it, so it already has a
        // preference manager to hand on to its children.
        PreferenceCategory category = new PreferenceCategory(context);
        screen.addPreference(category);
        Preference up = preference(context, category, R.string.settings_key_volume_up);
        Preference down = preference(context, category, R.string.settings_key_volume_down);

        // The object is not kept: constructing it has to be enough to take over the category's
        // preferences, as the summary check right after shows.
        new VolumeKeyActionPreference(context, category);
        assertEquals("Disabled", up.getSummary().toString());

        // The click opens the action list; position 1 is picked, which the later assertion shows
        // is Increase font size.
        up.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        // Idling the main looper runs the posted work, so the summary and the stored value are
        // updated before they are read.
        ShadowLooper.idleMainLooper();

        assertEquals("Increase font size", up.getSummary().toString());
        // A new TerminalSettings reads the same preferences, so this checks what was written
        // rather than state held by the preference.
        TerminalSettings terminal = new TerminalSettings(TermiusStorage.getInstance().getPreferences());
        assertEquals(KeyBinding.ControlAction.IncreaseFontSize, terminal.getVolumeUpAction().getControlAction());
        // The down key still reads Disable, so choosing for one key leaves the other alone.
        assertEquals(KeyBinding.ControlAction.Disable, terminal.getVolumeDownAction().getControlAction());
        assertEquals("Disabled", down.getSummary().toString());
    }

    /**
     * Adds a plain Preference under the category, keyed by the string resource of one volume key,
     * and returns it so its summary can be read.
     */
    private static Preference preference(Context context, PreferenceCategory category, int keyResId) {
        Preference preference = new Preference(context);
        preference.setKey(context.getString(keyResId));
        category.addPreference(preference);
        return preference;
    }
}
