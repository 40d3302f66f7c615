/*
 * Drives the snippets screen of MainActivity under Robolectric, seeding packages and snippets
 * straight into the database through the ServiceContainer adapters and then acting on views found
 * by id and on Compose nodes. Each test reaches the package editor either by long-pressing the
 * package row and choosing Edit, or through the add button's "New package". It then sets the name
 * field and taps the first clickable node that isn't Back, which the tests treat as save. Results
 * are checked twice: on screen through packageRowText, and in the database through the adapters.
 * freshDatabase runs both before and after every test, so no rows carry over from one test to the
 * next.
 */
package snippets

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Snippet packages: a long press on a package of the snippets screen opens the first commit's package
 * editor on it; a new name saved from the top bar renames the same package, its snippets kept, and
 * the list shows the new name. The add button's "New package" opens the editor on a new package;
 * a blank name offers no save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EditSnippetPackageTest {

    /**
     * Launches MainActivity for every test; all taps, waits and UI-thread work go through this
     * rule.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Each test opens a fresh local database: the helper is kept per process otherwise. */
    @Before
    @After
    fun freshDatabase() {
        // The instance field is set to null through reflection, and ServiceContainer is reset
        // after it, so the next test does not reuse the database objects cached by this one.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * Returns null once the view has left the hierarchy, which the waits use to tell that the
     * editor has closed.
     */
    private fun <T : View> view(id: Int): T? = compose.activity.findViewById(id)

    private fun list(): RecyclerView? = find(compose.activity.window.decorView)

    /**
     * Depth-first search from the decor view that returns the first RecyclerView it meets, so it
     * relies on the snippets list coming first in traversal order.
     */
    private fun find(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /**
     * Skips child 0 and reads the header text of child 1; with one seeded package that child is
     * its row, and with fewer than two children the result is null rather than an exception.
     */
    private fun packageRowText(): String? =
        list()?.takeIf { it.childCount > 1 }?.getChildAt(1)?.findViewById<TextView>(R.id.header_text)?.text?.toString()

    @Test
    fun packageIsRenamedFromItsEditor() {
        val container = ServiceContainer.getInstance()
        // add returns the new row's id, which is kept to prove later that the rename updates this
        // same package.
        val deploy = container.getSnippetPackageDBAdapter().add(SnippetPackageDBModel("Deploy", false, VaultKeyId.personalVaultKeyId))
        // Ties a snippet to the package, so the test can check that renaming the package does not
        // detach its snippet.
        container.getSnippetDBAdapter().add(SnippetDBModel("restart nginx", "systemctl restart nginx").apply { packageId = deploy })

        compose.onNodeWithText("Snippets").performClick()
        compose.waitUntil(20_000) { packageRowText() == "Deploy" }
        // A long press selects the package's row; the selection's Edit opens the editor on it.
        compose.runOnUiThread { list()!!.getChildAt(1).performLongClick() }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Edit").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Edit").performClick()

        // The editor opens on the package, its name in the field.
        compose.waitUntil(20_000) { view<EditText>(R.id.name_edit_text)?.text?.toString() == "Deploy" }
        compose.onNodeWithText("Edit package").assertExists()
        compose.runOnUiThread { view<EditText>(R.id.name_edit_text)!!.setText("Release") }
        compose.waitForIdle()
        // The save action is taken to be the first clickable node whose content description isn't
        // Back.
        compose.onAllNodes(hasClickAction() and hasContentDescription("Back").not()).onFirst().performClick()

        // Saved: the editor closes and the list shows the new name.
        compose.waitUntil(20_000) { view<EditText>(R.id.name_edit_text) == null }
        compose.waitUntil(20_000) { packageRowText() == "Release" }
        val saved = container.getSnippetPackageDBAdapter().getItemListWhichNotDeleted().single()
        // A matching id shows the package was updated in place rather than replaced by a new one.
        assertEquals(deploy, saved.idInDatabase)
        assertEquals("Release", saved.label)
        assertEquals(deploy, container.getSnippetDBAdapter().getItemListWhichNotDeleted().single().packageId)
    }

    @Test
    fun newPackageIsCreatedFromTheAddActions() {
        compose.onNodeWithText("Snippets").performClick()
        compose.onNodeWithContentDescription("New snippet").performClick()
        compose.onNodeWithText("New package").performClick()

        // Waits until the field is attached to the window, not just present, before its text is
        // set.
        compose.waitUntil(20_000) { view<EditText>(R.id.name_edit_text)?.isAttachedToWindow == true }
        compose.runOnUiThread { view<EditText>(R.id.name_edit_text)!!.setText("Ops") }
        compose.waitForIdle()
        compose.onAllNodes(hasClickAction() and hasContentDescription("Back").not()).onFirst().performClick()

        compose.waitUntil(20_000) { view<EditText>(R.id.name_edit_text) == null }
        compose.waitUntil(20_000) { packageRowText() == "Ops" }
        val created = ServiceContainer.getInstance().getSnippetPackageDBAdapter().getItemListWhichNotDeleted().single()
        assertEquals("Ops", created.label)
        // A package created from the add actions is stored under the personal vault key.
        assertEquals(VaultKeyId.personalVaultKeyId, created.vaultKeyId)
    }

    @Test
    fun blankNameOffersNoSave() {
        compose.onNodeWithText("Snippets").performClick()
        compose.onNodeWithContentDescription("New snippet").performClick()
        compose.onNodeWithText("New package").performClick()
        compose.waitUntil(20_000) { view<EditText>(R.id.name_edit_text)?.isAttachedToWindow == true }
        // The editor's view model is read through its static getInstance; the !! fails the test if
        // the editor has none.
        val editor = PackageEditorScreenViewModel.getInstance()!!

        // An empty name starts with save disabled.
        assertFalse(editor.isSaveEnabled.value)
        compose.runOnUiThread { view<EditText>(R.id.name_edit_text)!!.setText("Ops") }
        compose.waitForIdle()
        assertTrue(editor.isSaveEnabled.value)
        assertTrue(editor.hasUnsavedChanges.value)
        // A name made only of spaces counts as blank and disables save again.
        compose.runOnUiThread { view<EditText>(R.id.name_edit_text)!!.setText("   ") }
        compose.waitForIdle()
        assertFalse(editor.isSaveEnabled.value)
        // Save was never tapped, so the package table is still empty.
        assertEquals(emptyList<SnippetPackageDBModel>(), ServiceContainer.getInstance().getSnippetPackageDBAdapter().getItemListWhichNotDeleted())
    }
}
