/*
 * Exercises the rate-us survey item on the hosts list against a local ApiServer account, whose
 * received surveys the tests read back. openHostsAt adds a host, points the sync client at the
 * server, signs in and sets the show switch. It then goes to Hosts and waits until the requested
 * view is shown with a width. openHostsAndRate also checks the five faces' layout, size and
 * colours, taps one, and returns the dialog it opens. Each test follows one path and checks the
 * action, rating or feedback the server recorded. The After hook clears the database singleton,
 * the container, the server, the sign-in and the survey flags.
 */
package app.help

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import apiserver.ApiServer
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.graphics.Color
import android.graphics.Rect
import android.widget.TextView
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertTrue

/**
 * Rate-us and customer survey from the home: with the debug panel's rate-us switch on, the
 * hosts list leads with the rate-us item. A happy face asks for a store review, which opens the
 * store page; a worst face asks for feedback, which is sent with the rating and thanked. Each
 * rating reaches the cloud, and the item leaves the list. The item's close button dismisses the
 * survey; the feedback sheet's close sends the rating alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RateUsFromHostsListTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * These fields are set when the test instance is built, so the account exists before the rule
     * launches the activity; surveys the app posts are recorded on it.
     */
    private val api = ApiServer()
    private val storage = TermiusStorage.getInstance()
    private val prefs get() = storage.insensitiveKeyValueRepository
    private val account = api.createAccount("rita@example.com")

    @After
    fun forget() {
        // Clears the helper's private static instance by reflection, so the next test does not
        // reuse this one's.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
        // Stops this test's server; the next test instance creates its own.
        api.close()
        // Signing out here keeps the next test from starting signed in to a server that is gone.
        storage.setApiKey(null)
        prefs.edit().remove("show_rate_us_hosts_item").remove("customer_survey_handled")
            .remove("customer_survey_reviewed_on_version").commit()
    }

    /** Signs in, turns the rate-us item on and opens the hosts list: the item's view [id], once it shows. */
    private fun openHostsAt(id: Int): View {
        // With a host the list shows its rows, led by the item (with none, the empty screen fills it).
        ServiceContainer.getInstance().hostDBAdapter.add(HostDBModel().apply { title = "rated-box"; address = "127.0.0.1" })
        // The sync client is pointed at the local server before signing in, so survey requests
        // reach it.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        // The token is the one the server issued for the account; the two salts are fixed strings.
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        prefs.edit().putBoolean("show_rate_us_hosts_item", true).commit()
        // Keychain showing means the home has loaded; only then is the Hosts tab tapped.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        // A touch click at the node's centre goes through touch handling rather than calling the
        // semantic click action.
        compose.onNodeWithText("Hosts").performTouchInput { click() }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        var view: View? = null
        // The view is looked up again on each poll and accepted once it is shown with a nonzero
        // width, which a tap at its centre needs.
        compose.waitUntil(20_000) {
            compose.activityRule.scenario.onActivity { view = it.findViewById(id) }
            view?.isShown == true && view!!.width > 0
        }
        return view!!
    }

    /**
     * The item asks its question over five faces side by side, worst to happy: each a placeholder of its own colour,
     * big enough to touch. Touches [face] at its centre: the sheet it opens.
     */
    private fun openHostsAndRate(face: Int): Dialog {
        val emoji = openHostsAt(face)
        compose.activityRule.scenario.onActivity { activity ->
            assertEquals("How do you like the app?", activity.findViewById<TextView>(R.id.survey_description)!!.text.toString())
            val faces = listOf(R.id.emoji_worst_view, R.id.emoji_bad_view, R.id.emoji_neutral_view, R.id.emoji_good_view, R.id.emoji_happy_view)
                .map { activity.findViewById<View>(it)!! }
            val root = activity.window.decorView
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            // getGlobalVisibleRect returns false when no part of a view is visible, so each face
            // must be at least partly on screen; the rect holds its visible area.
            val shown = faces.map { Rect().apply { assertTrue(it.getGlobalVisibleRect(this)) } }
            // 48 dp in pixels: at density 2 this is 96, and each face's visible area must be at
            // least that wide and tall.
            val minimum = 48 * activity.resources.displayMetrics.density
            for (rect in shown) assertTrue(rect.toShortString(), rect.width() >= minimum && rect.height() >= minimum)
            // All five centres share one y value, so the faces sit in one row.
            assertEquals(1, shown.map { it.centerY() }.toSet().size)
            // Sorting by left edge leaves the list unchanged, so the faces run worst to happy from
            // left to right.
            assertEquals(shown.sortedBy { it.left }, shown)
            val colours = shown.map { picture.getPixel(it.centerX(), it.centerY()) }
            // Only fully opaque centre pixels count, and five distinct colours among them mean
            // each face draws a colour of its own.
            assertEquals(colours.toString(), 5, colours.filter { Color.alpha(it) == 255 }.toSet().size)
            ScreenDump.tap(emoji)
        }
        compose.waitForIdle()
        // The sheet the face opened is the latest dialog Robolectric recorded.
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Waits up to 20 seconds for the server to receive a survey, then requires there to be exactly
     * one.
     */
    private fun sentSurvey() = compose.waitUntil(20_000) { account.surveys.isNotEmpty() }.let { account.surveys.single() }

    @Test
    fun happyFaceLeavesAStoreReview() {
        val sheet = openHostsAndRate(R.id.emoji_happy_view)
        compose.activityRule.scenario.onActivity { activity ->
            ScreenDump.tap(sheet.findViewById(R.id.leave_review)!!)
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // Leaving a review opens the same store page as the settings' Rate row.
            assertEquals("market://details?id=" + activity.packageName, opened.data.toString())
        }
        val survey = sentSurvey()
        assertEquals("rated", survey["action"]?.jsonPrimitive?.content)
        // The happy face is the fifth, so the rating is "5"; the worst face sends "1" and the bad
        // face "2" in the tests below.
        assertEquals("5", survey["rating"]?.jsonPrimitive?.content)
        // Leaving a review also stores the version it was given on.
        assertNotNull(prefs.getString("customer_survey_reviewed_on_version", null))
    }

    @Test
    fun worstFaceSendsFeedback() {
        val sheet = openHostsAndRate(R.id.emoji_worst_view)
        compose.activityRule.scenario.onActivity {
            assertEquals("What could be better?", sheet.findViewById<TextView>(R.id.feedback_survey_title)!!.text.toString())
            assertEquals("Your feedback", sheet.findViewById<TextInputLayout>(R.id.feedback_layout)!!.hint.toString())
            val input = sheet.findViewById<EditText>(R.id.feedback_input)!!
            // Tapping the field first focuses it before the text is added.
            ScreenDump.tap(input)
            "Too many taps".forEach { input.append("$it") }
            ScreenDump.tap(sheet.findViewById(R.id.send_feedback)!!)
        }
        val survey = sentSurvey()
        assertEquals("1", survey["rating"]?.jsonPrimitive?.content)
        assertEquals("Too many taps", survey["feedback"]?.jsonPrimitive?.content)
        compose.activityRule.scenario.onActivity {
            // The thank-you dialog is the latest shown; after tapping done, the item is gone from
            // the list.
            ScreenDump.tap(ShadowDialog.getLatestDialog().findViewById(R.id.done)!!)
            assertEquals(null, it.findViewById<View>(R.id.emoji_worst_view))
        }
    }

    @Test
    fun closeButtonDismissesTheSurvey() {
        // The close button is found directly, with no face tapped first.
        val close = openHostsAt(R.id.survey_close_button)
        compose.activityRule.scenario.onActivity { ScreenDump.png(it, File("target/rate-us-item.png")); ScreenDump.tap(close) }
        // Closing sends the action "dismissed" rather than a rating.
        assertEquals("dismissed", sentSurvey()["action"]?.jsonPrimitive?.content)
        compose.activityRule.scenario.onActivity { assertEquals(null, it.findViewById<View>(R.id.survey_close_button)) }
    }

    @Test
    fun feedbackSheetsCloseSendsTheRatingAlone() {
        val sheet = openHostsAndRate(R.id.emoji_bad_view)
        compose.activityRule.scenario.onActivity {
            // The sheet has a window of its own: its picture is drawn from its root.
            val root = sheet.window!!.decorView
            // The bitmap takes the sheet root's laid-out size, which must be nonzero.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            File("target/rate-us-feedback.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            ScreenDump.tap(sheet.findViewById(R.id.feedback_close_button)!!)
        }
        val survey = sentSurvey()
        assertEquals("2", survey["rating"]?.jsonPrimitive?.content)
        // contentOrNull gives null both when feedback is absent and when it is JSON null, so
        // either case passes.
        assertEquals(null, survey["feedback"]?.jsonPrimitive?.contentOrNull)
        // The close button both sends the rating and closes the sheet.
        assertEquals(false, sheet.isShowing)
    }

    @Test
    fun handledSurveyIsNotOfferedAgain() {
        // The handled flag is set without signing in; with it set, the item must not appear even
        // though the show switch is on.
        prefs.edit().putBoolean("show_rate_us_hosts_item", true).putBoolean("customer_survey_handled", true).commit()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hosts").performTouchInput { click() }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        // The happy face view is absent, so the survey item is not in the list.
        compose.activityRule.scenario.onActivity { assertEquals(null, it.findViewById<View>(R.id.emoji_happy_view)) }
    }
}
