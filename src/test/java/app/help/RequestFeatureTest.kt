/*
 * Drives the app on a 400 by 1600 dp screen from the home to the feature request board. It clicks
 * Settings, then the help entry, then the feature request title, waiting for idle between steps so
 * each next fragment exists before it is looked up. It then polls for the board fragment and
 * checks the URL its WebView last loaded.
 */
package app.help

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.help.HelpAndFeedbackStartFragment
import com.server.auditor.ssh.client.help.ProductBoardWebViewFragment
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Feature requests from the home: the help dialog's Feature request entry opens the feature
 * request board inside the dialog, loading its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RequestFeatureTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Lists the board fragments attached to the activity; the list is empty until the click opens
     * the board.
     */
    private fun boards(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ProductBoardWebViewFragment>()

    @Test
    fun featureRequestEntryOpensTheBoard() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()
        compose.activityRule.scenario.onActivity { activity ->
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            // The help entry is found by its key string resource; the !! fails the test if the
            // settings screen lacks it.
            settings.findPreference<Preference>(activity.getString(R.string.settings_key_help_and_feedback))!!.performClick()
        }
        compose.waitForIdle()
        compose.activityRule.scenario.onActivity { activity ->
            val start = activity.supportFragmentManager.fragments.filterIsInstance<HelpAndFeedbackStartFragment>().single()
            start.requireView().findViewById<android.view.View>(R.id.feature_request_title)!!.performClick()
        }
        var opened = false
        // The board opens asynchronously, so the check repeats for up to 20,000 ms; onActivity
        // runs on the main thread, so the result leaves the block through the captured var.
        compose.waitUntil(20_000) {
            compose.activityRule.scenario.onActivity { opened = boards(it).isNotEmpty() }
            opened
        }
        compose.activityRule.scenario.onActivity { activity ->
            val webView = boards(activity).single().requireView().findViewById<WebView>(R.id.product_board_web_view)
            // The Robolectric shadow records the last URL given to the WebView, so no page has to
            // load for real.
            assertEquals(activity.getString(R.string.help_feature_request_url), shadowOf(webView).lastLoadedUrl)
        }
    }
}
