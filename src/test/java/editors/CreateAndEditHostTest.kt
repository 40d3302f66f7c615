package editors

import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J26: the hosts screen's add action opens the new host editor; saved, the host shows in the list
 * with its SSH port; its row opens the editor, whose changes are saved back. A host needs an address.
 * The group row of a top-level host (its chooser button, tapped) opens the group picker: a group drills down to
 * its subgroups, the check picks the shown one. The editor's form is looked at once, swiped through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form's pictures
class CreateAndEditHostTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val db get() = ServiceContainer.getInstance()

    private fun type(id: Int, text: String) =
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(id)!!.setText(text) }

    private fun save() = compose.onNode(hasClickAction() and !hasContentDescription("Back")
        and !hasContentDescription("Add host")).performClick()

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Hosts of earlier tests in this JVM can push the row below the screen: scrolls the list to it. */
    private fun scrollTo(text: String) = compose.waitUntil(20_000) {
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    @Test
    fun newHostIsSavedThenEdited() {
        // Hosts that earlier tests in this JVM saved may still be in the database.
        val before = db.hostDBAdapter.itemListWhichNotDeleted.size
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()

        save()
        compose.activityRule.scenario.onActivity {
            assertEquals("Required field", it.findViewById<TextInputLayout>(R.id.host_edit_layout)!!.error)
        }
        assertEquals(before, db.hostDBAdapter.itemListWhichNotDeleted.size)

        type(R.id.alias_edit_text, "staging")
        type(R.id.host_edit_text, "10.0.0.9")
        type(R.id.port_edit_text, "2222")
        save()
        waitFor("staging")
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.9" }
        assertEquals("10.0.0.9", host.address)
        assertEquals(2222, db.sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).port)

        scrollTo("staging")
        compose.onNodeWithText("staging").performClick()
        compose.onNodeWithText("Edit Host").assertExists()
        compose.activityRule.scenario.onActivity {
            assertEquals("10.0.0.9", it.findViewById<EditText>(R.id.host_edit_text)!!.text.toString())
        }
        type(R.id.port_edit_text, "22")
        save()
        waitFor("staging")
        assertEquals(22, db.sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).port)
    }

    @Test
    fun hostGoesIntoThePickedGroup() {
        val prod = db.groupDBAdapter.add(GroupDBModel("prod"))
        val web = db.groupDBAdapter.add(GroupDBModel("web").apply { parentGroupId = prod })
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        type(R.id.host_edit_text, "10.0.0.7")
        compose.activityRule.scenario.onActivity {
            formPictures(it, "host-editor")
            tapInForm(it.findViewById(R.id.group_chooser_image_button)!!)
        }
        waitFor("prod")
        compose.onNodeWithText("web").assertDoesNotExist()
        compose.onNodeWithText("prod").performClick()
        waitFor("web")
        compose.onNodeWithText("web").performClick()
        waitFor("No groups here")
        compose.onAllNodes(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("New item")
            and !hasText("", substring = true)).onLast().performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            assertEquals("web", it.findViewById<TextView>(R.id.group_text_view)!!.text.toString())
        }
        save()
        waitFor("10.0.0.7")
        assertEquals(web, db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.7" }.groupId)
    }
}
