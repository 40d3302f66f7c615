/*
 * Runs MainActivity under a Compose rule and mixes two kinds of step: semantics steps for the
 * Compose navigation, and view steps for the host editor and the charset picker. A view read or
 * click goes through the activity scenario, so it runs on the main thread. The saved host is then
 * found through ServiceContainer, and its SSH config's charset is checked.
 */
package charset

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The new host editor's charset row opens the charset picker, which shows the default
 * charset and the charsets Java knows; a tapped charset goes back to the editor and is saved with
 * the host's SSH settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PickCharsetForHostTest {

    /**
     * The rule launches MainActivity before each test and gives both semantics lookups and the
     * activity scenario.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Reads a view on the main thread through onActivity; !! fails when the current screen has no
     * view with that id.
     */
    private fun <T : View> view(id: Int): T {
        var view: T? = null
        compose.activityRule.scenario.onActivity { view = it.findViewById(id) }
        return view!!
    }

    @Test
    fun pickedCharsetIsSavedWithTheHost() {
        // Hosts tab, then Add host, then its New Host entry; the title check confirms the editor
        // opened.
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(R.id.host_edit_text)!!.setText("10.0.0.8") }
        // A new host's charset button starts on UTF-8.
        assertEquals("UTF-8", view<TextView>(R.id.charset_settings_button).text.toString())
        compose.activityRule.scenario.onActivity { it.findViewById<TextView>(R.id.charset_settings_button)!!.performClick() }
        // Lets the picker open before its views are read.
        compose.waitForIdle()
        assertEquals("UTF-8", view<TextView>(R.id.default_charset_value).text.toString())
        compose.activityRule.scenario.onActivity { activity ->
            val rows = ArrayList<View>()
            // single() fails unless exactly one view shows that text; the click goes to its
            // parent, the row.
            activity.window.decorView.findViewsWithText(rows, "EUC-KR", View.FIND_VIEWS_WITH_TEXT)
            (rows.single().parent as View).performClick()
        }
        // Picking a row returns to the editor, which now shows the picked charset.
        compose.onNodeWithText("New Host").assertExists()
        assertEquals("EUC-KR", view<TextView>(R.id.charset_settings_button).text.toString())
        // The one clickable node that is neither Back nor Add host; onNode fails if more than one
        // matches.
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        // Saving is asynchronous, so the test polls for up to 20 seconds until the new address
        // shows in the list.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("10.0.0.8").fetchSemanticsNodes().isNotEmpty() }
        val host = ServiceContainer.getInstance().hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.8" }
        // The host's sshConfigId leads to the saved SSH config that holds the charset.
        assertEquals("EUC-KR", ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).charset)
    }
}
