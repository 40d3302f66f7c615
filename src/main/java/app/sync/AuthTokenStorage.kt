/*
 * Stores a single auth token as UTF-8 bytes in a KeyValueStorage under one fixed key. Saving
 * overwrites the entry, and deleting writes an empty array instead of removing the entry.
 */
package app.sync

import keystore.KeyValueStorage
import kotlinx.coroutines.runBlocking

class AuthTokenStorage(private val keyValueStorage: KeyValueStorage) {

    suspend fun getAuthToken(): String? {
        return keyValueStorage.getBytes(STORAGE_KEY, emptyByteArray).decodeToString()
    }

    suspend fun saveAuthToken(token: String) {
        keyValueStorage.putBytes(STORAGE_KEY, token.encodeToByteArray())
    }

    suspend fun deleteAuthToken() {
        keyValueStorage.putBytes(STORAGE_KEY, emptyByteArray)
    }

    fun deleteAuthTokenAsync() {
        // Blocks the calling thread until the suspend deletion finishes.
        runBlocking { deleteAuthToken() }
    }

    companion object {
        private val emptyByteArray = byteArrayOf()
        private const val STORAGE_KEY = "63656E747269667567655F617574685F746F6B656E"
    }

}
