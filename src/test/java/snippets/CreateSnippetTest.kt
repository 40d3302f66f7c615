package snippets

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.settle
import com.server.auditor.ssh.client.shownInList
import com.server.auditor.ssh.client.typeKeys
import com.server.auditor.ssh.client.tapInForm
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.interactors.snippets.SnippetScriptStructureParser
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The snippets screen's add button opens the snippet editor; a snippet with a name, a script
 * and two variables put in at the caret, listed in the variables panel (after the default hosts'
 * picker too), is saved from the top bar, and its row opens the editor on it again, listing them,
 * where a new name is saved over the same snippet with its variables kept. A snippet with a
 * blank script is not saved; default hosts and a package picked from the editor are saved with the
 * snippet. At 411x891 the variable buttons, the default hosts' row and its clear button are tapped
 * at their centres.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateSnippetTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Each test opens a fresh local database: the helper is kept per process otherwise. */
    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun <T : android.view.View> view(id: Int): T? = compose.activity.findViewById(id)

    private fun waitForEditor() {
        compose.waitUntil(20_000) { view<EditText>(R.id.snippet_script_edit_text)?.isAttachedToWindow == true }
        compose.waitForIdle()
    }

    /** [id]'s view tapped at its centre, once the form has laid it out. */
    private fun tap(id: Int) {
        compose.settle(20) { view<android.view.View>(id) != null }
        compose.tapInForm(view(id)!!)
    }

    private fun save() {
        compose.onAllNodes(hasClickAction() and hasContentDescription("Back").not()).onFirst().performClick()
        compose.waitUntil(20_000) { view<EditText>(R.id.snippet_script_edit_text) == null }
    }

    private fun savedSnippets(): List<SnippetDBModel> =
        ServiceContainer.getInstance().getSnippetDBAdapter().getItemListWhichNotDeleted()

    private fun script(): EditText = view(R.id.snippet_script_edit_text)!!

    /** The add button opens the name input, whose Done puts the variable, typed key by key, at the caret. */
    private fun addVariable(name: String) {
        tap(R.id.add_snippet_variable_button)
        compose.typeKeys(view(R.id.create_snippet_variable_edit_text)!!, name)
        compose.runOnUiThread { view<EditText>(R.id.create_snippet_variable_edit_text)!!.onEditorAction(EditorInfo.IME_ACTION_DONE) }
        compose.waitForIdle()
    }

    /** With the script field tapped, the variables panel's list shows each of [names]. */
    private fun variablesListed(vararg names: String) {
        compose.tapInForm(script())
        compose.settle { names.all { shownInList(view(R.id.snippet_variables_recycler)!!, it) } }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun snippetWithVariablesIsSavedThenEdited() {
        ServiceContainer.getInstance().hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "10.0.0.1" })
        compose.onNodeWithText("Snippets").performClick()
        compose.onNodeWithContentDescription("New snippet").performClick()
        compose.onNodeWithText("New snippet").performClick()
        waitForEditor()

        compose.typeKeys(view(R.id.snippet_name_edit_text)!!, "copy a file")
        compose.typeKeys(script(), "cp ")
        // No selection: the add button opens the name input (its Cancel closes it), whose Done puts
        // the variable at the caret.
        tap(R.id.add_snippet_variable_button)
        tap(R.id.close_variable_creation_button)
        addVariable("from")
        compose.typeKeys(script(), " ")
        addVariable("to")
        assertEquals("cp <from> <to>", script().text.toString())
        // The panel lists both variables; after the default hosts' picker too.
        variablesListed("from", "to")
        ScreenDump.png(compose.activity, File("target/snippet-editor-variables.png"))
        pickDefaultHosts("web")
        variablesListed("from", "to")
        save()

        val created = savedSnippets().single()
        assertEquals("copy a file", created.title)
        assertEquals("cp <from> <to>", created.expression)
        assertEquals(
            listOf(
                SnippetScriptStructure(SnippetScriptStructureType.TEXT, "cp "),
                SnippetScriptStructure(SnippetScriptStructureType.VARIABLE, "from"),
                SnippetScriptStructure(SnippetScriptStructureType.TEXT, " "),
                SnippetScriptStructure(SnippetScriptStructureType.VARIABLE, "to"),
            ),
            SnippetScriptStructureParser.parse(created.scriptStructure)
        )

        // A long press selects the snippet's row (a tap runs it); the selection's Edit opens the editor on it.
        compose.runOnUiThread { findList()!!.getChildAt(1).performLongClick() }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Edit").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Edit").performClick()
        waitForEditor()
        assertEquals("copy a file", view<EditText>(R.id.snippet_name_edit_text)!!.text.toString())
        assertEquals("cp <from> <to>", script().text.toString())
        variablesListed("from", "to")
        compose.typeKeys(view(R.id.snippet_name_edit_text)!!, " again")
        save()

        val edited = savedSnippets().single()
        assertEquals(created.idInDatabase, edited.idInDatabase)
        assertEquals("copy a file again", edited.title)
        assertEquals(created.scriptStructure, edited.scriptStructure)
    }

    /** The default hosts' row opens the host picker; the tapped hosts come back as the snippet's defaults. */
    private fun pickDefaultHosts(vararg titles: String) {
        tap(R.id.default_hosts_picker_layout)
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(titles.first())).fetchSemanticsNodes().isNotEmpty() }
        titles.forEach { compose.onNodeWithText(it).performClick() }
        compose.onNode(hasText("Set as default") and hasClickAction()).performClick()
        waitForEditor()
        compose.waitUntil(20_000) { view<TextView>(R.id.default_hosts_picker)?.text?.toString()?.split(", ")?.toSet() == titles.toSet() }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun defaultHostsPickedInTheEditorAreSavedWithTheSnippet() {
        val webId = ServiceContainer.getInstance().hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "10.0.0.1" })
        ServiceContainer.getInstance().hostDBAdapter.add(HostDBModel().apply { title = "db"; address = "10.0.0.2" })
        compose.onNodeWithText("Snippets").performClick()
        compose.onNodeWithContentDescription("New snippet").performClick()
        compose.onNodeWithText("New snippet").performClick()
        waitForEditor()
        compose.runOnUiThread {
            view<EditText>(R.id.snippet_name_edit_text)!!.setText("uptime")
            view<EditText>(R.id.snippet_script_edit_text)!!.setText("uptime")
        }
        pickDefaultHosts("web", "db")
        // The package field says what it is.
        assertEquals("Select package", view<EditText>(R.id.package_name_edit)!!.hint.toString())
        ScreenDump.png(compose.activity, File("target/snippet-editor.png"))

        // The clear button drops both; then one host is picked and saved as the snippet's default host.
        tap(R.id.clear_defaults_image_button)
        compose.settle(20) { view<TextView>(R.id.default_hosts_picker)!!.text.isEmpty() && !view<android.view.View>(R.id.clear_defaults_image_button)!!.isShown }
        pickDefaultHosts("web")
        assertEquals("uptime", view<EditText>(R.id.snippet_script_edit_text)!!.text.toString())
        save()
        val snippet = savedSnippets().single()
        val hosts = ServiceContainer.getInstance().getSnippetHostDBAdapter().getItemList("snippet_id=${snippet.idInDatabase}")
        assertEquals(listOf(webId), hosts.map { it.hostId })
    }

    @Test
    fun packagePickedInTheEditorHoldsTheSnippet() {
        val deploy = ServiceContainer.getInstance().getSnippetPackageDBAdapter()
            .add(SnippetPackageDBModel("Deploy", false, VaultKeyId.personalVaultKeyId))
        compose.onNodeWithText("Snippets").performClick()
        compose.onNodeWithContentDescription("New snippet").performClick()
        compose.onNodeWithText("New snippet").performClick()
        waitForEditor()
        compose.runOnUiThread {
            view<EditText>(R.id.snippet_script_edit_text)!!.setText("make deploy")
            view<android.view.View>(R.id.package_selector_image_button)!!.performClick()
        }
        // The picker lists the vault's packages; the tapped one goes back to the editor.
        compose.waitUntil(20_000) { view<RecyclerView>(R.id.selection_recycler_view)?.childCount == 1 }
        compose.runOnUiThread { view<RecyclerView>(R.id.selection_recycler_view)!!.getChildAt(0).findViewById<android.view.View>(R.id.clickable_layout)!!.performClick() }
        waitForEditor()
        compose.waitUntil(20_000) { view<EditText>(R.id.package_name_edit)?.text?.toString() == "Deploy" }
        save()
        assertEquals(deploy, savedSnippets().single().packageId)
    }

    @Test
    fun snippetWithoutScriptIsNotSaved() {
        compose.onNodeWithText("Snippets").performClick()
        compose.onNodeWithContentDescription("New snippet").performClick()
        compose.onNodeWithText("New snippet").performClick()
        waitForEditor()
        compose.runOnUiThread {
            view<EditText>(R.id.snippet_name_edit_text)!!.setText("nothing to run")
            view<EditText>(R.id.snippet_script_edit_text)!!.setText("   ")
        }
        compose.onAllNodes(hasClickAction() and hasContentDescription("Back").not()).onFirst().performClick()
        compose.waitForIdle()

        // The editor stays open with the script field marked, and nothing is stored; typing clears the mark.
        assertEquals(
            "Required field",
            view<TextInputLayout>(R.id.snippet_script_edit_text_layout)!!.error?.toString()
        )
        assertEquals(emptyList<SnippetDBModel>(), savedSnippets())
        compose.typeKeys(script(), "uptime")
        assertEquals(null, view<TextInputLayout>(R.id.snippet_script_edit_text_layout)!!.error)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun backspaceAfterAVariableDeletesItWhole() {
        compose.onNodeWithText("Snippets").performClick()
        compose.onNodeWithContentDescription("New snippet").performClick()
        compose.onNodeWithText("New snippet").performClick()
        waitForEditor()
        compose.typeKeys(script(), "cp ")
        addVariable("from")
        assertEquals("cp <from>", script().text.toString())
        // One Backspace, as a keyboard deletes the character before the caret.
        compose.tapInForm(script())
        compose.runOnUiThread { script().onCreateInputConnection(EditorInfo())!!.deleteSurroundingText(1, 0) }
        compose.waitForIdle()
        assertEquals("cp ", script().text.toString())
    }

    private fun findList(): RecyclerView? = find(compose.activity.window.decorView)

    private fun find(view: android.view.View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
}
