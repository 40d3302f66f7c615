/*
 * Persists one boolean flag in AppPreferences under "was_data_shared", reading and writing it on
 * the injected dispatcher. markDataShared sets the flag at most once, and
 * markDataSharedInBackground lets code outside coroutines call it.
 */
package app.sync

import app.di.AppPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Keeps the "was_data_shared" preference.
 */
class DataSharedFlagStore(
    private val insensitiveKeyValueRepository: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun markDataShared() {
        withContext(ioDispatcher) {
            // When the flag is already true, the edit is skipped, so repeated calls write nothing.
            if (!isDataShared()) {
                insensitiveKeyValueRepository.edit().let {
                    it.putBoolean("was_data_shared", true)
                    it.apply()
                }
            }
        }
    }

    fun markDataSharedInBackground() {
        // Blocks the calling thread until the preference read and any write have finished.
        runBlocking {
            markDataShared()
        }
    }

    suspend fun isDataShared() : Boolean {
        return withContext(ioDispatcher) {
            insensitiveKeyValueRepository.getBoolean("was_data_shared", false)
        }
    }
}
