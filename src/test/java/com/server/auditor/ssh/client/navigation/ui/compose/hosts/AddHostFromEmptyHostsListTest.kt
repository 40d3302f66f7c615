package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.widget.EditText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An empty group of the hosts screen shows the empty list's address field; Continue opens
 * the new host editor at the typed address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AddHostFromEmptyHostsListTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the new empty group [title] from the hosts screen. */
    private fun openEmptyGroup(title: String) {
        ServiceContainer.getInstance().getGroupDBAdapter().add(GroupDBModel(title))

        compose.onNodeWithText("Hosts").performClick()
        // Hosts of earlier tests in this JVM can push the row below the screen.
        compose.waitUntil(20_000) {
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title)) }.isSuccess
        }
        compose.onNodeWithText(title).performClick()
        waitFor("This group is empty")
    }

    @Test
    fun continueOpensTheEditorAtTheTypedAddress() {
        openEmptyGroup("Empty rack")
        compose.onNode(hasSetTextAction()).performTextInput("10.0.4.5")
        compose.onNodeWithText("Continue").performClick()

        waitFor("New Host")
        compose.activityRule.scenario.onActivity {
            assertEquals("10.0.4.5", it.findViewById<EditText>(R.id.host_edit_text)!!.text.toString())
        }
    }

    /** A digit put in the middle of the typed address lands where the cursor was put, not at the end. */
    @Test
    fun addressMendedInTheMiddleKeepsTheCursor() {
        openEmptyGroup("Empty shelf")
        val field = compose.onNode(hasSetTextAction())
        "10.0.4.5".forEach { field.performTextInput("$it") }
        // The cursor put after "10.0.", as a tap there does.
        field.performTextInputSelection(TextRange(5))
        field.performTextInput("1")
        compose.onNodeWithText("Continue").performClick()

        waitFor("New Host")
        compose.activityRule.scenario.onActivity {
            assertEquals("10.0.14.5", it.findViewById<EditText>(R.id.host_edit_text)!!.text.toString())
        }
    }
}
