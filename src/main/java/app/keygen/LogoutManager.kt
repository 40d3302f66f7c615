/*
 * Logs a logout locally and on the server, or asks the sync-side logout manager whether its logout
 * succeeded. logout() first removes the cached notifications entry from preferences, then blocks
 * until the API logout returns and logs its result.
 */
package app.keygen

import app.di.AppPreferences
import app.sync.LogoutRepository
import app.sync.LogoutManager as LogoutServiceWatchRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import app.logging.Logger2

class LogoutManager constructor(
    private val logoutServiceWatchRepository: LogoutServiceWatchRepository,
    private val insensitiveKeyValueRepository: AppPreferences,
    private val logoutApiRequestRepository: LogoutRepository,
    private val exceptionLogger: Logger2
) {
    companion object {
        private const val KEY_NOTIFICATIONS_CACHE = "key_notifications_cache"
    }

    /**
     * Returns whether the logout service watch request succeeded.
     */
    suspend fun isLogoutWatched(forceFetch: Boolean, keepBiometricKeys: Boolean = false): Boolean = coroutineScope {
        // Only a Success outcome gives true; every other outcome gives false. Both flags are
        // passed through unchanged.
        logoutServiceWatchRepository.logout(forceFetch, keepBiometricKeys) is LogoutServiceWatchRepository.LogoutOutcome.Success
    }


    fun logout() {
        exceptionLogger.log("Logout request started")
        with(insensitiveKeyValueRepository.edit()) {
            remove(KEY_NOTIFICATIONS_CACHE)
            apply()
        }
        // runBlocking holds the calling thread until the API request returns, so logout() does not
        // return before the result is logged.
        runBlocking {
            val result = logoutApiRequestRepository.logout()
            exceptionLogger.log("Logout result is $result")
        }
    }
}
