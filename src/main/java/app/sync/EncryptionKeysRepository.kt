/*
 * Fetches the vault encryption key list through an authenticated REST client and turns the outcome
 * into an EncryptionKeysResult. fetchEncryptionKeys runs the request on the injected network
 * dispatcher. It returns Success only when the response is successful and has a body. Any other
 * response goes through ErrorMapper into toErrorResult, which picks a result from the kind of
 * error. A thrown IOException becomes NetworkError, and any other thrown exception is wrapped in
 * Error.
 */
package app.sync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class EncryptionKeysRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class EncryptionKeysResult {
        data class Failed(val message: String) : EncryptionKeysResult()
        data class Success(val encryptionKeyData: List<EncryptionKeysResponse>) : EncryptionKeysResult()
        data object UnknownError : EncryptionKeysResult()
        data class Error(val exception: Exception) : EncryptionKeysResult()
        data object NetworkError : EncryptionKeysResult()
        data object NotPermitted : EncryptionKeysResult()
    }

    suspend fun fetchEncryptionKeys(): EncryptionKeysResult {
        // If the factory returns no client, the method returns UnknownError and makes no request.
        val api = restApiClientFactory.createAuthenticatedRestApiClient() ?: return EncryptionKeysResult.UnknownError
        return try {
            val response = withContext(networkDispatcher) { api.requestVaultsKeysList() }
            val body = response.body()
            // A successful status with a null body is not treated as success; it goes through the
            // error mapping instead.
            if (response.isSuccessful && body != null) {
                EncryptionKeysResult.Success(body)
            } else {
                toErrorResult(ErrorMapper.map(response))
            }
        } catch (e: IOException) {
            EncryptionKeysResult.NetworkError
        } catch (e: Exception) {
            EncryptionKeysResult.Error(e)
        }
    }

    /**
     * BadRequestResponse, AppOutdatedModel and BadRequestError give Failed only when a server
     * error message is found, and UnknownError otherwise. ClientErrorResponse gives NotPermitted,
     * and the remaining kinds give UnknownError.
     */
    private fun toErrorResult(error: ApiError): EncryptionKeysResult = when (error) {
        is BadRequestResponse -> {
            val message = error.response?.errorMessage
            if (message != null) EncryptionKeysResult.Failed(message) else EncryptionKeysResult.UnknownError
        }
        is ClientErrorResponse -> EncryptionKeysResult.NotPermitted
        is AppOutdatedModel, is BadRequestError -> {
            // An unparsable error body falls back to UnknownError
            val body = try {
                // The raw error body is read with string(). Only IllegalArgumentException is
                // caught here, which includes the SerializationException thrown by
                // kotlinx.serialization when decoding fails.
                ServiceLocator.provideJson().decodeFromString(
                    CommonApiErrorResponse.serializer(),
                    error.body?.string().orEmpty(),
                )
            } catch (e: IllegalArgumentException) {
                null
            }
            val message = body?.errorMessage
            if (message != null) EncryptionKeysResult.Failed(message) else EncryptionKeysResult.UnknownError
        }
        is ServerError, is ConflictModel -> EncryptionKeysResult.UnknownError
    }
}
