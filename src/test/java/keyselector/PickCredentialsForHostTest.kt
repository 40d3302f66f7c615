/*
 * Drives the new host editor into the credentials picker, checks the picker's list, sort and
 * search, and checks that a picked key comes back to the editor and is saved as the host's
 * identity. Keys are written straight through `sshKeyDBAdapter` or pasted through the picker's
 * menu. The saved host is then followed through its SSH config and identity to the key id. `view`
 * reads Android views through the activity scenario, and `top` compares the on-screen positions of
 * list rows to prove their order. `@After` clears the database singleton, the service container
 * and the stored picker sort, so one test's sort choice does not order the next test's list.
 */
package keyselector

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.settle
import com.server.auditor.ssh.client.sshKeyPair
import com.server.auditor.ssh.client.tapInForm
import com.server.auditor.ssh.client.typeKeys
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Pick credentials for a host: the new host editor's key button opens the credentials
 * picker, which lists the vault's keys (sorted by its top bar's sort menu, narrowed by its search); a tapped key goes back to
 * the editor and is saved as the host's SSH identity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PickCredentialsForHostTest {

    /**
     * Order 0 makes this the outer rule: it is set up before the compose rule launches the
     * activity and torn down after the activity is gone.
     */
    @get:Rule(order = 0)
    val savers = editors.SaversDatabase()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun closeDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
        // `commit` writes the removal synchronously, so it is done before the next test reads the
        // sort.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().remove("termius_ssh_key_picker_sort_type").commit()
    }

    /**
     * `onActivity` runs the block on the main thread; the view is captured there and returned.
     * `!!` fails the test if no view has the id.
     */
    private fun <T : View> view(id: Int): T {
        var view: T? = null
        compose.activityRule.scenario.onActivity { view = it.findViewById(id) }
        return view!!
    }

    /**
     * The top edge of the node's bounds in the root: a smaller value means the row sits higher on
     * screen.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun pickedKeyIsSavedWithTheHost() {
        val keys = ServiceContainer.getInstance().sshKeyDBAdapter
        keys.add(SshKeyDBModel("web", "", "private", "ssh-rsa AAAA", "RSA", null))
        // `add` returns the new row's id, kept to compare with the identity's key id at the end.
        val deploy = keys.add(SshKeyDBModel("deploy", "", "private", "ssh-ed25519 AAAA", "ED25519", null))

        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(R.id.host_edit_text)!!.setText("10.0.0.53") }
        compose.activityRule.scenario.onActivity { it.findViewById<View>(R.id.attach_key_button)!!.performClick() }
        compose.waitForIdle()

        compose.waitUntil(20_000) { compose.onAllNodesWithText("web").fetchSemanticsNodes().isNotEmpty() }
        // Under the starting name sort, "deploy" sorts before "web", so its top is smaller.
        assertTrue(top("deploy") < top("web"))
        // The top bar's sort menu orders the list (here by name, Z-A).
        compose.onNodeWithContentDescription("Name (A-Z)").performClick()
        compose.onNodeWithText("Name (Z-A)").performClick()
        compose.waitUntil(20_000) { top("web") < top("deploy") }
        // Its search field narrows the list to the keys whose label holds the query.
        compose.onNodeWithContentDescription("Search keys").performClick()
        // After the search opens, the search field is the only node taking text input, so `onNode`
        // finds exactly one.
        compose.onNode(hasSetTextAction()).performTextInput("dep")
        // "dep" is held only by "deploy", so the list is narrowed once no "web" node is left.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("web").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("deploy").performClick()

        compose.waitUntil(20_000) { compose.onAllNodesWithText("New Host").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        assertEquals("deploy", view<TextView>(R.id.attached_key_info).text.toString())
        // The editor's save is found as the one clickable node that is neither back nor add host;
        // `onNode` fails if more than one matches.
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("10.0.0.53").fetchSemanticsNodes().isNotEmpty() }

        val db = ServiceContainer.getInstance()
        // Host to SSH config, config to identity link, identity to key: the identity's `sshKeyId`
        // must be the id of "deploy".
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.53" }
        val identityId = db.sshConfigIdentityDBAdapter.findItemBySshConfigId(host.sshConfigId).identityId
        assertEquals(deploy, db.identityDBAdapter.getItemByLocalId(identityId).sshKeyId)
    }

    /** A Compose control, touched at its centre. */
    private fun tap(text: String) = compose.onNodeWithText(text).performTouchInput { click() }

    /**
     * The picker's New SSH key > Paste (at 411x891, touched at the centres, the address typed key by
     * key): the key editor stores the clipboard's key with the public key `ssh-keygen -y` gives; its
     * save goes back to the picker, which lists the key at once; picked, it is saved with the host.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun keyPastedInThePickerIsListedPickedAndSavedWithTheHost() {
        val (privateKey, publicKey) = sshKeyPair("ed25519")
        compose.runOnUiThread {
            compose.activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("key", privateKey))
        }
        tap("Hosts")
        compose.onNodeWithContentDescription("Add host").performTouchInput { click() }
        tap("New Host")
        compose.settle { compose.activity.findViewById<View>(R.id.host_edit_text) != null }
        // `typeKeys` enters the address key by key, rather than setting the field's text directly
        // as the first test does.
        compose.typeKeys(view(R.id.host_edit_text), "10.0.0.54")
        compose.tapInForm(view(R.id.attach_key_button))
        // The empty-vault note shows the picker has opened, and that it holds no keys before the
        // paste.
        compose.settle { compose.onAllNodesWithText("No keys in this vault").fetchSemanticsNodes().isNotEmpty() }
        tap("New SSH key")
        tap("Paste")

        val keys = ServiceContainer.getInstance().sshKeyDBAdapter
        // Both sides are trimmed, so whitespace at the ends of the stored key does not stop the
        // match.
        compose.settle { keys.itemListWhichNotDeleted.any { it.privateKey.trim() == privateKey.trim() } }
        val key = keys.itemListWhichNotDeleted.single { it.privateKey.trim() == privateKey.trim() }
        // Only the first two space-separated fields, the key type and base64 blob, are compared,
        // so a trailing comment in either public key does not matter.
        assertEquals(publicKey.split(" ").take(2), key.publicKey.trim().split(" ").take(2))
        // The key editor's save is matched as a clickable button with no content description,
        // which leaves out icon buttons that carry one, such as back.
        val save = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        compose.settle { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(save).performTouchInput { click() }

        // Both halves are needed: the note gone and the key's label shown mean the picker's list
        // already holds the new key.
        compose.settle { compose.onAllNodesWithText("No keys in this vault").fetchSemanticsNodes().isEmpty() &&
            compose.onAllNodesWithText(key.label).fetchSemanticsNodes().isNotEmpty() }
        ScreenDump.png(compose.activity, File("target/picker-pasted-key.png"))
        tap(key.label)
        compose.settle { compose.onAllNodesWithText("New Host").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(key.label, view<TextView>(R.id.attached_key_info).text.toString())
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performTouchInput { click() }
        compose.settle { compose.onAllNodesWithText("10.0.0.54").fetchSemanticsNodes().isNotEmpty() }

        val db = ServiceContainer.getInstance()
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.54" }
        val identityId = db.sshConfigIdentityDBAdapter.findItemBySshConfigId(host.sshConfigId).identityId
        // The identity saved with the host points at the pasted key's database id.
        assertEquals(key.idInDatabase, db.identityDBAdapter.getItemByLocalId(identityId).sshKeyId)
    }

    /**
     * Opens the picker from a new host with no address typed and no keys stored, so the picker
     * shows its empty state.
     */
    private fun openPicker() {
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity { it.findViewById<View>(R.id.attach_key_button)!!.performClick() }
        compose.waitForIdle()
    }

    /** The picker's actions (KeySelectorActionsList): new SSH key's menu (NewSshKeyPopupMenu), whose generate item opens the key generator. */
    @Test
    fun addMenuOpensTheKeyGenerator() {
        openPicker()
        compose.onNodeWithText("No keys in this vault").assertExists()
        compose.onNodeWithText("Generate biometric key").assertExists()
        compose.onNodeWithText("New SSH key").performClick()
        compose.onNodeWithText("Paste").assertExists()
        compose.onNodeWithText("Import a key file").assertExists()
        compose.onNodeWithText("Generate").performClick()
        // The generator is recognised by its title field. It may take longer to appear than the
        // other screens, hence 30 seconds.
        compose.waitUntil(30000) { compose.activity.findViewById<EditText>(R.id.title_gen_key) != null }
    }

    /** New certificate's menu (NewCertificatePopupMenu): paste opens the key editor with the clipboard's certificate (refused here, so on its paste screen). */
    @Test
    fun certificateMenuPastesTheClipboard() {
        openPicker()
        compose.runOnUiThread {
            // Text that is not a certificate, so the editor refuses it and keeps it on its paste
            // screen.
            compose.activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("c", "ssh-ed25519 not a certificate"))
        }
        compose.onNodeWithText("New certificate").performClick()
        compose.onNodeWithText("Paste").performClick()
        // The certificate field holding the exact clipboard text shows the paste screen opened
        // with it.
        compose.waitUntil(20_000) {
            compose.activity.findViewById<EditText>(R.id.edit_for_certificate)?.text?.toString() == "ssh-ed25519 not a certificate"
        }
    }
}
