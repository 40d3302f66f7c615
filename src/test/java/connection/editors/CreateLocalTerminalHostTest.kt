/*
 * Runs the whole add-and-edit path through MainActivity with a Compose test rule. Compose nodes
 * are found by text or content description, while the editor's View-based fields are read and set
 * by resource id inside onActivity. Each step waits on visible text or on the database reached
 * through ServiceContainer, so the flow moves on only once the screen or the storage has caught
 * up. The group, snippet and tag are inserted into the database before the editor opens their
 * pickers. The final step reopens the host to check that the saved values load back.
 */
package connection.editors

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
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
 * The hosts screen's add actions offer a new local terminal; its editor saves the local host
 * with its shell, the host shows in the list, and its row's editor saves changes back, the host put in a
 * group from its group row (the chooser button, tapped while the host is at the top level); in the group, its
 * editor's detach button takes it out, and its snippet and tags rows open their pickers, whose picks are saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CreateLocalTerminalHostTest {

    /**
     * The rule launches MainActivity and gives access both to Compose nodes and to the activity
     * scenario used for the View fields.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun closeDatabase() {
        // SQLiteHelper keeps its instance in a static field; it is closed and nulled by reflection
        // and the container reset, so a later test opens a fresh database instead of this one with
        // its hosts.
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * A getter rather than a stored value, so each use reads the container's current instance,
     * including after the reset.
     */
    private val db get() = ServiceContainer.getInstance()

    /**
     * Sets a View field's text directly on the main thread; no keys are typed.
     */
    private fun type(id: Int, text: String) =
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(id)!!.setText(text) }

    /**
     * The save control is taken to be the only clickable node that is neither Back nor Add host;
     * onNode fails if more or fewer than one such node is present.
     */
    private fun save() = compose.onNode(hasClickAction() and !hasContentDescription("Back")
        and !hasContentDescription("Add host")).performClick()

    /**
     * Waits up to 20 seconds for any node showing the text; fetchSemanticsNodes reads the tree
     * without asserting, so an empty result only keeps the wait going.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A Compose control, touched at its centre. */
    private fun tap(node: SemanticsNodeInteraction) = node.performTouchInput { click() }

    private fun text(id: Int): String {
        // The text is copied out of the onActivity block through a local variable, because the
        // block's own result is not returned.
        var text = ""
        compose.activityRule.scenario.onActivity { text = it.findViewById<TextView>(id)!!.text.toString() }
        return text
    }

    /** The snippet picker's row of [title]. */
    private fun snippetRow(title: String): View? {
        // Walks the view tree depth first for the header_text TextView whose text equals the
        // title.
        fun find(view: View): View? = when {
            view is TextView && view.id == R.id.header_text && view.text.toString() == title -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // From that header, climbs the parents to the view whose parent is the RecyclerView, which
        // is the row itself; the result is null if there is no header or no such ancestor.
        return find(compose.activity.window.decorView)?.let { header -> generateSequence(header) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }
    }

    @Test
    fun newLocalTerminalIsSavedFromTheHostsScreenThenEdited() {
        // Opens the Hosts tab, then the add menu, then its local terminal entry.
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Local Terminal").performClick()
        waitFor("New Local Terminal")
        type(R.id.alias_edit_text, "phone shell")
        type(R.id.path_local_edit_text, "/system/bin/bash")
        save()
        waitFor("phone shell")
        // single fails unless exactly one undeleted host has this title; the shell path lives on
        // the host's separate local config record, found by localConfigId.
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.title == "phone shell" }
        assertEquals("/system/bin/bash", db.localConfigDBAdapter.getItemByLocalId(host.localConfigId).localShellPath)

        // The id returned here is what the host's groupId is compared with after the save.
        val shells = db.groupDBAdapter.add(GroupDBModel("shells"))
        compose.onNodeWithText("phone shell").performClick()
        waitFor("Edit Local Terminal")
        compose.activityRule.scenario.onActivity {
            assertEquals("/system/bin/bash", it.findViewById<EditText>(R.id.path_local_edit_text)!!.text.toString())
            // The group chooser is a View inside the form and is tapped through tapInForm;
            // pickGroup then chooses the group by its name.
            tapInForm(it.findViewById(R.id.group_chooser_image_button)!!)
        }
        pickGroup(compose, "shells")
        waitFor("Edit Local Terminal")
        type(R.id.path_local_edit_text, "/system/bin/zsh")
        save()
        // The save is awaited on the database: the host's row must carry the group's id before the
        // shell path is checked.
        compose.waitUntil(20_000) { db.hostDBAdapter.getItemByLocalId(host.idInDatabase).groupId == shells }
        assertEquals("/system/bin/zsh", db.localConfigDBAdapter.getItemByLocalId(host.localConfigId).localShellPath)

        val uptime = db.snippetDBAdapter.add(SnippetDBModel("uptime", "uptime"))
        val phone = db.getTagDBAdapter().add(TagDBModel("phone-tag"))
        // The host is now listed inside shells, so that group is opened first.
        tap(compose.onNodeWithText("shells"))
        waitFor("phone shell")
        tap(compose.onNodeWithText("phone shell"))
        waitFor("Edit Local Terminal")
        compose.waitUntil(20_000) { text(R.id.group_text_view) == "shells" }
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.detach_group_button)!!) }
        // Detaching clears the group text at once, before any save.
        assertEquals("", text(R.id.group_text_view))
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.ssh_attach_snippet_button)!!) }
        compose.waitUntil(20_000) { snippetRow("uptime") != null }
        compose.waitForIdle() // the picker takes the tap once its screen collects the list's answers
        // The row is looked up again at the moment of the tap and tapped as a View on the UI
        // thread.
        compose.runOnUiThread { ScreenDump.tap(snippetRow("uptime")!!) }
        waitFor("Edit Local Terminal")
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.tag_chooser_image_button)!!) }
        waitFor("phone-tag")
        tap(compose.onNodeWithText("phone-tag"))
        // Back closes the tag picker and carries its pick back to the editor.
        tap(compose.onNodeWithContentDescription("Back"))
        waitFor("Edit Local Terminal")
        // Both picks show in the editor before saving, and the group stays detached.
        compose.waitUntil(20_000) { text(R.id.ssh_snippet_text_view) == "uptime" && text(R.id.tag_hint_text_view) == "phone-tag" }
        assertEquals("", text(R.id.group_text_view))
        save()
        // A null groupId shows the detach was saved; the snippet is stored on the local config,
        // and the tag as a tag-host link compared by id.
        compose.waitUntil(20_000) { db.hostDBAdapter.getItemByLocalId(host.idInDatabase).groupId == null }
        assertEquals(uptime, db.localConfigDBAdapter.getItemByLocalId(host.localConfigId).startupSnippetId)
        assertEquals(listOf(phone), db.getTagHostDBAdapter().getTagHostsByHostIdWhichNotDeleted(host.idInDatabase).map { it.tagId })

        // Reopened from the top level, it is in no group and shows its snippet and tags.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Edit Local Terminal").fetchSemanticsNodes().isEmpty() }
        // Back leaves the group list for the top level, where the ungrouped host is listed.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("phone shell")
        tap(compose.onNodeWithText("phone shell"))
        waitFor("Edit Local Terminal")
        compose.waitUntil(20_000) { text(R.id.ssh_snippet_text_view) == "uptime" }
        assertEquals("phone-tag", text(R.id.tag_hint_text_view))
        assertEquals("", text(R.id.group_text_view))
    }
}
