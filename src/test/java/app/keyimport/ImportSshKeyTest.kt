/*
 * Checks that a private key file goes through KeyImporter2.importKey into EditKeyData and can then
 * be stored through SshKeyRepository.addKey. Each key comes from Keygen and is written to a file
 * in the app's cache directory, and the file's Uri is imported on Dispatchers.IO while the test
 * thread drives the main looper. The tests cover three cases: a plain key keeps its public key, an
 * encrypted key comes back with an empty public key, and an empty or unreadable file gives null
 * and a toast. After each test the SQLiteHelper singleton and ServiceContainer are reset, so the
 * next test opens a new database.
 */
package app.keyimport

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.identity.SshKeyRepository
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import java.io.File
import android.os.Looper
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.KeyDeleteHelper

/**
 * Import a private key: a key file (OpenSSH or PuTTY) is read into the key editor's data,
 * with its public key when the key is not encrypted, and saved to the keychain.
 */
@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ImportSshKeyTest {

    @After
    fun closeDatabase() {
        // The helper's singleton field is reached by reflection: it is closed first, then cleared
        // so the next access opens a new helper, and ServiceContainer.reset drops adapters that
        // still point at the closed one.
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    private fun file(name: String, text: String): Uri {
        // A second file with the same name overwrites the first, because writeText replaces the
        // file's contents.
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, name)
        file.writeText(text)
        return Uri.fromFile(file)
    }

    /** The import runs off the main thread, as from the editor; its messages come on the main looper. */
    private fun import(uri: Uri): EditKeyData? {
        // The test thread polls with isCompleted instead of blocking, so main-looper work such as
        // the importer's toasts runs between checks; getCompleted only returns once the loop has
        // seen completion.
        val import = GlobalScope.async(Dispatchers.IO) { KeyImporter2().importKey(ApplicationProvider.getApplicationContext(), uri) }
        while (!import.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return import.getCompleted()
    }

    @Test
    fun importSshKey() = runBlocking {
        val options = KeygenOptions().apply { keyType = 3; includePublicKey = true }
        // includePublicKey makes the generated pair carry a public key, which the import's derived
        // one is checked against.
        val key = Keygen.generateSshKey(options)
        val data = import(file("id_ed25519", key.privateKey))!!

        val model = data.sshKeyDBModel!!
        assertEquals("import_key_action", data.action)
        // Only the second space-separated field, the base64 key blob, is compared, so a comment
        // present on one side and not the other does not fail the test.
        assertEquals(key.publicKey.split(" ")[1], model.publicKey.split(" ")[1])

        val container = ServiceContainer.getInstance()
        val repository = SshKeyRepository(
            container.sshKeyDBAdapter, container.sshKeyApiAdapter, container.sshCertificateDBAdapter,
            container.sshCertificateApiAdapter, container.identityDBAdapter, container.sshCertificateDBAdapter,
            KeyDeleteHelper(container.sshKeyDBAdapter, container.sshKeyApiAdapter, SyncServiceHelper()),
            SyncServiceHelper(), AnalyticsTracker.getInstance()
        )
        val saved = repository.addKey(
            0, "imported", model.publicKey, "ED25519", "", model.privateKey, "",
            Avo.KeySource.IMPORTED, Avo.KeySource.IMPORTED, VaultKeyId.default
        )
        // The row is read back by the local id of the model addKey returned, so the check covers
        // what the database holds rather than the in-memory model.
        val stored = container.sshKeyDBAdapter.getItemByLocalId(saved.idInDatabase)
        assertEquals(key.privateKey, stored.privateKey)
        assertEquals("", stored.passphrase)
        assertEquals(model.publicKey, stored.publicKey)
    }

    @Test
    fun anEncryptedKeyIsImportedWithoutItsPublicKey() {
        // With a password set, the generated private key is encrypted; the import keeps that text
        // as it is and leaves the public key empty.
        val options = KeygenOptions().apply { keyType = 2; curve = "nistp256"; encoding = 2; password = "secret" }
        val key = Keygen.generateSshKey(options)
        val model = import(file("id_ecdsa", key.privateKey))!!.sshKeyDBModel!!

        assertEquals("", model.publicKey)
        assertEquals(key.privateKey, model.privateKey)
    }

    @Test
    fun anEmptyFileIsRefusedWithAMessage() {
        assertNull(import(file("empty", "")))
        assertEquals("The file can't be read", ShadowToast.getTextOfLatestToast())
        // For a path that cannot be opened, any toast text is accepted, while the empty file must
        // show the exact message.
        assertNull(import(Uri.fromFile(File("/nonexistent/key"))))
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }
}
