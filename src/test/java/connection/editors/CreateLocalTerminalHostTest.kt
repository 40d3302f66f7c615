package connection.editors

import android.widget.EditText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import editors.pickGroup
import editors.tapInForm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J14: the hosts screen's add actions offer a new local terminal; its editor saves the local host
 * with its shell, the host shows in the list, and its row's editor saves changes back, the host put in a
 * group from its group row (the chooser button, tapped while the host is at the top level).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CreateLocalTerminalHostTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun closeDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    private val db get() = ServiceContainer.getInstance()

    private fun type(id: Int, text: String) =
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(id)!!.setText(text) }

    private fun save() = compose.onNode(hasClickAction() and !hasContentDescription("Back")
        and !hasContentDescription("Add host")).performClick()

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun newLocalTerminalIsSavedFromTheHostsScreenThenEdited() {
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Local Terminal").performClick()
        waitFor("New Local Terminal")
        type(R.id.alias_edit_text, "phone shell")
        type(R.id.path_local_edit_text, "/system/bin/bash")
        save()
        waitFor("phone shell")
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.title == "phone shell" }
        assertEquals("/system/bin/bash", db.localConfigDBAdapter.getItemByLocalId(host.localConfigId).localShellPath)

        val shells = db.groupDBAdapter.add(GroupDBModel("shells"))
        compose.onNodeWithText("phone shell").performClick()
        waitFor("Edit Local Terminal")
        compose.activityRule.scenario.onActivity {
            assertEquals("/system/bin/bash", it.findViewById<EditText>(R.id.path_local_edit_text)!!.text.toString())
            tapInForm(it.findViewById(R.id.group_chooser_image_button)!!)
        }
        pickGroup(compose, "shells")
        waitFor("Edit Local Terminal")
        type(R.id.path_local_edit_text, "/system/bin/zsh")
        save()
        compose.waitUntil(20_000) { db.hostDBAdapter.getItemByLocalId(host.idInDatabase).groupId == shells }
        assertEquals("/system/bin/zsh", db.localConfigDBAdapter.getItemByLocalId(host.localConfigId).localShellPath)
    }
}
