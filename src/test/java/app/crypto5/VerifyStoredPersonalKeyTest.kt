/*
 * Checks that a personal vault key arriving as hex is accepted when it opens with the stored
 * personal key pair and refused when it was sealed to another pair. The test stores a fresh pair
 * with a sealed key and builds the validator over that same storage and factory. It then offers a
 * key sealed to an unrelated pair, followed by one sealed to the stored pair. The teardown clears
 * the database helper and the service container so the next test starts fresh.
 */
package app.crypto5

import app.crypto2.TeamKeyManager
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The personal vault key from the cloud (hex) is checked against the stored personal key pair: one
 * sealed to that pair opens and is stored; one sealed to another pair is refused.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyStoredPersonalKeyTest {

    @After
    fun stop() {
        // Clears the helper's private static instance by reflection, so the next test does not
        // reuse the one built here.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun keySealedToThePersonalKeyPairIsVerifiedAndStored() = runBlocking {
        val storage = TermiusStorage.getInstance()
        val factory = KeyPairCryptoSystem.KeyPairCryptoFactory()
        val pair = Utils.generateKeyPair()
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, factory.fromKeyPair(pair).encrypt(Utils.generateEncryptionKey()))
        val validator = KeyPairValidator(storage, factory)

        // A key sealed to a freshly generated, unrelated pair cannot be opened with the stored
        // private key, so it is refused.
        assertFalse(validator.verifyStoredKey(TeamKeyManager.encodeHex(factory.fromKeyPair(Utils.generateKeyPair()).encrypt(Utils.generateEncryptionKey()))))
        val sealed = factory.fromKeyPair(pair).encrypt(Utils.generateEncryptionKey())
        assertTrue(validator.verifyStoredKey(TeamKeyManager.encodeHex(sealed)))
        // The accepted key is stored in its sealed form, byte for byte the same as before it was
        // hex encoded.
        assertArrayEquals(sealed, storage.getSecretKey())
    }
}
