/*
 * Runs the real app in Robolectric and reaches the key editor the way a user does: it opens the
 * Keychain, waits for the stored key's row and clicks it. Keys are generated, re-encrypted with a
 * passphrase and stored through the container's SSH key adapter before the UI is touched. Views
 * are then found by id or by text in the decor view tree. Because work runs on background threads
 * and on the Compose and main-looper clocks, until polls in real time while advancing both clocks.
 * A rule chain resets the database helper and service container around each activity, so every
 * test starts with an empty store.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import app.keygen2.SshKeyGenerator
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.Keygen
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
import java.time.Duration

/**
 * Through the key editor as the keychain opens it: an encrypted key asks for its
 * passphrase; the editor's validate button refuses a wrong one (CheckKeyEncryptedJob) and, with
 * the right one, shows the passphrase as accepted and the key's public key. An encrypted key stored
 * with its passphrase opens decrypted with it, showing its fingerprint (ValidateKeyPasswordJob).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CheckSshKeyPassphraseTest {

    /**
     * Not a rule by itself; it is wrapped by the chain below so the reset runs around the
     * activity's whole life.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Also runs before the activity starts, so state left by an earlier test class is dropped
        // first.
        override fun before() = after()

        override fun after() {
            val field = SQLiteHelper::class.java.getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as SQLiteHelper?)?.close()
            field.set(null, null)
            ServiceContainer.reset()
        }
    }).around(compose)

    /**
     * Depth-first search that returns the first matching view in pre-order, or null when none
     * matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun root(): View = compose.activity.window.decorView

    /** Polls in real time (20 s at most, or [millis]), letting the screens' clocks run meanwhile. */
    private fun until(millis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            // The condition is tested before the deadline, so a condition already true returns at
            // once. Past the deadline, check throws IllegalStateException with the timeout in the
            // message.
            check(System.currentTimeMillis() < end) { "not reached in $millis ms" }
            Thread.sleep(50)
            // Advances the Compose clock and the main looper by the same 50 ms slept in real time,
            // so delayed posts and animations progress while background work runs.
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.waitForIdle()
        }
    }

    /**
     * The label's TextView sits inside the clickable row, so its parent is returned; null until
     * the list shows the label.
     */
    private fun row(label: String): View? =
        find(root()) { it is TextView && it.id == R.id.header_text && it.text.toString() == label }?.parent as View?

    private fun <T : View> view(id: Int): T? = root().findViewById(id)

    /**
     * Setting the text and clicking must happen on the UI thread.
     */
    private fun validate(passphrase: String) = compose.runOnUiThread {
        view<EditText>(R.id.edit_for_passphrase)!!.setText(passphrase)
        view<View>(R.id.validate_passphrase_button)!!.performClick()
    }

    @Test
    fun checkSshKeyPassphraseInTheKeyEditor() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        // Re-encrypts the fresh private key, which had no passphrase (null), with "secret".
        val locked = Keygen.resetPrivateKeyPassword(key.privateKey, null, "secret").privateKey
        // Stored with an empty passphrase field, so the editor has to ask for one.
        ServiceContainer.getInstance().sshKeyDBAdapter
            .add(SshKeyDBModel("locked", "", locked, "").apply { keyType = "ECDSA" })

        compose.onNodeWithText("Keychain").performClick()
        // The first Keychain load gets 60 s rather than the default 20 s.
        until(60_000) { row("locked") != null }
        compose.runOnUiThread { row("locked")!!.performClick() }
        until { view<View>(R.id.passphrase_layout)?.visibility == View.VISIBLE }

        validate("wrong")
        val error = compose.activity.getString(R.string.ssh_key_incorrect_passphrase_error)
        // The error is compared with the app's own string resource, so the wording can change
        // without breaking the test.
        until { view<TextInputLayout>(R.id.layout_edit_passphrase)?.error?.toString() == error }

        validate("secret")
        until { view<TextView>(R.id.passphrase_readonly_value)?.text?.toString() == "secret" }
        // After the right passphrase, the earlier error is cleared.
        assertEquals(null, view<TextInputLayout>(R.id.layout_edit_passphrase)!!.error)
        // Trimmed, since the two sides may differ in trailing whitespace.
        until { view<TextView>(R.id.ssh_public_key_value)?.text?.toString()?.trim() == key.publicKey.trim() }
    }

    @Test
    fun keyStoredWithItsPassphraseOpensWithItsFingerprint() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        // The whole result is kept so its fingerprint can be compared later.
        val locked = Keygen.resetPrivateKeyPassword(key.privateKey, null, "secret")
        ServiceContainer.getInstance().sshKeyDBAdapter
            .add(SshKeyDBModel("kept", "secret", locked.privateKey, locked.publicKey).apply { keyType = "ECDSA" })

        compose.onNodeWithText("Keychain").performClick()
        until(60_000) { row("kept") != null }
        compose.runOnUiThread { row("kept")!!.performClick() }
        // The opened key shows the fingerprint from the re-encryption result in this view.
        until { view<TextView>(R.id.private_key_item_time)?.text?.toString() == locked.fingerprint }
    }
}
