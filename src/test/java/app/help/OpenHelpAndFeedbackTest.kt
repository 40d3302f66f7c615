package app.help

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.help.HelpAndFeedbackStartFragment
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J68 from the home: the settings' Help and feedback row opens the help dialog on its start page,
 * whose Documentation entry opens the documentation in the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpenHelpAndFeedbackTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun startPages(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<HelpAndFeedbackStartFragment>()

    @Test
    fun helpRowOpensTheHelpPages() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()

        compose.activityRule.scenario.onActivity { activity ->
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            assertTrue(startPages(activity).isEmpty())
            settings.findPreference<Preference>(activity.getString(R.string.settings_key_help_and_feedback))!!.performClick()
        }
        compose.waitForIdle()

        compose.activityRule.scenario.onActivity { activity ->
            val start = startPages(activity).single()
            start.requireView().findViewById<android.view.View>(R.id.documentation_title)!!.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(activity.getString(R.string.help_documentation_url)), opened.data)
        }
    }
}
