/*
 * Asks the sync repository to log out one device by its id and turns the returned SyncResult into
 * exactly one call on the LogoutCallback supplied at construction. logoutDevice suspends for the
 * repository call, then hands the result to handleLogoutResult, which picks the callback method.
 * The use case keeps no state of its own beyond the repository and callback.
 */
package app.logout

import app.logging.Logger
import app.sync.remote.SyncRestRepository
import app.sync.remote.SyncRestRepository.SyncResult

class LogoutSpecificDeviceUseCase(
    private val logoutSpecificDeviceRepository: SyncRestRepository,
    private val callback: LogoutCallback
) {

    interface LogoutCallback {

        fun onLogoutFinished(id: Int)

        fun onLogoutFailed(id: Int, message: String?)

        fun onLogoutProgress(id: Int, seconds: Int)

        fun onLogoutNotFound(id: Int)

        fun onLogoutCancelled(id: Int)

        fun onLogoutSkipped(id: Int)
    }

    /**
     * Only Failed passes a message and only ThrottlingError passes its seconds value on to the
     * callback; an Error result is logged before its callback runs.
     */
    private fun handleLogoutResult(id: Int, result: SyncResult) {
        when (result) {
            SyncResult.Success -> callback.onLogoutNotFound(id)
            is SyncResult.Failed -> callback.onLogoutFailed(id, result.message)
            is SyncResult.Error -> {
                Logger.logError(result.exception)
                callback.onLogoutFinished(id)
            }
            is SyncResult.ThrottlingError -> callback.onLogoutProgress(id, result.seconds)
            SyncResult.NetworkError -> callback.onLogoutCancelled(id)
            SyncResult.NotFound -> callback.onLogoutSkipped(id)
            SyncResult.UnknownError -> callback.onLogoutFinished(id)
        }
    }

    suspend fun logoutDevice(id: Int) {
        val result = logoutSpecificDeviceRepository.logoutDevice(id)
        handleLogoutResult(id, result)
    }
}
