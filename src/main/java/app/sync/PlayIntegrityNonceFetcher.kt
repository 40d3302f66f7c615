/*
 * Requests a Play Integrity nonce from the sync API and turns every outcome into a
 * PlayIntegrityNonceResult instead of throwing. fetchPlayIntegrityNonce builds a fresh regular
 * REST client per call and runs the request on the injected network dispatcher. A successful
 * response with a body becomes Success. Other responses pass through ErrorMapper.mapError and then
 * the private mapError, and exceptions become NetworkError or Error.
 */
package app.sync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.CommonBadRequestResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class PlayIntegrityNonceFetcher(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * The when has no else branch, so a new ApiError subtype will not compile until it is handled
     * here. A specific result comes only from a message or retry delay the server actually
     * supplied. Anything missing falls back to UnknownError.
     */
    private fun mapError(
        error: ApiError
    ): PlayIntegrityNonceResult {
        return when (error) {
            is BadRequestResponse -> {
                val errorMessage = error.response?.errorMessage
                if (errorMessage != null) {
                    PlayIntegrityNonceResult.Failed(errorMessage)
                } else {
                    PlayIntegrityNonceResult.UnknownError
                }
            }

            is ServerError -> {
                // A ServerError carrying a retry-after value, for example 30, becomes
                // ThrottlingError(30); without one it becomes UnknownError.
                val retryAfterSeconds = error.retryAfterSeconds()
                if (retryAfterSeconds != null) {
                    PlayIntegrityNonceResult.ThrottlingError(retryAfterSeconds)
                } else {
                    PlayIntegrityNonceResult.UnknownError
                }
            }

            is BadRequestError -> {
                // A missing body is read as an empty string, which fails to decode. Decoding
                // errors in kotlinx.serialization extend IllegalArgumentException, so empty or
                // malformed JSON gives null and ends as UnknownError. An IOException while reading
                // the body propagates to the caller's catch.
                val parsedError = try {
                    val jsonConverter = ServiceLocator.instance.jsonDefault
                    val jsonBodyString = error.responseBody?.string() ?: ""

                    jsonConverter.decodeFromString<CommonBadRequestResponse>(
                        jsonBodyString
                    )
                } catch (cause: IllegalArgumentException) {
                    null
                }

                val errorMessage = parsedError?.errorMessage
                if (errorMessage != null) {
                    PlayIntegrityNonceResult.Failed(errorMessage)
                } else {
                    PlayIntegrityNonceResult.UnknownError
                }
            }

            is ClientErrorResponse,
            is ConflictModel,
            is AppOutdatedModel -> PlayIntegrityNonceResult.UnknownError
        }
    }

    sealed class PlayIntegrityNonceResult {
        data object NetworkError : PlayIntegrityNonceResult()
        data object UnknownError : PlayIntegrityNonceResult()
        data class Success(val playIntegrityNonce: String) : PlayIntegrityNonceResult()
        data class Failed(val message: String) : PlayIntegrityNonceResult()
        data class Error(val exception: Exception) : PlayIntegrityNonceResult()
        data class ThrottlingError(val seconds: Int?) : PlayIntegrityNonceResult()
    }

    suspend fun fetchPlayIntegrityNonce(): PlayIntegrityNonceResult {
        val restApiClient = restApiClientFactory.createRegularRestApiClient()
        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.requestPlayIntegrityNonce()
            }

            // The body is read before the status is checked, so a successful response with a null
            // body still takes the error path.
            val nonceResponse = response.body()
            if (response.isSuccessful && nonceResponse != null) {
                PlayIntegrityNonceResult.Success(nonceResponse.nonce)
            } else {
                mapError(ErrorMapper.mapError(response))
            }
        } catch (ioException: IOException) {
            PlayIntegrityNonceResult.NetworkError
        } catch (exception: Exception) {
            PlayIntegrityNonceResult.Error(exception)
        }
    }
}
