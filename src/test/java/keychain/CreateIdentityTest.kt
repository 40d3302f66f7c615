package keychain

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.tapInForm
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Identities in the keychain: the add menu's identity item opens the identity editor, whose
 * save stores a keychain identity (listed on return); an identity's row opens it, a key picked in
 * the key picker is attached and saved with it; a blank username is refused. At 411x891 the key
 * row's attach and detach buttons are tapped at their centres, in a new and in an edited identity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateIdentityTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Before too: a database the last test's screens opened as they closed is not this test's. */
    @Before
    @After
    fun closeDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    private val identities get() = ServiceContainer.getInstance().identityDBAdapter

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun row(title: String): View? =
        find(compose.activity.window.decorView) { it is TextView && it.id == R.id.header_text && it.text.toString() == title }?.parent as View?

    private fun field(id: Int): EditText? = compose.activity.findViewById(id)

    private fun fill(title: String, username: String, password: String) = compose.runOnUiThread {
        field(R.id.title_edit_text)!!.setText(title)
        field(R.id.username_edit_text)!!.setText(username)
        field(R.id.password_edit_text)!!.setText(password)
    }

    private fun keyLabel(): String? = compose.activity.findViewById<TextView>(R.id.key_text_view)?.text?.toString()

    /** [id]'s button tapped at its centre, once the form has laid it out. */
    private fun tap(id: Int) {
        compose.waitUntil(30000) { compose.activity.findViewById<View>(id) != null }
        compose.tapInForm(compose.activity.findViewById(id)!!)
    }

    /** The key button opens the key picker; the tapped key comes back to the editor. */
    private fun attachKey(label: String) {
        tap(R.id.attach_key_button)
        compose.waitUntil(30000) { compose.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(label).performClick()
        // Back in the editor once the picker has gone from the screen.
        compose.waitUntil(30000) { keyLabel() == label && compose.onAllNodesWithText(label).fetchSemanticsNodes().isEmpty() }
    }

    private fun detachKey() {
        tap(R.id.detach_key_button)
        compose.waitUntil(30000) { keyLabel() == "" && compose.activity.findViewById<View>(R.id.detach_key_button)?.isShown == false }
    }

    private fun openNewIdentity() {
        compose.onNodeWithText("Keychain").performClick()
        compose.onNodeWithContentDescription("Add to keychain").performClick()
        compose.onNodeWithText("New identity").performClick()
        compose.waitUntil(30000) { field(R.id.username_edit_text) != null }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun createIdentityFromTheKeychain() {
        ServiceContainer.getInstance().sshKeyDBAdapter.add(SshKeyDBModel("deploy", "", "private", "ssh-ed25519 AAAA", "ED25519", null))
        openNewIdentity()
        fill("admin", "root", "secret")
        // A key attached and detached again leaves the identity without one.
        attachKey("deploy")
        detachKey()
        compose.onNodeWithContentDescription("Save").performClick()

        compose.waitUntil(30000) { row("admin") != null }
        val saved = identities.itemListWhichNotDeleted.single { it.title == "admin" }
        assertEquals(listOf("admin", "root", "secret", true, null), listOf(saved.title, saved.username, saved.password, saved.isVisible, saved.sshKeyId))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun editIdentityAndAttachAKey() {
        val key = ServiceContainer.getInstance().sshKeyDBAdapter.add(SshKeyDBModel("deploy", "", "private", "ssh-ed25519 AAAA", "ED25519", null))
        ServiceContainer.getInstance().sshKeyDBAdapter.add(SshKeyDBModel("spare", "", "private", "ssh-ed25519 BBBB", "ED25519", null))
        val id = identities.add(IdentityDBModel("root", "secret", "admin", true))
        val count = identities.itemListWhichNotDeleted.size

        compose.onNodeWithText("Keychain").performClick()
        compose.waitUntil(30000) { row("admin") != null }
        compose.runOnUiThread { row("admin")!!.performClick() }
        compose.waitUntil(30000) { field(R.id.username_edit_text)?.text?.toString() == "root" }
        compose.runOnUiThread { field(R.id.username_edit_text)!!.setText("deploy-user") }

        attachKey("spare")
        detachKey()
        attachKey("deploy")
        ScreenDump.png(compose.activity, File("target/identity-editor.png"))
        assertEquals("deploy-user", field(R.id.username_edit_text)!!.text.toString())
        compose.onNodeWithContentDescription("Save").performClick()

        compose.waitUntil(30000) { identities.getItemByLocalId(id).username == "deploy-user" }
        assertEquals(key, identities.getItemByLocalId(id).sshKeyId)
        assertEquals(count, identities.itemListWhichNotDeleted.size)
    }

    @Test
    fun blankUsernameIsRefused() {
        openNewIdentity()
        fill("admin", " ", "secret")
        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitForIdle()

        val usernameLayout = compose.activity.findViewById<TextInputLayout>(R.id.text_input_layout_username)
        assertEquals("Required field", usernameLayout!!.error?.toString())
        assertTrue(identities.itemListWhichNotDeleted.none { it.title == "admin" })
        assertNull(row("admin"))
    }
}
