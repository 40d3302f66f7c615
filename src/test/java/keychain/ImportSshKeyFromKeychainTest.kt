/*
 * Drives the keychain's add menu under Robolectric to import a key through the system file picker,
 * which the tests answer themselves. A test registers the file's text for a content URI on the
 * shadow ContentResolver and answers the picker with that URI or a cancel. It then polls the
 * database until the key is stored. until advances virtual time in 100 ms steps rather than
 * waiting on the wall clock.
 */
package keychain

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import app.keygen2.SshKeyGenerator
import com.server.auditor.ssh.client.R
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
import java.time.Duration

/**
 * Importing a key through the keychain's add menu: its import key item opens the system's file picker; the
 * picked file's private key opens in the key editor, which stores it with the public key read
 * from it (a PuTTY key's too). A cancelled pick opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ImportSshKeyFromKeychainTest {

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Closes and nulls the SQLiteHelper singleton through reflection and resets the container,
        // so the next test starts on a new database.
        override fun after() {
            val field = SQLiteHelper::class.java.getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as SQLiteHelper?)?.close()
            field.set(null, null)
            ServiceContainer.reset()
        }
    }).around(compose)

    /**
     * With 10000 ms it makes 100 steps, each advancing Compose's clock and the main looper by 100
     * ms and then waiting for idle; a final check throws with the message if the condition still
     * fails.
     */
    private fun until(timeoutMillis: Long, condition: () -> Boolean) {
        repeat((timeoutMillis / 100).toInt()) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
        }
        check(condition()) { "not reached in $timeoutMillis ms" }
    }

    /**
     * Deleted rows are left out, so counts and lookups see only live keys.
     */
    private fun keys() = ServiceContainer.getInstance().sshKeyDBAdapter.itemListWhichNotDeleted

    /** Opens the add menu's import key item and answers the file picker it starts with [result]. */
    private fun importAnswering(resultCode: Int, result: Intent?) {
        compose.onNodeWithText("Keychain").performClick()
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.add_to_keychain)).performClick()
        compose.onNodeWithText("New SSH key").performClick()
        compose.onNodeWithText("Import key").performClick()
        val activity = shadowOf(compose.activity)
        // The peek leaves the started activity queued; the next line takes it off the queue.
        until(10000) { activity.peekNextStartedActivityForResult() != null }
        val picker = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Hands the result to the activity as if the picker had returned it.
        compose.runOnUiThread { activity.receiveResult(picker.intent, resultCode, result) }
    }

    @Test
    fun importedKeyFileIsStoredWithItsPublicKey() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        val file = Uri.parse("content://keys.test/id_ed25519")
        shadowOf(compose.activity.contentResolver).registerInputStream(file, key.privateKey.byteInputStream())
        importAnswering(Activity.RESULT_OK, Intent().setData(file))

        until(10000) { keys().any { it.privateKey == key.privateKey } }
        // single fails if the same key was stored twice.
        val stored = keys().single { it.privateKey == key.privateKey }
        assertEquals(key.publicKey.trim(), stored.publicKey.trim())
    }

    /** A PuTTY key (puttygen's) is stored as picked, with the public key puttygen exported for it. */
    @Test
    fun importedPuttyKeyIsStoredWithItsPublicKey() {
        val ppk = javaClass.getResource("/keys/ed25519-v3.ppk")!!.readText()
        val file = Uri.parse("content://keys.test/ed25519-v3.ppk")
        shadowOf(compose.activity.contentResolver).registerInputStream(file, ppk.byteInputStream())
        importAnswering(Activity.RESULT_OK, Intent().setData(file))

        until(10000) { keys().any { it.privateKey == ppk } }
        val exported = javaClass.getResource("/keys/ed25519-v3.pub")!!.readText().split(" ")
        // Only the type and base64 fields are compared, so a different trailing comment still
        // passes.
        assertEquals(exported.take(2), keys().single { it.privateKey == ppk }.publicKey.trim().split(" ").take(2))
    }

    @Test
    fun cancelledPickOpensNothing() {
        val before = keys().size
        importAnswering(Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        // After a cancel the menu is closed and the keychain's add button is back, with no key
        // added.
        compose.onNodeWithText("Import key").assertDoesNotExist()
        assertEquals(before, keys().size)
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.add_to_keychain)).assertExists()
    }
}
