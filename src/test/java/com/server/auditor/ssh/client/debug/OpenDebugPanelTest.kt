package com.server.auditor.ssh.client.debug

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * J70: in a debuggable build the settings' About section has the debug panel row, which opens the
 * debug panel over the settings; the panel opens the crash-reporter debugger, and its switches and
 * confirmed actions change the stored settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpenDebugPanelTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun setDebuggable(debuggable: Boolean) {
        val info = ApplicationProvider.getApplicationContext<Context>().applicationInfo
        info.flags = if (debuggable) info.flags or ApplicationInfo.FLAG_DEBUGGABLE else info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
    }

    private fun openSettings(): SettingsFragment {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()
        var settings: SettingsFragment? = null
        compose.activityRule.scenario.onActivity { activity ->
            settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        }
        return settings!!
    }

    private fun findPanel(manager: FragmentManager): DebugPanelFragment? =
        manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
            fragment as? DebugPanelFragment ?: findPanel(fragment.childFragmentManager)
        }

    private fun openPanel(): DebugPanelFragment {
        val settings = openSettings()
        compose.activityRule.scenario.onActivity {
            settings.findPreference<Preference>("debug_panel")!!.performClick()
        }
        compose.waitForIdle()
        ShadowLooper.idleMainLooper()
        var panel: DebugPanelFragment? = null
        compose.activityRule.scenario.onActivity { activity -> panel = findPanel(activity.supportFragmentManager) }
        return panel!!
    }

    @Test
    fun debugPanelOpensFromTheSettingsAndOpensTheCrashReporterDebugger() {
        setDebuggable(true)
        val panel = openPanel()
        compose.activityRule.scenario.onActivity { activity ->
            panel.requireView().findViewById<View>(R.id.open_sentry_debugger_button)!!.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(SentryDebuggerActivity::class.java.name, started.component!!.className)
        }
    }

    @Test
    fun debugPanelRowShowsOnlyInADebuggableBuild() {
        setDebuggable(false)
        val settings = openSettings()
        val row = settings.findPreference<Preference>("debug_panel")!!
        assertFalse(row.isVisible)
        compose.activityRule.scenario.onActivity { row.performClick() }
        compose.waitForIdle()
        compose.activityRule.scenario.onActivity { activity -> assertEquals(null, findPanel(activity.supportFragmentManager)) }
    }

    @Test
    fun debugPanelSwitchesAndConfirmedActionsChangeTheStoredSettings() {
        setDebuggable(true)
        val preferences = TermiusStorage.getInstance().insensitiveKeyValueRepository
        preferences.edit().putBoolean("show_rate_us_hosts_item", true).putString("Last Synced Time for bulk", "2026-01-01")
            .putBoolean("key_is_new_sftp_onboarding_shown", false).apply()
        val panel = openPanel()
        compose.activityRule.scenario.onActivity {
            val view = panel.requireView()
            // The stored flag is what the rate-us switch shows; turning it off stores it.
            val rateUs = view.findViewById<CheckBox>(R.id.show_rate_us_item_in_hosts)!!
            assertTrue(rateUs.isChecked)
            rateUs.performClick()
            // The new SFTP announcement is on while its onboarding was not shown; turning it off stores it as shown.
            val sftpAnnouncement = view.findViewById<CheckBox>(R.id.enable_new_sftp_announcement_state)!!
            assertTrue(sftpAnnouncement.isChecked)
            sftpAnnouncement.performClick()
            // The appearance buttons store the settings' theme.
            view.findViewById<View>(R.id.dark_theme_button)!!.performClick()
            // Removing the last sync time asks first; cancel keeps it, OK removes it.
            view.findViewById<View>(R.id.remove_last_sync_time_button)!!.performClick()
        }
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(preferences.getString("Last Synced Time for bulk", null))
        compose.activityRule.scenario.onActivity {
            panel.requireView().findViewById<View>(R.id.remove_last_sync_time_button)!!.performClick()
        }
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, preferences.getString("Last Synced Time for bulk", null))
        assertFalse(preferences.getBoolean("show_rate_us_hosts_item", true))
        assertEquals("Dark", preferences.getString("theme", null))
        assertTrue(preferences.getBoolean("key_is_new_sftp_onboarding_shown", false))
    }
}
