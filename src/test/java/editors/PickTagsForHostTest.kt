/*
 * Robolectric test that adds two tags straight into the database, picks one of them for a new host
 * through the tag picker and then saves the host. It checks three things: the editor's tag hint,
 * the stored tag-host links, and the hint again after the saved host is reopened. There is no
 * database-reset rule here, so rows left from earlier tests in the same JVM may still exist.
 */
package editors

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A host's tags: the new host editor's tags row opens the tag picker, which lists the vault's tags;
 * tapped tags are picked, back hands them to the editor, and the host is saved with them; its
 * editor shows them again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PickTagsForHostTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The view is read inside onActivity, which runs on the main thread. The text is then passed
     * out through a local variable, and a missing view or null text gives "", so it can be
     * compared safely in waits.
     */
    private fun text(id: Int): String {
        var text = ""
        compose.activityRule.scenario.onActivity { text = it.findViewById<TextView>(id)?.text?.toString().orEmpty() }
        return text
    }

    @Test
    fun pickedTagsAreSavedWithTheHost() {
        val tags = ServiceContainer.getInstance().getTagDBAdapter()
        val prod = tags.add(TagDBModel("prod-tag"))
        tags.add(TagDBModel("web-tag"))

        compose.onNodeWithText("Hosts").performClick()
        // Waits until the hosts screen has composed its Add host button.
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            it.findViewById<EditText>(R.id.alias_edit_text)!!.setText("tagged-host")
            it.findViewById<EditText>(R.id.host_edit_text)!!.setText("10.0.3.21")
            it.findViewById<View>(R.id.tag_chooser_image_button)!!.performClick()
        }
        // Waiting for web-tag shows the list has loaded before prod-tag is tapped.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("web-tag").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("prod-tag").performClick()
        // Back is what hands the picked tags to the editor.
        compose.onNodeWithContentDescription("Back").performClick()

        compose.onNodeWithText("New Host").assertExists()
        // The tag row's hint lists the picked tag's name.
        assertEquals("prod-tag", text(R.id.tag_hint_text_view))
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("tagged-host").fetchSemanticsNodes().isNotEmpty() }
        val host = ServiceContainer.getInstance().hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.3.21" }
        val links = ServiceContainer.getInstance().getTagHostDBAdapter().getTagHostsByHostIdWhichNotDeleted(host.idInDatabase)
        // Exactly one link exists, and it is to prod; web-tag was not picked, so it is not linked.
        assertEquals(listOf(prod), links.map { it.tagId })

        // The saved host's editor shows its tags again.
        compose.onNodeWithText("tagged-host").performClick()
        // Reopening the host loads the editor again from the database, so the hint is polled until
        // it shows the saved tag.
        compose.waitUntil(20_000) { text(R.id.tag_hint_text_view) == "prod-tag" }
    }
}
