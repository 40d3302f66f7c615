/*
 * Runs LocalKeyGenerator against the test database and checks the rows it writes. Each generator
 * reports through a callback that appends to the shared generated list, with null when no key was
 * made. A test therefore reads back keys in the order it asked for them. The database singleton
 * and service container are cleared after each test.
 */
package app.identity

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.valmenex.termius.libtermius.Keygen
import keytype.SshKeyType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Generate an SSH key: the keychain's generator makes the key in the native core and stores it
 * in the program's key table, ready for the next sync.
 */
@RunWith(RobolectricTestRunner::class)
class GenerateSshKeyTest {

    /**
     * Holds one entry per callback in call order; null marks onKeyMissing.
     */
    private val generated = mutableListOf<SshKeyDBModel?>()

    private fun generator(): LocalKeyGenerator {
        val container = ServiceContainer.getInstance()
        return LocalKeyGenerator(
            container.identityDBAdapter, container.sshCertificateDBAdapter, container.sshKeyDBAdapter,
            AnalyticsTracker.getInstance(),
            object : LocalKeyGenerator.GenerationCallback {
                override fun onKeyMissing() {
                    generated.add(null)
                }

                override fun onKeyGenerated(sshKeyDBModel: SshKeyDBModel?) {
                    generated.add(sshKeyDBModel)
                }
            }
        )
    }

    @After
    fun closeDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun generateSshKey() = runBlocking {
        generator().generateKey("deploy", SshKeyType.Ed25519Key, 0, null, false, 16, VaultKeyId.default)

        // single() fails unless exactly one callback ran; the reported model's local id is then
        // read back from the key table.
        val stored = ServiceContainer.getInstance().sshKeyDBAdapter.getItemByLocalId(generated.single()!!.idInDatabase)
        assertEquals("deploy", stored.label)
        assertEquals("ED25519", stored.keyType)
        assertTrue(stored.publicKey.startsWith("ssh-ed25519 "))
        // The second space-separated field is the encoded key body. Deriving a public key from the
        // stored private key with an empty passphrase must give the same body, which shows the
        // stored pair matches.
        assertEquals(stored.publicKey.split(" ")[1], Keygen.generatePublicFromPrivate(stored.privateKey, "").split(" ")[1])
        assertFalse(stored.isShared)
    }

    @Test
    fun passphraseEncryptsTheKeyAndIsKeptOnlyWhenAsked() = runBlocking {
        // Both keys get the passphrase "pass"; the fifth argument decides whether it is stored
        // with the key: false for the first call, true for the second.
        generator().generateKey("rsa", SshKeyType.EcdsaKeyType, 2048, "pass", false, 16, VaultKeyId.default)
        generator().generateKey("ecdsa", SshKeyType.EcdsaKey, 384, "pass", true, 16, VaultKeyId.default)

        // Destructuring follows the generated list, so the first value is the key asked for first.
        val (rsa, ecdsa) = generated.map { ServiceContainer.getInstance().sshKeyDBAdapter.getItemByLocalId(it!!.idInDatabase) }
        assertTrue(Keygen.checkPrivateKeyEncrypted(rsa.privateKey))
        // The first key's private key is encrypted even though its passphrase is not stored.
        assertNull(rsa.passphrase)
        assertTrue(rsa.publicKey.startsWith("ssh-rsa "))
        assertEquals("pass", ecdsa.passphrase)
        assertTrue(ecdsa.publicKey.startsWith("ecdsa-sha2-nistp384 "))
        assertTrue(Keygen.checkPrivateKeyEncryptedWithPassword(ecdsa.privateKey, "pass"))
    }

    @Test
    fun aTypeTheCoreCannotGenerateStoresNothing() = runBlocking {
        generator().generateKey("pq", SshKeyType.EcKeyType, 0, null, false, 16, VaultKeyId.default)

        // listOf(null) means that only onKeyMissing ran, exactly once.
        assertEquals(listOf(null), generated)
        assertTrue(ServiceContainer.getInstance().sshKeyDBAdapter.itemListWhichNotDeleted.isEmpty())
    }
}
