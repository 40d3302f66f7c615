package editors

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * From the start: a new host's SSH section (the first commit's SSH config editor and its
 * presenter) takes a typed username and a hidden password, Mosh with its command, agent forwarding
 * (both labelled), three environment variables (the add button tapped, the screen's sheet) and a startup
 * snippet (the snippet picker); saved through the host saver, the host's editor shows them all again (every
 * variable listed, one removed by its close button, tapped), and the host connects to the loopback SSH server with the typed credentials.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the terminal measures its glyphs
class SaveHostSshSettingsAndConnectTest {

    @get:Rule(order = 0)
    val savers = SaversDatabase()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val db get() = ServiceContainer.getInstance()

    private fun <T : View> view(id: Int): T = compose.activity.findViewById(id)!!

    /** A field of the SSH section's credentials (the Telnet section's have the same ids). */
    private fun credential(id: Int): EditText = view<View>(R.id.ssh_identity_editor_layout).findViewById(id)!!

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** The snippet picker's row of [title]. */
    private fun row(title: String): View? =
        find(compose.activity.window.decorView) { it is TextView && it.id == R.id.header_text && it.text.toString() == title }
            ?.let { header -> generateSequence(header) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }

    /** Hosts of earlier tests in this JVM can push the row below the screen: scrolls the list to it. */
    private fun scrollTo(text: String) = compose.waitUntil(20_000) {
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    private fun save() = compose.onNode(hasClickAction() and !hasContentDescription("Back")
        and !hasContentDescription("Add host")).performClick()

    /** Adds an environment variable through the screen's sheet. */
    private fun addVariable(name: String, value: String) {
        compose.runOnUiThread { tapInForm(view(R.id.add_new_env_variable)) }
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput(name)
        compose.onNode(hasSetTextAction() and hasText("Value")).performTextInput(value)
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Name").fetchSemanticsNodes().isEmpty() }
    }

    /** The environment variables' rows as shown ("NAME=value"); null for a row not laid out. */
    private fun variableRows(): List<String?> = view<RecyclerView>(R.id.variables_list).let { list ->
        (0 until (list.adapter?.itemCount ?: 0)).map {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.value_text_view)?.text?.toString()
        }
    }

    @Test
    fun hostIsSavedWithItsSshSettingsAndConnects() {
        val alias = "host-${System.nanoTime()}" // a rerun in this JVM finds the earlier host and snippet
        val greeting = "a-$alias"
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val snippet = db.snippetDBAdapter.add(SnippetDBModel(greeting, "echo hi"))
            compose.onNodeWithText("Hosts").performClick()
            compose.onNodeWithContentDescription("Add host").performClick()
            compose.onNodeWithText("New Host").performClick()
            compose.onNodeWithText("New Host").assertExists()
            compose.runOnUiThread {
                view<EditText>(R.id.alias_edit_text).setText(alias)
                view<EditText>(R.id.host_edit_text).setText("127.0.0.1")
                view<EditText>(R.id.port_edit_text).setText(server.port().toString())
                credential(R.id.username_edit_text).setText(LoopbackSshServer.USER)
                credential(R.id.password_edit_text).setText(LoopbackSshServer.PASSWORD)
                view<CheckBox>(R.id.checkbox_use_mosh).performClick()
                view<EditText>(R.id.mosh_command_edit_text).setText("mosh-server new")
                view<CheckBox>(R.id.checkbox_use_agent_forwarding).performClick()
            }
            addVariable("LANG", "C")
            addVariable("TZ", "UTC")
            addVariable("EDITOR", "vi")

            // The snippet picker replaces the editor, which is made anew on the way back.
            compose.runOnUiThread { view<View>(R.id.ssh_attach_snippet_button).performClick() }
            compose.waitUntil(20_000) { row(greeting) != null }
            compose.waitForIdle() // the picker takes the tap once its screen collects the list's answers
            compose.runOnUiThread { row(greeting)!!.performClick() }
            compose.waitForIdle()
            compose.waitUntil(20_000) { runCatching { view<TextView>(R.id.ssh_snippet_text_view).text.toString() }.getOrNull() == greeting }
            save()
            scrollTo(alias)

            val hostId = db.hostDBAdapter.itemListWhichNotDeleted.single { it.title == alias }.idInDatabase
            compose.onNodeWithText(alias).performClick()
            waitFor("Edit Host")
            compose.waitUntil(20_000) { runCatching { credential(R.id.username_edit_text).text.toString() }.getOrNull() == LoopbackSshServer.USER }
            assertEquals(LoopbackSshServer.PASSWORD, credential(R.id.password_edit_text).text.toString())
            assertTrue(credential(R.id.password_edit_text).transformationMethod is PasswordTransformationMethod)
            assertEquals("Mosh", view<CheckBox>(R.id.checkbox_use_mosh).text.toString())
            assertEquals("Agent forwarding", view<CheckBox>(R.id.checkbox_use_agent_forwarding).text.toString())
            assertEquals(true, view<CheckBox>(R.id.checkbox_use_mosh).isChecked)
            assertEquals("mosh-server new", view<EditText>(R.id.mosh_command_edit_text).text.toString())
            assertEquals(true, view<CheckBox>(R.id.checkbox_use_agent_forwarding).isChecked)
            assertEquals(greeting, view<TextView>(R.id.ssh_snippet_text_view).text.toString())
            runCatching { compose.waitUntil(20_000) { variableRows() == listOf("LANG=C", "TZ=UTC", "EDITOR=vi") } }
            assertEquals(listOf("LANG=C", "TZ=UTC", "EDITOR=vi"), variableRows())
            assertEquals(snippet, db.sshConfigDBAdapter.getItemByLocalId(db.hostDBAdapter.getItemByLocalId(hostId).sshConfigId).startupSnippetId)

            // A variable removed; Mosh off (the stand-in can't carry a session), the host connects over SSH as the typed user.
            compose.runOnUiThread {
                tapInForm(view<RecyclerView>(R.id.variables_list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.close_button)!!)
                view<CheckBox>(R.id.checkbox_use_mosh).performClick()
            }
            compose.waitUntil(20_000) { variableRows() == listOf("LANG=C", "EDITOR=vi") }
            save()
            scrollTo(alias)
            assertEquals(listOf("LANG", "EDITOR"), db.hostMapper2.getHostById(hostId)!!.safeSshProperties.environmentVariables.let {
                org.json.JSONObject(it).keys().asSequence().toList() })
            val hostKey = server.sshd.keyPairProvider.loadKeys(null).iterator().next().public
            db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port()}", PublicKeyEntry.toString(hostKey)))
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(db.hostMapper2.getHostById(hostId)!!) { ids.add(it) }
            LoopbackSshServer.waitFor("a connected session") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }
}
