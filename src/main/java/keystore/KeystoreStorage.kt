/*
 * Stores byte values in app preferences, encrypted with an AES-256/GCM key held in the Android
 * keystore. Caller keys are hashed to SHA-256 hex. Each value is encrypted with a fresh cipher,
 * packed with its IV, Base64-encoded and saved as a string, and reads reverse that path. clear
 * must run before put or get, since it creates the key if absent and loads it into keyEntry. Until
 * then, put throws and get returns its default.
 */
package keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.crypto2.HexUtils
import app.di.AppPreferences
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class KeystoreStorage(
    private val androidKeyStore: KeyStore,
    private val keyValueRepository: AppPreferences
) : KeyValueStorage() {

    /**
     * Set only by loadKeyEntry, and read by both cipher factories.
     */
    private lateinit var keyEntry: KeyStore.SecretKeyEntry
    private val keyAlias = "termius_secret_key_api23_v1"
    private val transformation = "AES/GCM/NoPadding"
    private val payloadCodec = CipherPayload()

    private fun createDecryptCipher(iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance(transformation)
        // The 128-bit tag length must match the tag produced on encryption, or doFinal fails
        // authentication.
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, keyEntry.secretKey, spec)
        return cipher
    }

    private fun createEncryptCipher(): Cipher {
        val cipher = Cipher.getInstance(transformation)
        // No IV is passed, so the provider generates one on init. putEncrypted reads it back from
        // cipher.iv after doFinal.
        cipher.init(Cipher.ENCRYPT_MODE, keyEntry.secretKey)
        return cipher
    }

    private fun createKey() {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, androidKeyStore.provider)
        val spec = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        keyGenerator.init(spec)
        keyGenerator.generateKey()
    }

    /**
     * Creates the key only when the alias is missing, so repeated calls reuse the same key and
     * stored values stay readable.
     */
    private fun ensureKeyExists() {
        androidKeyStore.load(null)
        if (!androidKeyStore.isKeyEntry(keyAlias)) {
            createKey()
        }
    }

    private fun decodeBase64(s: String) = Base64.decode(s, Base64.NO_WRAP)

    private fun encodeBase64(bs: ByteArray) = Base64.encodeToString(bs, Base64.NO_WRAP)

    private fun loadKeyEntry() {
        androidKeyStore.load(null)
        // The cast fails if the alias holds no secret key entry, which is why clear runs
        // ensureKeyExists first.
        val entry = androidKeyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
        keyEntry = entry
        // Throws right away if the loaded key cannot be used for encryption.
        createEncryptCipher()
    }

    override fun contains(key: String): Boolean {
        // Hashing here matches put, get and remove, so raw keys never reach preferences. An entry
        // holding an empty string counts as absent, as it does in decrypt.
        val hashedKey = HexUtils.sha256Hex(key)
        return keyValueRepository.contains(hashedKey) &&
            !keyValueRepository.getString(hashedKey, "").isNullOrEmpty()
    }

    override fun getRepository() =
        keyValueRepository

    override fun clear() {
        ensureKeyExists()
        loadKeyEntry()
    }

    override fun get(key: String, defaultValue: ByteArray) =
        decrypt(HexUtils.sha256Hex(key), defaultValue)

    override fun remove(key: String) {
        removeValue(HexUtils.sha256Hex(key))
    }

    override fun put(key: String, value: ByteArray) {
        putEncrypted(HexUtils.sha256Hex(key), value)
    }

    /**
     * Expects an already-hashed key. put hashes first, but a direct call stores the value under
     * the key exactly as given.
     */
    override fun putEncrypted(key: String, value: ByteArray) {
        val cipher = createEncryptCipher()

        val data = cipher.doFinal(value)
        val iv = cipher.iv

        val cipherPayload = payloadCodec.pack(data, iv)
        val payloadBase64 = encodeBase64(cipherPayload)

        keyValueRepository.edit()
            .putString(key, payloadBase64).apply()
    }

    fun decrypt(key: String, defaultValue: ByteArray): ByteArray {
        val base64String = keyValueRepository.getString(key, "")
        // Missing or empty entries return defaultValue without touching the keystore.
        if (base64String.isNullOrEmpty()) return defaultValue

        return try {
            val cipherPayloadData = payloadCodec.unpack(decodeBase64(base64String))

            val cipher = createDecryptCipher(cipherPayloadData.component1())
            val decrypted = cipher.doFinal(cipherPayloadData.component2())

            decrypted
        } catch (t: Throwable) {
            defaultValue
        }
    }

    fun removeValue(key: String) {
        keyValueRepository.edit()
            .remove(key).apply()
    }

    class CipherPayload {
        private val prefixLength = 1

        // Layout: [iv length byte][iv][encrypted data]
        fun pack(input: ByteArray, iv: ByteArray): ByteArray {
            // For a 12-byte IV and 20 bytes of encrypted data, the result is 33 bytes: the value
            // 12, then the IV at indices 1 to 12, then the data from index 13.
            return byteArrayOf(iv.size.toByte()) + iv + input
        }

        /**
         * Reads the IV length from the first byte and splits the rest. It returns (iv, data), the
         * order decrypt reads through component1 and component2.
         */
        fun unpack(input: ByteArray): Pair<ByteArray, ByteArray> {
            val ivLength = input[0]
            val iv = input.copyOfRange(prefixLength, prefixLength + ivLength)
            val data = input.copyOfRange(prefixLength + ivLength, input.size)
            return Pair(iv, data)
        }
    }
}
