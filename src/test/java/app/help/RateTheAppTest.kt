/*
 * Opens the settings from the home and taps the rate preference. It checks that an ACTION_VIEW to
 * the market details URI for this package was started, and that a reviewed-on version string was
 * written to the insensitive key-value store. The After hook removes that key, so a stored value
 * does not carry into other tests.
 */
package app.help

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Rate-us from the home: the settings' Rate row opens the app's store page and stores the
 * version it was reviewed on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RateTheAppTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter rather than a stored value, so each use reads the storage singleton's current
     * repository.
     */
    private val prefs get() = TermiusStorage.getInstance().insensitiveKeyValueRepository

    @After
    fun forget() {
        prefs.edit().remove("customer_survey_reviewed_on_version").commit()
    }

    @Test
    fun rateRowOpensTheStorePage() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()

        compose.activityRule.scenario.onActivity { activity ->
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            settings.findPreference<Preference>(activity.getString(R.string.settings_key_rate_it))!!.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("market://details?id=" + activity.packageName, opened.data.toString())
        }
        // The version is polled for up to 20 seconds rather than expected right after the click.
        compose.waitUntil(20_000) { prefs.getString("customer_survey_reviewed_on_version", null) != null }
        assertNotNull(prefs.getString("customer_survey_reviewed_on_version", null))
    }
}
