package keychain

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import app.di.ServiceContainer
import app.keygen2.SshKeyGenerator
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.settle
import com.server.auditor.ssh.client.sshCertificate
import com.server.auditor.ssh.client.sshKeyPair
import com.server.auditor.ssh.client.tapInForm
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Pasting a key through the keychain's add menu: its paste items open the key editor with the clipboard's
 * text; text that is no key (or no certificate) opens the paste screen with it, where it is mended
 * and validated, and the editor takes the result back. A pasted key is stored with the public key
 * read from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasteSshKeyFromKeychainTest {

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

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun root(): View = compose.activity.window.decorView

    /** Waits for [condition], letting the screens' transitions and what the presenters posted run meanwhile. */
    private fun until(timeoutMillis: Long, condition: () -> Boolean) {
        repeat((timeoutMillis / 100).toInt()) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
        }
        check(condition()) { "not reached in $timeoutMillis ms" }
    }

    private fun copy(text: String) = compose.runOnUiThread {
        compose.activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("key", text))
    }

    private fun addMenuItem(label: String) {
        compose.onNodeWithText("Keychain").performClick()
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.add_to_keychain)).performClick()
        // The add sheet's new SSH key / new certificate item opens the sheet that holds the item.
        compose.onNodeWithText(if (label == "Paste certificate") "New certificate" else "New SSH key").performClick()
        compose.onNodeWithText(label).performClick()
    }

    private fun <T : View> view(id: Int): T? = root().findViewById(id)

    private fun keys() = ServiceContainer.getInstance().sshKeyDBAdapter.itemListWhichNotDeleted

    private fun clip(): String? =
        compose.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()

    /** The key's type and base64 blob, without a comment. */
    private fun blob(publicKey: String?) = publicKey.orEmpty().trim().split(" ").take(2)

    /**
     * An Ed25519 and an RSA private key pasted through the keychain's add menu are stored with the
     * public key `ssh-keygen -y` gives, which the editor's public key row copies (at 411x891, tapped at
     * its centre).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun pastedKeysAreStoredWithTheirPublicKeys() {
        for (type in listOf("ed25519", "rsa")) {
            val (privateKey, publicKey) = sshKeyPair(type)
            copy(privateKey)
            addMenuItem("Paste key")
            compose.settle { keys().any { it.privateKey == privateKey } }
            assertEquals(blob(publicKey), blob(keys().single { it.privateKey == privateKey }.publicKey))

            compose.tapInForm(view(R.id.public_key_layout)!!)
            compose.settle { blob(clip()) == blob(publicKey) }
            ScreenDump.png(compose.activity, File("target/pasted-$type-key.png"))
            compose.onNodeWithContentDescription(compose.activity.getString(R.string.content_description_back)).performTouchInput { click() }
            compose.settle { view<View>(R.id.public_key_layout) == null }
        }
    }

    @Test
    fun pastedTextThatIsNoKeyIsMendedOnThePasteScreenAndStored() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        val cut = key.privateKey.trim().lines().let { it.take(it.size / 2) }.joinToString("\n")
        copy(cut)
        addMenuItem("Paste key")

        // The editor refuses the cut key and opens the paste screen with it.
        until(10000) { view<EditText>(R.id.edit_for_private_key)?.text?.toString() == cut }
        compose.runOnUiThread {
            view<EditText>(R.id.edit_for_private_key)!!.setText(key.privateKey)
            view<View>(R.id.validate_private_key)!!.performClick()
        }

        // The valid key goes back to the editor, which stores it with the public key read from it.
        until(10000) { keys().any { it.privateKey == key.privateKey } }
        val stored = keys().single { it.privateKey == key.privateKey }
        assertEquals(key.publicKey.trim(), stored.publicKey.trim())
        until(10000) { view<EditText>(R.id.edit_for_private_key) == null }
    }

    /** Text that stays no key is refused with a note, until saved anyway; then it is stored as it is. */
    @Test
    fun aPastedTextThatIsNoKeyIsRefusedUntilSavedAnyway() {
        copy("no key at all")
        addMenuItem("Paste key")
        until(10000) { view<View>(R.id.validate_private_key) != null }
        compose.runOnUiThread { view<View>(R.id.validate_private_key)!!.performClick() }
        until(20_000) { view<TextInputLayout>(R.id.input_layout_for_private_key)?.error != null }
        assert(keys().none { it.privateKey == "no key at all" })

        compose.runOnUiThread {
            assertEquals(View.VISIBLE, view<View>(R.id.save_anyway)!!.visibility)
            view<View>(R.id.save_anyway)!!.performClick()
        }
        until(10000) { keys().any { it.privateKey == "no key at all" && it.publicKey.isNullOrEmpty() } }
    }

    /** Leaving the paste screen of a pasted key stores nothing and closes the editor the paste opened. */
    @Test
    fun aPasteLeftOnThePasteScreenClosesTheKeyEditor() {
        copy("no key at all")
        addMenuItem("Paste key")
        until(10000) { view<View>(R.id.validate_private_key) != null }
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.content_description_back)).performClick()

        until(10000) { view<View>(R.id.validate_private_key) == null && view<View>(R.id.edit_for_title_of_public_key) == null }
        assert(keys().none { it.privateKey == "no key at all" })
    }

    @Test
    fun pastedTextThatIsNoCertificateIsMendedOnThePasteScreen() {
        val certificate = sshCertificate()
        copy("ssh-ed25519 not a certificate")
        addMenuItem("Paste certificate")
        until(10000) { view<EditText>(R.id.edit_for_certificate)?.text?.toString() == "ssh-ed25519 not a certificate" }
        compose.runOnUiThread { view<View>(R.id.validate_certificate)!!.performClick() }
        until(20_000) { view<TextInputLayout>(R.id.input_layout_for_certificate)?.error != null }

        compose.runOnUiThread {
            view<EditText>(R.id.edit_for_certificate)!!.setText(certificate)
            view<View>(R.id.validate_certificate)!!.performClick()
        }
        // The editor takes the certificate back and shows it.
        until(10000) { (view<TextView>(R.id.certificate_material))?.text?.toString() == certificate }
    }
}
