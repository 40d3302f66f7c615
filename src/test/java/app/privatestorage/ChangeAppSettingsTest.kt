/*
 * Checks under Robolectric that connection settings changed on the main activity's settings screen
 * reach the code that reads them. Post-quantum key exchange must start on, so one click on its
 * preference turns it off. The keep-alive dialog is given 30 and confirmed, and its summary then
 * reads "30 seconds". Afterwards the use case reports the setting off, and SessionSettings, built
 * on the stored preferences, reads a keep-alive interval of 30.
 */
package app.privatestorage

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.terminal3.SessionSettings
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.wrappers.GetPostQuantumCryptoSettingsUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The home's settings button opens the settings screen; a connection setting changed there
 * (post-quantum key exchange off, keep-alive every 30 s) is stored where the connections read it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChangeAppSettingsTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun connectionSettingsChangedOnTheSettingsScreenAreUsed() {
        assertTrue(GetPostQuantumCryptoSettingsUseCase().invoke())
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()

        compose.activityRule.scenario.onActivity { activity ->
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            settings.findPreference<Preference>("use_pqc_algorithms")!!.performClick()
            // The keep-alive preference opens a text dialog, which is then the latest dialog
            // shown.
            settings.findPreference<Preference>("keep_alive_interval")!!.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.editTextPreference)!!.setText("30")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Runs posted main-thread work so the new value and summary are in place before the
            // summary is checked.
            ShadowLooper.idleMainLooper()
            assertEquals("30 seconds", settings.findPreference<Preference>("keep_alive_interval")!!.summary.toString())
        }

        assertFalse(GetPostQuantumCryptoSettingsUseCase().invoke())
        assertEquals(30, SessionSettings(TermiusStorage.getInstance().preferences).keepAliveInterval)
    }
}
