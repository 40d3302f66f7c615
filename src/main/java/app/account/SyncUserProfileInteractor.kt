/*
 * Fetches bulk account data, passes a successful response to the synchronizer, and turns each kind
 * of fetch failure into a callback plus a numeric result code. The blocking entry point wraps the
 * suspend fetch and sync in runBlocking, so the caller's thread waits for both. During sync, an
 * adapter built from the caller's callback decides whether a first sync may start, based on the
 * app settings status. A failed fetch, or a sync code other than 200, ends with markSyncFinished
 * before the result is returned.
 */
package app.account

import app.sync2.BulkAccountFetcher
import app.sync2.BulkAccountFetcher.FetchResult
import app.sync2.BulkAccountSynchronizer
import kotlinx.coroutines.runBlocking

class SyncUserProfileInteractor(
    private val userProfileApiRepository: BulkAccountFetcher,
    private val userProfileResponseHandler: BulkAccountSynchronizer,
    private val appSettingsApiInteractor: AppSettingsSync
) {
    private fun syncCallback(callback: SyncUserProfileCallback) =
        object : BulkAccountSynchronizer.SyncCallback {
            // A first sync is allowed only when the settings status is exactly 200; any other
            // status, including redirects, blocks it.
            override fun isFirstSyncAllowed(): Boolean =
                appSettingsApiInteractor.fetchAppSettingsStatus() == 200

            override fun requestFirstSync() {
                callback.requestFirstSync()
            }
        }

    /**
     * Blocks the calling thread until fetching and syncing finish, then returns the code, the
     * message and any exception.
     */
    fun syncUserProfile(callback: SyncUserProfileCallback): UserProfileApiInteractorResult = runBlocking {
        val fetchResult = userProfileApiRepository.fetchBulkAccount()
        if (fetchResult is FetchResult.Success) {
            // A new adapter is built on each call, so each sync is tied to this call's callback.
            val resultCode = userProfileResponseHandler.syncBulkAccount(fetchResult.bulkAccountResponse, syncCallback(callback))
            // markSyncFinished is called here only for non-200 codes; on 200 this method does not
            // call it.
            if (resultCode != 200) {
                userProfileResponseHandler.markSyncFinished()
            }

            return@runBlocking UserProfileApiInteractorResult(resultCode, "", null)
        } else {
            // These defaults stay in place for the else branch, which gives code 0, an empty
            // message and no exception.
            var resultCode = 0
            var message = ""
            var e: Exception? = null
            when (fetchResult) {
                is FetchResult.Error -> {
                    resultCode = 400
                    e = fetchResult.exception
                }
                is FetchResult.AppOutdatedError -> {
                    callback.sendResponseCodeOutdated(fetchResult.message)
                    resultCode = 490
                    message = fetchResult.message
                }
                FetchResult.Unauthorized -> {
                    callback.sendResponseCodeUnauthorized()
                    resultCode = 401
                }
                FetchResult.NetworkError -> {
                    callback.sendResponseCodeNetworkError()
                    resultCode = -1
                }
                else -> {
                    callback.sendResponseCodeUnexpectedError()
                }
            }
            // Runs after every failure branch, once the callback has been notified.
            userProfileResponseHandler.markSyncFinished()
            return@runBlocking UserProfileApiInteractorResult(resultCode, message, e)
        }
    }


    interface SyncUserProfileCallback {
        fun sendResponseCodeUnauthorized()
        fun sendResponseCodeNetworkError()
        fun sendResponseCodeOutdated(processId: String)
        fun sendResponseCodeUnexpectedError()
        fun requestFirstSync()
    }

    data class UserProfileApiInteractorResult(
        val resultCode: Int,
        private val message: String,
        val originalException: Exception?
    )
}
