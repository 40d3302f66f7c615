/*
 * Drives the host editor reached from the hosts list. A new host gets an address, its Telnet
 * section is switched on through the checkbox and given a port, and its charset is changed through
 * the charset picker. The first test saves through the single clickable node that is neither Back
 * nor Add host and waits for the address to appear in the list. It then reads the host back
 * through the container's host adapter and mapper to check the port and charset. The second test
 * enters port 70000 and checks that saving leaves the editor open and stores no host with that
 * address.
 */
package app.editors

import android.view.View
import android.widget.CheckBox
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
 * The host editor's Telnet section (the first commit's Telnet config editor) is
 * switched on, given a port and a charset from the charset picker; the host is saved with its
 * Telnet settings, which the host's connection carries; a Telnet port out of 1-65535 keeps the
 * editor open and saves nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SetTelnetSettingsOnHostTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Finds view [id] inside the container [section]. The lookup is scoped because the Telnet and
     * SSH charset editors both hold a charset_settings_button, so a window-wide search would reach
     * just one of them.
     */
    private fun <T : View> view(section: Int, id: Int): T {
        var view: T? = null
        // onActivity runs the block on the main thread and returns after it has run, so the
        // captured variable is set before it is read.
        compose.activityRule.scenario.onActivity { view = it.findViewById<View>(section)!!.findViewById(id) }
        return view!!
    }

    @Test
    fun telnetPortAndCharsetAreSavedWithTheHost() {
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            it.findViewById<EditText>(R.id.host_edit_text)!!.setText("10.0.0.23")
            // Turns the Telnet section on before its port field is filled.
            it.findViewById<CheckBox>(R.id.show_hide_telnet)!!.performClick()
            it.findViewById<EditText>(R.id.telnet_port_edit_text)!!.setText("2323")
        }
        compose.waitForIdle()
        // The Telnet charset reads UTF-8 before the picker has been used.
        assertEquals("UTF-8", view<TextView>(R.id.telnet_charset_editor_layout, R.id.charset_settings_button).text.toString())
        compose.activityRule.scenario.onActivity {
            it.findViewById<View>(R.id.telnet_charset_editor_layout)!!.findViewById<TextView>(R.id.charset_settings_button)!!.performClick()
        }
        // The picker counts as open once its default charset row exists in the activity; this is
        // polled for up to 20 seconds.
        compose.waitUntil(20_000) {
            var shown = false
            compose.activityRule.scenario.onActivity { shown = it.findViewById<View>(R.id.default_charset_value) != null }
            shown
        }
        compose.waitForIdle()
        compose.activityRule.scenario.onActivity { activity ->
            val rows = ArrayList<View>()
            // The row is found by its text, and single() fails if windows-1251 shows zero times or
            // several times. The click goes to the text's parent view.
            activity.window.decorView.findViewsWithText(rows, "windows-1251", View.FIND_VIEWS_WITH_TEXT)
            (rows.single().parent as View).performClick()
        }
        // After the choice, the editor titled New Host is still the screen shown.
        compose.onNodeWithText("New Host").assertExists()
        compose.waitForIdle()
        assertEquals("windows-1251", view<TextView>(R.id.telnet_charset_editor_layout, R.id.charset_settings_button).text.toString())
        // The SSH charset stays UTF-8, so the picker changed the Telnet section's charset alone.
        assertEquals("UTF-8", view<TextView>(R.id.ssh_charset_editor_layout, R.id.charset_settings_button).text.toString())
        // The save action is the one clickable node left once Back and Add host are excluded;
        // onNode fails if none or several match.
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        // The address shows in the list once the save has gone through.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("10.0.0.23").fetchSemanticsNodes().isNotEmpty() }
        val db = ServiceContainer.getInstance()
        // single() fails unless exactly one undeleted host has this address; hostMapper2 then
        // loads it with its Telnet properties by database id.
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.23" }
        val telnet = db.hostMapper2.getHostById(host.idInDatabase)!!.telnetProperties!!
        assertEquals(2323, telnet.port)
        assertEquals("windows-1251", telnet.charset)
    }

    @Test
    fun telnetPortOutOfRangeIsNotSaved() {
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            it.findViewById<EditText>(R.id.host_edit_text)!!.setText("10.0.0.24")
            it.findViewById<CheckBox>(R.id.show_hide_telnet)!!.performClick()
            // 70000 is above 65535, the largest port number.
            it.findViewById<EditText>(R.id.telnet_port_edit_text)!!.setText("70000")
        }
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitForIdle()
        // The editor stays open after the refused save.
        compose.onNodeWithText("New Host").assertExists()
        // No host with this address was stored.
        assertEquals(0, ServiceContainer.getInstance().hostDBAdapter.itemListWhichNotDeleted.count { it.address == "10.0.0.24" })
    }
}
