/*
 * Sends a device's activation status to the sync server through an authenticated REST client and
 * maps the outcome to a small sealed result. The request runs on the injected network dispatcher.
 * The caller sees Success or Failed with the response code, or UnknownError when no client could
 * be created.
 */
package app.sync2

import com.server.auditor.ssh.client.synchronization.api.models.MobileDevice
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

internal class DeviceActivator(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    suspend fun activateDevice(device: MobileDevice): ActivationResult {
        // A null client ends the call at once, and no request is sent.
        return when (val sri = restApiClientFactory.createAuthenticatedRestApiClient()) {
            null -> ActivationResult.UnknownError
            else -> {
                val response = withContext(networkDispatcher) {
                    sri.putDeviceActivationStatus(device)
                }

                if (response.isSuccessful) {
                    ActivationResult.Success(response.code())
                } else {
                    ActivationResult.Failed(response.code())
                }
            }
        }
    }

    sealed class ActivationResult {
        data class Success(val code: Int) : ActivationResult()
        data class Failed(val code: Int) : ActivationResult()
        data object UnknownError : ActivationResult()
    }
}
