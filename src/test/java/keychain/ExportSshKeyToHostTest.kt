package keychain

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import app.keygen2.SshKeyGenerator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.server.shell.ProcessShellFactory
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

/**
 * Install a key on a host: the key editor's export button opens the share sheet, whose
 * "Export to host" opens the host selector; the picked host opens the exporter, whose export runs
 * over an SSH command session and appends the key to the host user's ~/.ssh/authorized_keys (the
 * server's commands run with a temporary HOME), and the exporter closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ExportSshKeyToHostTest {

    val compose = createAndroidComposeRule<MainActivity>()
    private val server = LoopbackSshServer(null)
    private val home: File = Files.createTempDirectory("home").toFile()

    /** The database is closed before the test too, so no earlier test's keys push its row off the keychain list. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = closeDatabase()

        override fun after() {
            server.close()
            home.deleteRecursively()
            closeDatabase()
        }

        private fun closeDatabase() {
            val field = SQLiteHelper::class.java.getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as SQLiteHelper?)?.close()
            field.set(null, null)
            ServiceContainer.reset()
        }
    }).around(compose)

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun root(): View = compose.activity.window.decorView

    private fun until(timeoutMillis: Long, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun row(label: String): View? =
        find(root()) { it is TextView && it.id == R.id.header_text && it.text.toString() == label }?.parent as View?

    /** Opens the host selector of a new stored key, from the keychain, with the server's saved host in [group]; returns the key. */
    private fun openHostSelector(group: Long? = null): com.valmenex.termius.libtermius.SshKey {
        server.sshd.setCommandFactory { channel, command ->
            ProcessShellFactory(command, "/bin/sh", "-c", "HOME='${home.path}'; export HOME; $command").createShell(channel)
        }
        val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
        val hosts = ServiceContainer.getInstance().hostDBAdapter
        if (group != null) hosts.editByLocalId(hostId, hosts.getItemByLocalId(hostId).apply { groupId = group })
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        ServiceContainer.getInstance().sshKeyDBAdapter
            .add(SshKeyDBModel("deploy", "", key.privateKey, key.publicKey).apply { keyType = "ECDSA" })

        compose.onNodeWithText("Keychain").performClick()
        until(60_000) { row("deploy") != null }
        compose.runOnUiThread { row("deploy")!!.performClick() }
        until(10000) { root().findViewById<View>(R.id.export_public_key_button) != null }
        compose.runOnUiThread { root().findViewById<View>(R.id.export_public_key_button)!!.performClick() }
        until(20_000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.export_to_host_action) != null }
        compose.runOnUiThread { ShadowDialog.getLatestDialog().findViewById<View>(R.id.export_to_host_action)!!.performClick() }
        return key
    }

    /** Opens the exporter of a new stored key for the server's saved host, from the keychain; returns the key. */
    private fun openExporter(): com.valmenex.termius.libtermius.SshKey {
        val key = openHostSelector()

        // The host selector lists the saved host; picking it opens the exporter for it.
        until(10000) { compose.onAllNodesWithText("loopback").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("loopback").performClick()
        until(10000) { root().findViewById<View>(R.id.export_button) != null }
        return key
    }

    @Test
    fun exportSshKeyToHost() {
        val key = openExporter()
        compose.runOnUiThread { root().findViewById<View>(R.id.export_button)!!.performClick() }

        val authorizedKeys = File(home, ".ssh/authorized_keys")
        until(20000) { authorizedKeys.exists() && authorizedKeys.readText().isNotBlank() }
        val entry = PublicKeyEntry.parsePublicKeyEntry(authorizedKeys.readLines().first { it.isNotBlank() })
        val expected = PublicKeyEntry.parsePublicKeyEntry(key.publicKey.trim())
        assertTrue(KeyUtils.compareKeys(expected.resolvePublicKey(null, emptyMap(), null), entry.resolvePublicKey(null, emptyMap(), null)))
        // A finished export closes the exporter.
        until(10000) { root().findViewById<View>(R.id.export_button) == null }
    }

    /** In a group two levels down the selector is titled with that group, and back goes up to its parent. */
    @Test
    fun nestedGroupIsTitledAndBackGoesToItsParent() {
        val groups = ServiceContainer.getInstance().groupDBAdapter
        val web = groups.add(GroupDBModel("web"))
        val prod = groups.add(GroupDBModel("prod").apply { parentGroupId = web })
        openHostSelector(prod)
        until(10000) { compose.onAllNodesWithText("web").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("web").performClick()
        until(10000) { compose.onAllNodesWithText("prod").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("prod").performClick()
        // Inside prod the bar names prod, not the top group.
        until(10000) { compose.onAllNodesWithText("web").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("prod").assertExists()
        compose.onNodeWithText("loopback").assertExists()

        // Back goes up to web, which lists prod again.
        compose.onNodeWithContentDescription("Back").performClick()
        until(10000) { compose.onAllNodesWithText("web").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("prod").assertExists()
    }

    /** A command that fails on the host (no such user to install the key for) leaves the exporter open, its user field marked. */
    @Test
    fun failedExportMarksTheUserField() {
        openExporter()
        compose.runOnUiThread {
            root().findViewById<android.widget.EditText>(R.id.edit_text_ssh_exp_s1)!!.setText("no-such-user-q7")
            root().findViewById<View>(R.id.export_button)!!.performClick()
        }
        val layout = { root().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout_ssh_exp_s1) }
        until(20000) { layout()?.error != null }
        assertTrue(root().findViewById<View>(R.id.export_button)!!.isEnabled)
        assertTrue(!File(home, ".ssh/authorized_keys").exists())
    }
}
