/*
 * Stores byte-array values in a key-value preferences store, encrypted with an AES-256-GCM key
 * kept in the Android Keystore under a single alias. Entry names are SHA-256 hex digests of the
 * caller's keys. Each value is saved as Base64 of a PayloadFormat blob that holds the IV and the
 * ciphertext. Every put decrypts all stored strings, replaces the Keystore key, re-encrypts
 * everything under the new key, and commits it all with one editor apply. keyEntry must be loaded
 * before any decryption.
 */
package app.applock

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.crypto2.HexUtils
import app.di.AppPreferences as AppKeyValueRepository
import keystore.KeyStorageException
import keystore.KeyValueStorage
import java.security.KeyStore
import java.security.KeyStore.SecretKeyEntry
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class KeyStoreSecureStorage(
    private val androidKeyStore: KeyStore,
    private val keyValueRepository: AppKeyValueRepository,
) : KeyValueStorage() {

    companion object

    /**
     * Set by loadSecretKeyEntry and read by both cipher builders, so it must be reloaded after
     * each createKey.
     */
    private lateinit var keyEntry: SecretKeyEntry

    private val secretKeyAlias = "termius_applock_secret_key_api23_v1"
    /**
     * AES in GCM mode with no padding, matching the block mode and padding that createKey allows
     * for the key.
     */
    private val cipherTransform = "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}"

    private val payloadFormat = PayloadFormat()

    fun preferences(): AppKeyValueRepository = keyValueRepository

    override fun getRepository() = keyValueRepository

    override fun clear() {
        ensureKeyExists()
        loadSecretKeyEntry()
    }

    override fun contains(key: String): Boolean {
        val entryKey = entryKey(key)
        // The apply block returns false early when the entry is absent. Otherwise the result is
        // true only when the stored string is non-null and non-empty.
        return preferences().apply { if (!contains(entryKey)) return false }.getString(entryKey, "")?.isEmpty()?.not() == true
    }

    override fun get(key: String, defaultValue: ByteArray): ByteArray {
        // A missing, empty or undecryptable entry yields defaultValue.
        return decryptStoredValue(entryKey(key), defaultValue)
    }

    override fun remove(key: String) {
        val entryKey = entryKey(key)
        preferences().edit().remove(entryKey).apply()
    }

    override fun put(key: String, value: ByteArray) {
        // Every stored value is re-encrypted with a freshly generated key
        val persistedValues = decryptAllEntries()
        // The decryption above must come before this call, because generating under the same alias
        // replaces the key the old values were sealed with.
        createKey()
        loadSecretKeyEntry()

        val encryptedData = encrypt(value, keyEntry)
        val preferencesEditor = preferences().edit()

        // Keys from decryptAllEntries are already hashed entry names, so they are written back
        // unchanged. An old value for the same key is overwritten by the putString below.
        for ((decryptedKey, decryptedValue) in persistedValues) {
            val encryptedDataBase64 = encrypt(decryptedValue, keyEntry)
            preferencesEditor.putString(decryptedKey, encryptedDataBase64)
        }

        val lockKey = entryKey(key)
        preferencesEditor.putString(lockKey, encryptedData)

        preferencesEditor.apply()
    }

    override fun putEncrypted(key: String, value: ByteArray) {
        // Always throws IllegalStateException.
        error("do not use this function")
    }

    private fun entryKey(key: String): String {
        return HexUtils.sha256Hex(key)
    }

    private fun decryptAllEntries(): List<Pair<String, ByteArray>> {
        // Every string-valued preference is treated as an entry, and any entry that fails to
        // decrypt is carried as an empty array.
        return preferences().all
            .filterValues { it is String }
            .filterKeys { it != null }
            .map { it.key }
            .map { it to decryptStoredValue(it, byteArrayOf()) }
    }

    private fun createDecryptCipher(iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance(cipherTransform)
        // 128 is the GCM tag length in bits, and the IV must be the one saved alongside the
        // ciphertext.
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, keyEntry.secretKey, spec)
        return cipher
    }

    private fun createEncryptCipher(entry: SecretKeyEntry): Cipher {
        val cipher = Cipher.getInstance(cipherTransform)
        // No IV is passed, so the provider chooses one, which encrypt reads back through
        // cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, entry.secretKey)
        return cipher
    }

    private fun createKey() = apply {
        val keyGenParams = KeyGenParameterSpec.Builder(
            secretKeyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            androidKeyStore.provider,
        )
        keyGenerator.init(keyGenParams)
        keyGenerator.generateKey()
    }

    private fun ensureKeyExists() {
        val androidKeyStoreProvider = androidKeyStore
        // A missing key is created only when exactly one preference entry exists. Otherwise
        // ensureKeyExists throws KeyStorageException.
        val doesPasscodeExist = preferences().all.keys.size == 1
        if (!androidKeyStoreProvider.isKeyEntry(secretKeyAlias)) {
            if (!doesPasscodeExist) {
                throw keystore.KeyStorageException("")
            }
            createKey()
        }
    }

    private fun decodeBase64(s: String): ByteArray = Base64.decode(s, Base64.NO_WRAP)

    private fun encodeBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun encrypt(bytes: ByteArray, entry: SecretKeyEntry): String {
        val cipher = createEncryptCipher(entry)
        val ciphertext = cipher.doFinal(bytes)
        val encodedBytes = payloadFormat.pack(ciphertext, cipher.iv)

        return encodeBase64(encodedBytes)
    }

    private fun loadSecretKeyEntry() {
        val entry = androidKeyStore.getEntry(secretKeyAlias, null)

        keyEntry = entry as SecretKeyEntry
        // Initialising an encrypt cipher here makes an unusable key fail at load time rather than
        // on the first write.
        createEncryptCipher(keyEntry)
    }

    private fun decryptStoredValue(key: String, defaultValue: ByteArray): ByteArray {
        val payload = preferences().getString(key, "")

        if (payload.isNullOrEmpty()) {
            return defaultValue
        }

        // Any failure in Base64 decoding, unpacking or the GCM tag check falls back to
        // defaultValue instead of throwing.
        return kotlin.runCatching {
            val (iv, ciphertext) = payloadFormat.unpack(decodeBase64(payload))
            val cipher = createDecryptCipher(iv)
            cipher.doFinal(ciphertext)
        }.getOrDefault(defaultValue)
    }

    // Layout: one byte IV length, the IV, then the ciphertext
    class PayloadFormat {
        private val version: Int = 1

        fun pack(input: ByteArray, iv: ByteArray): ByteArray {
            return byteArrayOf(
                *byteArrayOf(),
                iv.size.toByte(),
                *iv,
                *input,
            )
        }

        fun unpack(input: ByteArray): Pair<ByteArray, ByteArray> {
            val ivSize = input[0]
            // version is 1 and serves as the offset past the length byte. With a 12-byte IV, bytes
            // 1 to 12 are the IV and the ciphertext starts at index 13.
            val iv = input.copyOfRange(version, version + ivSize)
            val ciphertext = input.copyOfRange(version + ivSize, input.size)

            return Pair(iv, ciphertext)
        }
    }
}
