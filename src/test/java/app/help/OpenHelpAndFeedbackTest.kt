/*
 * Opens the settings from the home, taps the help and feedback preference, and checks the help
 * start page that appears in a dialog. Each of the nine rows must be shown and laid out and carry
 * its label, and a picture of the dialog's window is written to target/help-and-feedback.png.
 * Tapping Documentation must start an ACTION_VIEW for the documentation URL string. Tapping Share
 * the app must start a chooser wrapping an ACTION_SEND with the share text.
 */
package app.help

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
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
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * From the home: the settings' Help and feedback row opens the help dialog on its start page,
 * which shows each of its rows; a tap on Documentation opens the documentation in the browser, a
 * tap on Share the app offers the app's share text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class OpenHelpAndFeedbackTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The help start page fragments currently added: none before the row is tapped, one after.
     */
    private fun startPages(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<HelpAndFeedbackStartFragment>()

    /** What a row shows: its own text, or its label's. */
    private fun shownText(row: View): String? {
        // A row counts only when it is shown and laid out with a nonzero width and height.
        assertTrue(row.isShown && row.width > 0 && row.height > 0)
        // Rows that are TextViews give their own text; other rows must be groups whose first child
        // is the label TextView, or the cast fails.
        return if (row is TextView) row.text.toString() else ((row as android.view.ViewGroup).getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun helpRowOpensTheHelpPages() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()

        compose.activityRule.scenario.onActivity { activity ->
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            // No start page exists yet, so the one found later comes from this tap.
            assertTrue(startPages(activity).isEmpty())
            // The preference key is read from the string resource, so the lookup follows that
            // resource's value.
            settings.findPreference<Preference>(activity.getString(R.string.settings_key_help_and_feedback))!!.performClick()
        }
        compose.waitForIdle()

        compose.activityRule.scenario.onActivity { activity ->
            val page = startPages(activity).single().requireView()
            val rows = listOf(R.id.documentation_title, R.id.changelog_title, R.id.bug_report_title, R.id.feature_request_title,
                R.id.libraries_title, R.id.twitter_btn, R.id.facebook_btn, R.id.medium_blog_btn, R.id.share_us_btn)
                .map { page.findViewById<View>(it)!! }
            // The order follows the ids list, so rows[0] is Documentation and rows[8] is Share the
            // app, as tapped below.
            assertEquals(listOf("Documentation", "What's new", "Report a problem", "Request a feature", "Licenses",
                "Twitter", "Facebook", "Blog", "Share the app"), rows.map { shownText(it) })
            // The dialog has a window of its own: its picture is drawn from its root.
            val root = page.rootView
            // The bitmap takes the root's laid-out size; createBitmap rejects a zero width or
            // height, so the root must already be laid out.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            // PNG is lossless, so the quality value of 100 has no effect; the path is relative to
            // the working directory.
            File("target/help-and-feedback.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

            ScreenDump.tap(rows[0])
            // nextStartedActivity consumes the recorded intent, so the next read returns the one
            // started after it.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(activity.getString(R.string.help_documentation_url)), opened.data)

            ScreenDump.tap(rows[8])
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser carries the actual share intent in EXTRA_INTENT; this typed
            // getParcelableExtra overload needs API 33.
            val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, shared.action)
            assertEquals(activity.getString(R.string.help_share_text), shared.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
