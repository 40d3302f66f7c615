/*
 * Sends a vault update to the sync server and turns every outcome into one UpdateVaultResult
 * value, so callers get no raw responses or exceptions. updateVault gets an authenticated client,
 * runs the call on the injected dispatcher and returns Success only for a successful response with
 * a body. Any other response goes to toResult, which maps the ErrorMapper category to a result.
 */
package app.sync.vault

import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequest
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequestBody
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiResponse
import app.di.ServiceLocator
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class VaultUpdateRepository(
    private val restApiClientFactory: SyncRestApiClientFactory =
        ServiceLocator.instance.getSyncApiFactory(),
    private val networkDispatcher: CoroutineDispatcher =
        ServiceLocator.instance.ioDispatcher
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun updateVault(vaultId: Long, apiRequestBody: UpdateVaultApiRequest): UpdateVaultResult {
        // With no authenticated client, the method returns Failed without making a network call.
        val apiClient = restApiClientFactory.createAuthenticatedRestApiClient() ?: return UpdateVaultResult.Failed
        return try {
            val response = withContext(networkDispatcher) {
                apiClient.updateVault(vaultId, UpdateVaultApiRequestBody(apiRequestBody))
            }
            val body = response.body()
            // A successful status with a null body is not a success; it falls through to toResult.
            if (response.isSuccessful && body != null) {
                UpdateVaultResult.Success(
                    body.updatedVault,
                    body.vaults,
                    body.participants,
                    body.sessionLogsSettings
                )
            } else {
                // toResult runs inside the try, so an exception thrown while mapping the error
                // also becomes an Error result.
                response.toResult()
            }
        } catch (exception: IOException) {
            UpdateVaultResult.NetworkError
        } catch (exception: Exception) {
            UpdateVaultResult.Error(exception)
        }
    }

    private fun Response<UpdateVaultApiResponse>.toResult(): UpdateVaultResult {
        return when (val error = ErrorMapper.fromResponse(this)) {
            is ServerError -> {
                // The value of errorCode() is used as the throttling time when present.
                val throttlingTime = error.errorCode()
                // With no code, a non-blank server message is used; otherwise both fields keep
                // their defaults.
                if (throttlingTime != null) {
                    UpdateVaultResult.ThrottlingError(throttlingTime)
                } else {
                    val message = error.message
                    if (!message.isNullOrBlank()) {
                        UpdateVaultResult.ThrottlingError(errorMessage = message)
                    } else {
                        UpdateVaultResult.ThrottlingError()
                    }
                }
            }
            is ClientErrorResponse -> UpdateVaultResult.NotPermitted
            is BadRequestResponse,
            is AppOutdatedModel,
            is BadRequestError,
            is ConflictModel
            -> UpdateVaultResult.Failed
        }
    }

    sealed interface UpdateVaultResult {
        /**
         * Int.MIN_VALUE and an empty message are the defaults a ThrottlingError keeps when the
         * server gave no code or message.
         */
        data class ThrottlingError(
            val throttlingTime: Int = Int.MIN_VALUE,
            val errorMessage: String = ""
        ) : UpdateVaultResult
        data object NotPermitted : UpdateVaultResult
        data object Failed : UpdateVaultResult
        data class Success(
            val updatedVault: VaultApiModel,
            val vaults: List<*>,
            val participants: List<*>,
            val sessionLogsSettings: List<*>
        ) : UpdateVaultResult
        data object NetworkError : UpdateVaultResult
        /**
         * Holds any non-IO exception from the request or from mapping the response.
         */
        data class Error(val exception: Exception) : UpdateVaultResult
    }
}
