/*
 * Sends a personal-vault update request and turns every outcome into one
 * `PersonalVaultUpdateResult` value, so callers never see an exception. It first gets an
 * authenticated REST client, then runs the call on `networkDispatcher`. A 2xx response with a body
 * becomes `Success`. Any other response goes through `ErrorMapper` and then `toResult`. Thrown
 * `IOException`s become `NetworkError`, and any other `Exception` becomes `Error`.
 */
package app.sync.vault

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PersonalVaultRepository(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.instance.getSyncApiFactory(),
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.instance.ioDispatcher
) {

    suspend fun updatePersonalVault(request: UpdatePersonalVaultApiRequest): PersonalVaultUpdateResult {
        // If no authenticated client can be created, the method returns `Failed` without making
        // any network call.
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return PersonalVaultUpdateResult.Failed

        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.updatePersonalVault(request)
            }
            val body = response.body()
            // A successful status with a null body is not treated as success; it goes through
            // error mapping like a failed response.
            if (response.isSuccessful && body != null) {
                PersonalVaultUpdateResult.Success(body.sessionLogsSetting)
            } else {
                ErrorMapper.toApiError(response).toResult()
            }
        } catch (_: IOException) {
            PersonalVaultUpdateResult.NetworkError
        } catch (exception: Exception) {
            PersonalVaultUpdateResult.Error(exception)
        }
    }

    /**
     * Every `ApiError` that is not a `ServerError` maps to `Failed`, so callers cannot tell these
     * client-side errors apart.
     */
    private fun ApiError.toResult(): PersonalVaultUpdateResult {
        return when (this) {

            is ServerError -> {
                // A throttling time takes precedence over the message: if `throttlingTime()`
                // returns 30, the result is `ThrottlingError(30, "")` and any server message is
                // dropped.
                when (val errorTime = throttlingTime()) {
                    null -> {
                        val errorMessageResponse = errorMessage()
                        // A null or blank message leaves both fields at their defaults, which
                        // signals throttling with no details.
                        if (errorMessageResponse.isNullOrBlank()) {
                            PersonalVaultUpdateResult.ThrottlingError()
                        } else {
                            PersonalVaultUpdateResult.ThrottlingError(errorMessage = errorMessageResponse)
                        }
                    }
                    else -> PersonalVaultUpdateResult.ThrottlingError(throttlingTime = errorTime)
                }
            }

            is ClientErrorResponse,
            is BadRequestResponse,
            is AppOutdatedModel,
            is BadRequestError,
            is ConflictModel -> PersonalVaultUpdateResult.Failed
        }
    }

    sealed interface PersonalVaultUpdateResult {
        data class Success(
            val sessionLogsSetting: PersonalVaultLogsSettingApiPayload?
        ) : PersonalVaultUpdateResult

        data object Failed : PersonalVaultUpdateResult
        data object NetworkError : PersonalVaultUpdateResult
        /**
         * `Int.MIN_VALUE` stands for "no throttling time given", and the empty string for "no
         * usable message".
         */
        data class ThrottlingError(
            val throttlingTime: Int = Int.MIN_VALUE,
            val errorMessage: String = ""
        ) : PersonalVaultUpdateResult

        data class Error(
            val exception: Exception
        ) : PersonalVaultUpdateResult
    }
}
