/*
 * Checks, through the UI, that a colour scheme picked for a new host is saved and shown again. The
 * host editor's fields are Android views, so the address and the scheme row are reached with
 * findViewById inside onActivity. The picker's Compose rows are tapped by text. After the host is
 * saved, the scheme is read back in two places. One is the database: the host's SSH config row,
 * found through its sshConfigId. The other is the editor reopened on the saved host.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithContentDescription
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
 * Per host: the new host editor's colour scheme row opens the colour scheme picker, which
 * lists the app's terminal schemes after a default entry; a tapped scheme, confirmed, goes back to
 * the editor and is saved in the host's SSH settings; the saved host's editor shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PickColorSchemeForHostTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun pickedSchemeIsSavedWithTheHost() {
        // The dashboard's "Keychain" text marks the start as settled before the Hosts row is
        // tapped.
        waitFor("Keychain")
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Add host").performClick()
        // The "New Host" entry shown after Add host opens the editor, whose title also reads "New
        // Host".
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            it.findViewById<EditText>(R.id.host_edit_text)!!.setText("10.21.0.17")
            // The scheme title view is what opens the picker.
            it.findViewById<TextView>(R.id.color_scheme_title)!!.performClick()
        }
        waitFor("Monokai")
        compose.onNodeWithText("Color scheme").assertExists()
        compose.onNodeWithText("Default").assertExists()
        compose.onNodeWithText("Monokai").performClick()
        // Confirms the picked scheme; the confirm control is taken as the last clickable node this
        // matcher finds.
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).onLast().performClick()

        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            // The editor's scheme row now reads the picked name, before anything is saved.
            assertEquals("Monokai", it.findViewById<TextView>(R.id.color_scheme_title)!!.text.toString())
        }
        // onNode needs exactly one match: the single clickable node besides Back and Add host,
        // which saves the host and returns to the list.
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        waitFor("10.21.0.17")
        // single fails the test if the save made no host, or more than one, with this address.
        val host = ServiceContainer.getInstance().hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.21.0.17" }
        assertEquals("Monokai", ServiceContainer.getInstance().sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).colorScheme)

        compose.onNodeWithText("10.21.0.17").performClick()
        compose.onNodeWithText("Edit Host").assertExists()
        // The saved host's editor must show the scheme loaded from its SSH config.
        compose.activityRule.scenario.onActivity {
            assertEquals("Monokai", it.findViewById<TextView>(R.id.color_scheme_title)!!.text.toString())
        }
    }
}
