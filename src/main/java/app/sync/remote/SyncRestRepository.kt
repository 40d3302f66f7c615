/*
 * Asks the sync API to log out one device and turns every outcome into a SyncResult. The request
 * runs on the IO dispatcher. An unsuccessful response goes through ErrorMapper and then
 * mapErrorToResult, which picks a server message, a throttling delay or a fixed result. An
 * IOException becomes NetworkError, cancellation is rethrown and any other exception is wrapped in
 * Error.
 */
package app.sync.remote

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class SyncRestRepository(private val restApiClientFactory: SyncRestApiClientFactory) {

    suspend fun logoutDevice(deviceId: Int): SyncResult {
        // Without an authenticated client no request is made.
        val restClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return SyncResult.UnknownError

        return try {
            val response = withContext(ServiceLocator.instance.ioDispatcher) {
                restClient.logoutSpecificDevice(deviceId)
            }
            if (response.isSuccessful) {
                SyncResult.Success
            } else {
                mapErrorToResult(ErrorMapper.map(response))
            }
        } catch (e: IOException) {
            SyncResult.NetworkError
        } catch (e: CancellationException) {
            // Rethrown so that the general Exception branch below does not turn coroutine
            // cancellation into an Error result.
            throw e
        } catch (e: Exception) {
            SyncResult.Error(e)
        }
    }

    private fun mapErrorToResult(e: ApiError): SyncResult = when (e) {
        is BadRequestResponse -> {
            e.response?.errorMessage?.let { SyncResult.Failed(it) } ?: SyncResult.UnknownError
        }
        is ServerError -> {
            // A retry delay takes precedence over any error message.
            val retryAfter = e.retryAfter()
            if (retryAfter != null) {
                SyncResult.ThrottlingError(retryAfter)
            } else {
                // A blank message counts as missing, so the result is UnknownError.
                e.errorMessage?.takeIf { it.isNotBlank() }?.let { SyncResult.Failed(it) } ?: SyncResult.UnknownError
            }
        }
        is BadRequestError -> {
            // Malformed JSON makes the decoder throw IllegalArgumentException, which yields null
            // here and then UnknownError.
            val response = try {
                val jsonConverter = ServiceLocator.instance.jsonDefault
                val body = e.body?.string().orEmpty()
                jsonConverter.decodeFromString(CommonApiErrorResponse.serializer(), body)
            } catch (e: IllegalArgumentException) {
                null
            }
            response?.errorMessage?.let { SyncResult.Failed(it) }
                ?: SyncResult.UnknownError
        }
        is AppOutdatedModel -> {
            // An outdated-app error is reported as NotFound.
            SyncResult.NotFound
        }
        is ClientErrorResponse, is ConflictModel -> {
            SyncResult.UnknownError
        }
    }

    companion object {}

    /**
     * Results that callers switch on; Failed carries a server message and ThrottlingError carries
     * the retry delay in seconds.
     */
    sealed class SyncResult {
        data object Success : SyncResult()
        data object NetworkError : SyncResult()
        data class Failed(val message: String) : SyncResult()
        data class ThrottlingError(val seconds: Int) : SyncResult()
        data object UnknownError : SyncResult()
        data object NotFound : SyncResult()
        data class Error(val exception: Exception) : SyncResult()
    }
}
