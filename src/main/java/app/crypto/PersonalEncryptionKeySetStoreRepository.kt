package app.crypto

import android.util.Base64

/**
 * Checks the personal key set the cloud keeps for the account before the vault encryption
 * migration goes on.
 */
class PersonalEncryptionKeySetStoreRepository {

    /** The encrypted personal key is there and is base64, as the cloud sends it. */
    fun validate(encryptedPersonalKey: String?): Boolean {
        if (encryptedPersonalKey.isNullOrBlank()) return false
        return try {
            Base64.decode(encryptedPersonalKey, Base64.DEFAULT).isNotEmpty()
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
