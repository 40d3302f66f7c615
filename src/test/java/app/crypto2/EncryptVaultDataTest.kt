/*
 * Round-trips a known-host record through EntityCrypto with FieldCryptor wrappers, passing true
 * when encrypting and false when decrypting. Two key sources are used. One is the personal vault
 * key sealed to a generated key pair, opened by KeyCryptor inside Aes256V4Cryptor. The other is a
 * pair of keys derived from a password and two salts, wrapped in LegacyCryptor. A third test
 * decrypts with a cryptor built from another key pair, then checks that the fields are blanked and
 * that each failure is reported to a CryptoErrorCollector.
 */
package app.crypto2

import android.util.Base64
import app.crypto.EntityCrypto
import app.crypto3.KeyPairCryptoSystem
import app.crypto3.MemberCryptoSystem
import app.crypto4.SecureDataCipher
import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulkV3
import com.server.auditor.ssh.client.ui.cryptography.data.DecryptionSeverity
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.valmenex.termius.libtermius.crypto.KeyPair
import com.valmenex.termius.libtermius.crypto.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The synced fields of vault entities are encrypted before upload and decrypted after
 * download by the field cryptors, with the personal vault key (native crypto systems) or with the
 * legacy keys derived from the master password.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptVaultDataTest {

    /**
     * Hostname and publicKey are both encrypted, and both are checked after decryption.
     */
    private fun knownHost() = KnownHostBulkV3(hostname = "db.example.com", publicKey = "ssh-ed25519 AAAAC3Nza")

    /** The personal vault: its key boxed to the account's own key pair, opened by KeyCryptor. */
    private fun personalCryptor(pair: KeyPair, vaultKey: ByteArray, keyId: Long): Aes256V4Cryptor {
        // The vault key is sealed to the pair's own public key. KeyCryptor receives the pair, the
        // sealed bytes and the key id, and opens the vault key with them.
        val encryptedKey = KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(vaultKey)
        val keyCryptor = KeyCryptor(pair.publicKey, pair.privateKey, encryptedKey, keyId, MemberCryptoSystem.MemberCryptoFactory())
        return Aes256V4Cryptor(keyCryptor, null)
    }

    @Test
    fun personalVaultKeyEncryptsAndDecryptsSyncedFields() {
        val cryptor = personalCryptor(Utils.generateKeyPair(), Utils.generateEncryptionKey(), 7L)
        val host = EntityCrypto.encrypt(FieldCryptor(cryptor, true, "personal"), knownHost()) as KnownHostBulkV3

        assertNotEquals("db.example.com", host.hostname)
        // The encrypted hostname is Base64 text, and this cryptor's output is expected to start
        // with the byte 4 once decoded.
        assertEquals(4, Base64.decode(host.hostname, Base64.DEFAULT)[0].toInt())

        val decrypted = EntityCrypto.decrypt(FieldCryptor(cryptor, false, "personal"), host) as KnownHostBulkV3
        assertEquals("db.example.com", decrypted.hostname)
        assertEquals("ssh-ed25519 AAAAC3Nza", decrypted.publicKey)
    }

    @Test
    fun aFieldOfAnotherKeyIsBlankedAndReported() {
        val host = EntityCrypto.encrypt(
            FieldCryptor(personalCryptor(Utils.generateKeyPair(), Utils.generateEncryptionKey(), 7L), true, "personal"),
            knownHost(),
        ) as KnownHostBulkV3
        // A new key pair, a new vault key and key id 9: nothing here matches the key the fields
        // were encrypted with, so decryption cannot succeed.
        val otherKey = FieldCryptor(personalCryptor(Utils.generateKeyPair(), Utils.generateEncryptionKey(), 9L), false, "team")
        val errors = CryptoErrorCollector()
        otherKey.setErrorCollector(errors)

        val decrypted = EntityCrypto.decrypt(otherKey, host) as KnownHostBulkV3

        // Failed fields come back as empty strings, not as ciphertext. One error is collected per
        // field, two in all, each naming the entity type, marked recoverable and carrying the
        // decrypting key's id 9 as userId.
        assertEquals("", decrypted.hostname)
        assertEquals("", decrypted.publicKey)
        val reported = errors.remoteDecryptErrors
        assertEquals(2, reported.size)
        assertEquals(Avo.Entity.KNOWN_HOST, reported[0].type)
        assertEquals(DecryptionSeverity.Recoverable, reported[0].severity)
        assertEquals(9L, reported[0].debugInfo.userId)
    }

    @Test
    fun legacyKeysFromTheMasterPasswordEncryptAndDecrypt() {
        // Fixed salts, the bytes 0 to 7 and 8 to 15, keep the derivation repeatable. They go to
        // the key derivation as Base64 text and to LazyCryptor as raw bytes.
        val salt = Base64.encodeToString(ByteArray(8) { it.toByte() }, Base64.NO_WRAP)
        val hmacSalt = Base64.encodeToString(ByteArray(8) { (it + 8).toByte() }, Base64.NO_WRAP)
        // The password is passed as the bytes of the hex text of its UTF-8 encoding.
        val password = HexUtils.toHexString("correct horse".toByteArray()).toByteArray()
        val derivation = KeyDerivation()
        val cryptor = LegacyCryptor(
            LazyCryptor(
                derivation.deriveKey(password, salt),
                derivation.deriveKeyWithHmacSalt(password, hmacSalt),
                Base64.decode(salt, Base64.DEFAULT),
                Base64.decode(hmacSalt, Base64.DEFAULT),
                SecureDataCipher.CipherFactory(),
            )
        )

        val host = EntityCrypto.encrypt(FieldCryptor(cryptor, true, "legacy"), knownHost()) as KnownHostBulkV3
        assertNotEquals("db.example.com", host.hostname)

        val decrypted = EntityCrypto.decrypt(FieldCryptor(cryptor, false, "legacy"), host) as KnownHostBulkV3
        assertEquals("db.example.com", decrypted.hostname)
        assertEquals("ssh-ed25519 AAAAC3Nza", decrypted.publicKey)
    }
}
