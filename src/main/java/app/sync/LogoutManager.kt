/*
 * Wraps the callback-based logout of SyncServiceHelper in a suspending call. logout registers a
 * result receiver, draws a random request code and starts the logout. It resumes with Success on
 * code 204, or with Failure carrying any other code. The listenerRegistered flag and requestCode
 * are shared by all calls on one instance. The receiver is removed when the matching callback
 * arrives or when the coroutine is cancelled.
 */
package app.sync

import android.os.Bundle
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine

class LogoutManager(
    private val syncServiceHelper: SyncServiceHelper
) {

    sealed class LogoutOutcome {
        object Success : LogoutOutcome()
        class Failure(val code: Int) : LogoutOutcome()
    }

    private var listenerRegistered = false
    private var requestCode: Int = 0

    suspend fun logout(force: Boolean, keepBiometricKeys: Boolean = false): LogoutOutcome = suspendCancellableCoroutine { continuation ->
        val receiver = object : SyncCallbackResultReceiver {
            override fun onServiceCallback(code: Int, bundle: Bundle?) {
                val action = bundle?.getString("bundle_action")
                val responseRequestCode = bundle?.getInt("LOGOUT_REQUEST_CODE_FIELD_NAME")
                // Ignore callbacks for other actions or for other logout requests
                if (action != "action_logout" || responseRequestCode == null || requestCode != responseRequestCode) {
                    return
                }

                // The receiver is unregistered before resuming, so later logout callbacks no
                // longer reach this continuation.
                removeListenerIfActive(this)
                when (code) {
                    204 -> continuation.resume(LogoutOutcome.Success)
                    else -> continuation.resume(LogoutOutcome.Failure(code))
                }
            }
        }

        syncServiceHelper.addListener(receiver)
        listenerRegistered = true
        // The code is drawn before startLogout is called, so the request and the filter in the
        // callback use the same value.
        requestCode = Random.nextInt()
        syncServiceHelper.startLogout(force, requestCode, keepBiometricKeys)

        // Cancellation unregisters the receiver, so an abandoned request leaves no listener
        // attached to the helper.
        continuation.invokeOnCancellation {
            removeListenerIfActive(receiver)
        }
    }

    private fun removeListenerIfActive(receiver: SyncCallbackResultReceiver) {
        // The flag stops a second removeListener call when both the callback and cancellation try
        // to clean up.
        if (listenerRegistered) {
            syncServiceHelper.removeListener(receiver)
            listenerRegistered = false
        }
    }

    companion object
}
