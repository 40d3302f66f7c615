/*
 * Drives the real app's key editor in Robolectric and answers its file picker with in-memory
 * content. importFrom registers text for a content Uri, clicks an editor button, and clicks an
 * item of the bottom sheet it opens. It then waits for the activity to start the picker and
 * returns RESULT_OK with that Uri as the picker's answer. The editor is reached either from a
 * stored key's Keychain row or by pasting a certificate from the clipboard as a new certificate.
 * Results are read back from the editor's views or from the database. until polls in real time
 * while advancing the Compose and main-looper clocks, and a rule chain resets the database and
 * container around each activity.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import app.keygen2.SshKeyGenerator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.sshCertificate
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog

/**
 * Importing in the key editor: its add certificate sheet's import reads the picked file's certificate
 * into the editor (ImportKeyResultJob); an editor holding a certificate alone imports the picked
 * file's private key, which is stored with its public key and the certificate (ImportKeyFileJob).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ImportKeyFileInKeyEditorTest {

    /**
     * Wrapped by the chain below rather than a rule itself, so the reset surrounds the activity's
     * whole life.
     */
    val compose = createAndroidComposeRule<MainActivity>()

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

    /**
     * A getter, so each use reads the current container; a reset replaces it.
     */
    private val container get() = ServiceContainer.getInstance()

    /**
     * Depth-first search returning the first match in pre-order, or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun root(): View = compose.activity.window.decorView

    private fun <T : View> view(id: Int): T? = root().findViewById(id)

    /** Polls in real time (20 s at most, or [millis]), letting the screens' clocks run meanwhile. */
    private fun until(millis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            // The condition is tested first, so a true condition returns at once; past the
            // deadline check throws with the timeout in its message.
            check(System.currentTimeMillis() < end) { "not reached in $millis ms" }
            Thread.sleep(50)
            // Moves the Compose clock and the main looper on by the 50 ms slept, so delayed UI
            // work and animations progress.
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.waitForIdle()
        }
    }

    /** Clicks [button], then [item] of the bottom sheet it opens, and answers the file picker with [file]. */
    private fun importFrom(button: Int, item: Int, file: Uri, text: String) {
        // The content resolver will now return this text when the app opens the Uri.
        shadowOf(compose.activity.contentResolver).registerInputStream(file, text.byteInputStream())
        compose.runOnUiThread { view<View>(button)!!.performClick() }
        // The sheet is a dialog, so its item is looked up in the latest dialog, not in the
        // activity.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(item) != null }
        compose.runOnUiThread { ShadowDialog.getLatestDialog().findViewById<View>(item)!!.performClick() }
        val activity = shadowOf(compose.activity)
        // Peeking does not consume; the next line takes the started picker.
        until { activity.peekNextStartedActivityForResult() != null }
        val picker = activity.nextStartedActivityForResult
        // Delivered as the result of the picker's own intent, so it reaches the request that
        // started it.
        compose.runOnUiThread { activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file)) }
    }

    @Test
    fun importCertificateFileInTheKeyEditor() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        container.sshKeyDBAdapter.add(SshKeyDBModel("web", "", key.privateKey, key.publicKey).apply { keyType = "ECDSA" })
        compose.onNodeWithText("Keychain").performClick()
        // Searched anew on each call, since the list is rebuilt while it loads; the label's
        // TextView sits inside the clickable row.
        val row = { find(root()) { it is TextView && it.id == R.id.header_text && it.text.toString() == "web" }?.parent as View? }
        // The first Keychain load gets 60 s.
        until(60_000) { row() != null }
        compose.runOnUiThread { row()!!.performClick() }
        until { view<View>(R.id.add_certificate_button) != null }

        val certificate = sshCertificate()
        importFrom(R.id.add_certificate_button, R.id.import_certificate_action, Uri.parse("content://keys.test/web-cert.pub"), certificate)
        // The imported file's text appears unchanged in the editor.
        until { view<TextView>(R.id.certificate_material)?.text?.toString() == certificate }
    }

    @Test
    fun importKeyFileNextToACertificateInTheKeyEditor() {
        val certificate = sshCertificate()
        compose.runOnUiThread {
            // Setting the clipboard needs the UI thread; the paste action below reads the
            // certificate from it.
            compose.activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("key", certificate))
        }
        compose.onNodeWithText("Keychain").performClick()
        // Opens the add menu, then a new certificate from the clipboard.
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.add_to_keychain)).performClick()
        compose.onNodeWithText("New certificate").performClick()
        compose.onNodeWithText("Paste certificate").performClick()
        until { view<TextView>(R.id.certificate_material)?.text?.toString() == certificate }

        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        importFrom(R.id.add_private_key_button, R.id.import_key_action, Uri.parse("content://keys.test/id_ecdsa"), key.privateKey)
        // Searched anew on each call, finding not-deleted keys whose private key matches the
        // imported text.
        val keys = { container.sshKeyDBAdapter.itemListWhichNotDeleted.filter { it.privateKey == key.privateKey } }
        until { keys().isNotEmpty() }
        // single fails if the key was stored more than once.
        val stored = keys().single()
        // Trimmed, so trailing whitespace differences do not fail the check.
        assertEquals(key.publicKey.trim(), stored.publicKey.trim())
        // The certificate is linked to the stored key's row id, with exactly one certificate.
        assertEquals(certificate, container.sshCertificateDBAdapter.getCertificatesBySshKeyId(stored.idInDatabase).single().material)
    }

    /** The editor's add key sheet offers no generate, also once the screen is recreated (turned or restored). */
    @Test
    fun addKeySheetOffersNoGenerateOnceRecreated() {
        compose.runOnUiThread {
            // Same route as above: a pasted certificate opens the editor holding a certificate
            // alone.
            compose.activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("key", sshCertificate()))
        }
        compose.onNodeWithText("Keychain").performClick()
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.add_to_keychain)).performClick()
        compose.onNodeWithText("New certificate").performClick()
        compose.onNodeWithText("Paste certificate").performClick()
        until { view<View>(R.id.add_private_key_button) != null }
        // Opens the add key sheet.
        compose.runOnUiThread { view<View>(R.id.add_private_key_button)!!.performClick() }
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.generate_key_action) != null }
        // Kept to tell the sheet shown after recreation apart from this one.
        val first = ShadowDialog.getLatestDialog()
        // Destroys and rebuilds the activity as a rotation or restore would.
        compose.activityRule.scenario.recreate()
        // Waits for a newer dialog that also holds the generate action view.
        until { ShadowDialog.getLatestDialog().let { it !== first && it?.findViewById<View>(R.id.generate_key_action) != null } }
        // The action view exists but stays hidden after recreation.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.generate_key_action)!!.visibility)
    }
}
