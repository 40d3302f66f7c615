/*
 * Uploads a public key through an authenticated REST client and reduces every outcome to a
 * StoreResult. storePublicKeySuspend makes the call on the injected network dispatcher and sorts
 * thrown exceptions into network or unexpected errors. A failed response goes to ErrorMapper and
 * then to mapResponse, which turns the mapped error type into a result and, for bad requests,
 * pulls field messages out of the body. storePublicKeyBlocking runs the same path for callers that
 * cannot suspend.
 */
package app.sync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.TeamPublicKeyBadRequestResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.StorePublicKeyRequestBody
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.json.JSONException

class PublicKeyUploader(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * Only BadRequestResponse reads the error body; the other error types map directly to a fixed
     * result.
     */
    private fun mapResponse(error: ApiError): StoreResult =
        when (error) {

            is BadRequestResponse -> {
                // A body that cannot be decoded, including an absent body read as an empty string,
                // makes the decoder throw an IllegalArgumentException (kotlinx.serialization's
                // SerializationException is one). That yields null and a BadRequestError with all
                // three fields null.
                val developerError = try {
                    val json = ServiceLocator.instance.jsonDefault
                    val responseJson = error.errorBody()?.string() ?: ""
                    json.decodeFromString<TeamPublicKeyBadRequestResponse>(responseJson)
                } catch (exc: IllegalArgumentException) {
                    null
                }

                // Only the first message of each field's list is kept, so a publicKey list of two
                // messages reports just the first.
                val publicKeyError = developerError?.publicKey?.firstOrNull()
                val teamError = developerError?.team?.firstOrNull()
                val deviceError = developerError?.device?.firstOrNull()

                StoreResult.BadRequestError(
                    publicKey = publicKeyError,
                    team = teamError,
                    device = deviceError
                )
            }

            is ClientErrorResponse -> StoreResult.NoPermissions
            is com.server.auditor.ssh.client.models.BadRequestError -> StoreResult.Unauthorized

            is ServerError,
            is AppOutdatedModel,
            is ConflictModel -> StoreResult.UnexpectedError

        }

    suspend fun storePublicKeySuspend(publicKey: String): StoreResult {
        // Without an authenticated client no request is sent, and the result is UnexpectedError.
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return StoreResult.UnexpectedError

        // IOException becomes NetworkError, while JSONException and any other exception become
        // UnexpectedError. These branches return from the function, so the response handling below
        // runs only after a completed call.
        val response = try {
            val requestBody = StorePublicKeyRequestBody(publicKey)
            withContext(networkDispatcher) {
                restApiClient.storePublicKey(requestBody)
            }
        } catch (exc: JSONException) {
            return StoreResult.UnexpectedError
        } catch (exc: IOException) {
            return StoreResult.NetworkError
        } catch (exc: Exception) {
            return StoreResult.UnexpectedError
        }

        // Mapping a failed response can read the body again, so the same exception sorting is
        // applied here.
        return try {
            when {
                response.isSuccessful -> StoreResult.Success
                else -> {
                    val error = ErrorMapper.map(response)
                    mapResponse(error)
                }
            }
        } catch (exc: JSONException) {
            StoreResult.UnexpectedError
        } catch (exc: IOException) {
            StoreResult.NetworkError
        } catch (exc: Exception) {
            StoreResult.UnexpectedError
        }
    }

    /**
     * Blocks the calling thread until the suspending upload finishes and returns its result.
     */
    fun storePublicKeyBlocking(publicKey: String): StoreResult =
        runBlocking { storePublicKeySuspend(publicKey) }

    sealed class StoreResult {
        data object Success : StoreResult()
        data object NoPermissions : StoreResult()
        data object Unauthorized : StoreResult()
        data object UnexpectedError : StoreResult()

        data class BadRequestError(
            val publicKey: String?,
            val team: String?,
            val device: String?
        ) : StoreResult()

        data object NetworkError : StoreResult()
    }
}
