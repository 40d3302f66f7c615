package keychain

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.di.ServiceContainer
import app.keygen2.SshKeyGenerator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.settle
import com.server.auditor.ssh.client.shownInList
import com.server.auditor.ssh.client.sshCertificate
import com.server.auditor.ssh.client.tapInForm
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Editing a key through the key editor as the keychain opens it: a key's row opens the key editor on the
 * stored key; a new label saved from the top bar is stored and the editor closes to the list, and
 * the key is deleted from the editor's more menu. At 411x891, tapped at their centres: a certificate
 * is added to a stored and to a pasted key and removed, the public key is copied, the attached
 * hosts are shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditSshKeyFromKeychainTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The database is closed once the activity is gone too, so no later test reads this one's keys;
     * and before it starts, so no earlier test's keys push this one's rows off the list.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = after()

        override fun after() {
            val field = SQLiteHelper::class.java.getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as SQLiteHelper?)?.close()
            field.set(null, null)
            ServiceContainer.reset()
        }
    }).around(compose)

    private val container get() = ServiceContainer.getInstance()

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun root(): View = compose.activity.window.decorView

    /** Waits for [condition], running what the presenter posted to the main thread meanwhile. */
    private fun until(timeoutMillis: Long, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** The keychain row (its whole row view) whose title is [label]. */
    private fun row(label: String): View? =
        find(root()) { it is TextView && it.id == R.id.header_text && it.text.toString() == label }?.parent as View?

    @Test
    fun editSshKeyInTheKeyEditor() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        val adapter = container.sshKeyDBAdapter
        val id = adapter.add(SshKeyDBModel("web", "", key.privateKey, key.publicKey).apply { keyType = "ECDSA" })

        compose.onNodeWithText("Keychain").performClick()
        until(20_000) { row("web") != null }
        compose.runOnUiThread { row("web")!!.performClick() }

        // The editor shows the stored key; its label is edited and saved from the top bar.
        val title = { root().findViewById<EditText>(R.id.edit_for_title_of_public_key) }
        until(10000) { title()?.text?.toString() == "web" }
        compose.runOnUiThread { title()!!.setText("web server") }
        // The check button, the top bar's one button without a description.
        val save = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        until(20_000) { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(save).performSemanticsAction(SemanticsActions.OnClick)

        until(10000) { adapter.getItemByLocalId(id).label == "web server" }
        // Saved, the editor closes back to the keychain, which lists the new label.
        until(10000) { row("web server") != null && title() == null }
    }

    /** The editor's more menu deletes the key after its confirmation, and the editor closes. */
    @Test
    fun deleteSshKeyFromTheKeyEditorMenu() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        val adapter = container.sshKeyDBAdapter
        val id = adapter.add(SshKeyDBModel("old", "", key.privateKey, key.publicKey).apply { keyType = "ECDSA" })
        compose.onNodeWithText("Keychain").performClick()
        until(20_000) { row("old") != null }
        compose.runOnUiThread { row("old")!!.performClick() }
        until(10000) { root().findViewById<EditText>(R.id.edit_for_title_of_public_key)?.text?.toString() == "old" }

        // The more button (its icon is described "Save" in the first commit) opens the menu.
        until(20_000) { compose.onAllNodesWithContentDescription("Save").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Save").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Delete").performSemanticsAction(SemanticsActions.OnClick)
        until(20_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        compose.runOnUiThread {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        until(10000) { adapter.getItemByLocalId(id) == null }
        until(10000) { root().findViewById<EditText>(R.id.edit_for_title_of_public_key) == null }
    }

    private fun <T : View> view(id: Int): T = root().findViewById(id)!!

    private fun clipboard() = compose.activity.getSystemService(ClipboardManager::class.java)!!

    private fun copy(text: String) = compose.runOnUiThread { clipboard().setPrimaryClip(ClipData.newPlainText("text", text)) }

    private fun clip(): String? = clipboard().primaryClip?.getItemAt(0)?.text?.toString()

    /** The roots of the windows shown (the activity's, a sheet's, a popup menu's). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>()
    }

    private fun shownInAWindow(match: (View) -> Boolean): View? =
        windows().asReversed().firstNotNullOfOrNull { find(it) { v -> match(v) && v.isShown } }

    /** A certificate pasted from the open key's add sheet, then removed from its menu. */
    private fun addAndRemoveACertificate(png: String? = null) {
        val certificate = sshCertificate()
        copy(certificate)
        compose.tapInForm(view(R.id.add_certificate_button))
        compose.settle { shownInAWindow { it.id == R.id.paste_ssh_certificate_from_clipboard_action } != null }
        compose.runOnUiThread { ScreenDump.tap(shownInAWindow { it.id == R.id.paste_ssh_certificate_from_clipboard_action }!!) }
        compose.settle { view<TextView>(R.id.certificate_material).text.toString() == certificate && view<View>(R.id.ssh_certificate_panel).isShown }
        assertFalse(view<View>(R.id.add_certificate_button).isShown)
        if (png != null) ScreenDump.png(compose.activity, File("target/$png"))

        compose.tapInForm(view(R.id.certificate_options))
        compose.settle { shownInAWindow { it is TextView && it.text.toString() == "Delete" } != null }
        compose.runOnUiThread { ScreenDump.tap(shownInAWindow { it is TextView && it.text.toString() == "Delete" }!!) }
        compose.settle { !view<View>(R.id.ssh_certificate_panel).isShown && view<View>(R.id.add_certificate_button).isShown }
        assertEquals("", view<TextView>(R.id.certificate_material).text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun storedKeysCertificatePublicKeyAndAttachedHosts() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        val id = container.sshKeyDBAdapter.add(SshKeyDBModel("web key", "", key.privateKey, key.publicKey).apply { keyType = "ECDSA" })
        val identityId = container.identityDBAdapter.add(IdentityDBModel("deploy", "", "deploy", id, null, false, null))
        val hosts = listOf("web", "db", "mail")
        hosts.forEachIndexed { i, host ->
            val configId = container.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
            container.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identityId))
            container.hostDBAdapter.add(HostDBModel().apply { title = host; address = "10.0.0.${i + 1}"; sshConfigId = configId })
        }

        compose.onNodeWithText("Keychain").performClick()
        until(20_000) { row("web key") != null }
        compose.runOnUiThread { row("web key")!!.performClick() }
        until(10000) { root().findViewById<EditText>(R.id.edit_for_title_of_public_key)?.text?.toString() == "web key" }

        // The attached hosts' row opens the list of the hosts that sign in with the key, all of them.
        compose.tapInForm(view(R.id.attached_to_panel))
        compose.settle { view<View>(R.id.attached_list).isShown && hosts.all { shownInList(view(R.id.attached_list), it) } }
        ScreenDump.png(compose.activity, File("target/ssh-key-editor-attached-hosts.png"))

        // The public key's row copies it.
        compose.tapInForm(view(R.id.public_key_layout))
        compose.settle { clip()?.trim() == key.publicKey.trim() }

        addAndRemoveACertificate("ssh-key-editor.png")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun pastedKeysCertificate() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        copy(key.privateKey)
        compose.onNodeWithText("Keychain").performClick()
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.add_to_keychain)).performClick()
        compose.onNodeWithText("New SSH key").performClick()
        compose.onNodeWithText("Paste key").performClick()
        // The editor stores the pasted key as it opens on it.
        compose.settle { container.sshKeyDBAdapter.itemListWhichNotDeleted.any { it.privateKey?.trim() == key.privateKey.trim() } }

        addAndRemoveACertificate()
    }
}
