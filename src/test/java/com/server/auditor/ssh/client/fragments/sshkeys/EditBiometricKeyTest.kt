package com.server.auditor.ssh.client.fragments.sshkeys

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.settle
import com.server.auditor.ssh.client.shownInList
import com.server.auditor.ssh.client.tapInForm
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Use a biometric key: its keychain row opens the biometric key editor on the stored key; a
 * new title saved from the top bar is stored and the editor closes to the list; the more menu's
 * delete, confirmed, deletes the key. At 411x891 the row of the hosts the key is attached to, tapped
 * at its centre, shows them all and its toggle hides them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditBiometricKeyTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /** The database is closed once the activity is gone too, so no later test reads this one's keys. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun after() {
            val field = SQLiteHelper::class.java.getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as SQLiteHelper?)?.close()
            field.set(null, null)
            ServiceContainer.reset()
        }
    }).around(compose)

    private val adapter get() = ServiceContainer.getInstance().sshKeyDBAdapter

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun root(): View = compose.activity.window.decorView

    /** Waits for [condition], running what the presenter posted to the main thread meanwhile. */
    private fun until(condition: () -> Boolean) =
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun row(label: String): View? =
        find(root()) { it is TextView && it.id == R.id.header_text && it.text.toString() == label }?.parent as View?

    private fun title(): EditText? = root().findViewById(R.id.key_title_edit)

    /** A biometric key as the generator stores it: a keystore alias, a public key, no private key. */
    private fun openStoredBiometricKey(label: String, before: (Long) -> Unit = {}): Long {
        val id = adapter.add(
            SshKeyDBModel(label, null, null, "ecdsa-sha2-nistp256 AAAA", "ECDSA", "hw_test", "2026-01-31 13:05:00")
        )
        before(id)
        compose.onNodeWithText("Keychain").performClick()
        until { row(label) != null }
        compose.runOnUiThread { row(label)!!.performClick() }
        until { title()?.text?.toString() == label }
        return id
    }

    @Test
    fun renameBiometricKeyInItsEditor() {
        val id = openStoredBiometricKey("laptop")

        compose.runOnUiThread { title()!!.setText("work laptop") }
        // The top bar's check button (after the more button; both are described "Save").
        compose.onAllNodesWithContentDescription("Save").onLast().performSemanticsAction(SemanticsActions.OnClick)

        until { adapter.getItemByLocalId(id).label == "work laptop" }
        until { row("work laptop") != null && title() == null }
    }

    @Test
    fun deleteBiometricKeyFromItsEditorMenu() {
        val id = openStoredBiometricKey("old")

        compose.onAllNodesWithContentDescription("Save").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Delete").performSemanticsAction(SemanticsActions.OnClick)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        compose.runOnUiThread {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        until { adapter.getItemByLocalId(id) == null }
        until { title() == null }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun attachedHostsOfABiometricKeyShow() {
        val db = ServiceContainer.getInstance()
        val hosts = listOf("web", "db")
        openStoredBiometricKey("laptop") { id ->
            val identityId = db.identityDBAdapter.add(IdentityDBModel("deploy", "", "deploy", null, id, false, null))
            hosts.forEachIndexed { i, host ->
                val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
                db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identityId))
                db.hostDBAdapter.add(HostDBModel().apply { title = host; address = "10.0.0.${i + 1}"; sshConfigId = configId })
            }
        }
        val list = { root().findViewById<View>(R.id.attached_list)!! }

        // Tapped, the row shows both hosts the key is attached to.
        compose.tapInForm(root().findViewById(R.id.attached_to_panel)!!)
        compose.settle { list().isShown && hosts.all { shownInList(list(), it) } }
        ScreenDump.png(compose.activity, File("target/biometric-key-editor.png"))

        compose.tapInForm(root().findViewById(R.id.attached_to_expand_toggle)!!)
        compose.settle { !list().isShown }
    }
}
