/*
 * Starts a full sync through SyncServiceHelper and suspends until the matching result arrives,
 * turning the callback into a FullSyncResult. fetchFullSync registers a one-shot listener, stores
 * a random request code in currentRequestCode and passes that code to startFullSync. The listener
 * accepts only bundles whose action is full or first sync and whose request code equals that
 * field. It then unregisters itself and resumes the coroutine. Cancelling the coroutine also
 * unregisters the listener.
 */
package app.sync

import android.os.Build
import android.os.Bundle
import com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor.HistorySyncProcessResultCode
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine

class FullSyncRequester(
    private val syncServiceHelper: SyncServiceHelper
) {

    /**
     * Request code of the latest fetchFullSync call; the listener reads this field when a callback
     * arrives, not when the listener was created.
     */
    private var currentRequestCode: Int = 0

    private fun addReceiverListener(resultReceiver: SyncCallbackResultReceiver) {
        syncServiceHelper.addListener(resultReceiver)
    }

    private fun removeReceiverListener(resultReceiver: SyncCallbackResultReceiver) {
        syncServiceHelper.removeListener(resultReceiver)
    }

    suspend fun fetchFullSync(): FullSyncResult =
        suspendCancellableCoroutine { continuation ->

            val resultReceiver = object : SyncCallbackResultReceiver {
                // A callback with a null bundle, another action or another request code is ignored
                // and leaves the coroutine waiting.
                override fun onServiceCallback(resultCode: Int, resultData: Bundle?) {
                    resultData?.let {
                        // Only react to the sync result that belongs to the request started here
                        if (it.getString("bundle_action") in listOf(
                                "action_full_sync",
                                "action_first_sync"
                            ) && it.getInt("full_sync_request_code") == currentRequestCode
                        ) {
                            // Removing the listener before resuming stops it from handling a
                            // second callback for the same request.
                            removeReceiverListener(this)
                            // Maps the result code: 200 or 201 give Success, 0 gives
                            // FailedUnknown, -1 gives NetworkError, 403 gives NotPermitted, and
                            // any other code, for example 500, gives Failed(500).
                            when (resultCode) {

                                in 200 until 202 -> {
                                    // From API 33 the class-typed getParcelable overload is used,
                                    // and older versions need the deprecated untyped one, hence
                                    // the suppression; a missing entry leaves the history code
                                    // null.
                                    @Suppress("DEPRECATION") val historyResultCode: HistorySyncProcessResultCode? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getParcelable(
                                            "HISTORY_SYNC_RESULT_CODE",
                                            HistorySyncProcessResultCode::class.java
                                        )
                                    } else {
                                        it.getParcelable(
                                            "HISTORY_SYNC_RESULT_CODE"
                                        )
                                    }
                                    continuation.resume(
                                        FullSyncResult.Success(
                                            historyResultCode = historyResultCode
                                        )
                                    )
                                }

                                0 -> continuation.resume(
                                    FullSyncResult.FailedUnknown
                                )

                                -1 -> continuation.resume(
                                    FullSyncResult.NetworkError
                                )

                                403 -> continuation.resume(
                                    FullSyncResult.NotPermitted
                                )

                                else -> continuation.resume(
                                    FullSyncResult.Failed(
                                        resultCode
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // The listener is registered before the sync starts, so a fast callback cannot arrive
            // unheard.
            addReceiverListener(resultReceiver)
            val requestCode = Random.nextInt()
            currentRequestCode = requestCode

            syncServiceHelper.startFullSync("full_sync_request_code", requestCode)

            // If the coroutine is cancelled before any callback, the listener is dropped so it no
            // longer holds the continuation.
            continuation.invokeOnCancellation {
                removeReceiverListener(resultReceiver)
            }
        }

    companion object {}

    /**
     * Outcomes of fetchFullSync; Failed carries a raw result code that none of the other cases
     * cover.
     */
    sealed class FullSyncResult {
        data class Success(val historyResultCode: HistorySyncProcessResultCode?) : FullSyncResult()
        data object NotPermitted : FullSyncResult()
        data object FailedUnknown : FullSyncResult()
        data object NetworkError : FullSyncResult()

        data class Failed(val code: Int) : FullSyncResult()
    }
}
