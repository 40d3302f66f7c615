/*
 * Fetches the vaults, participants and session-log settings from the authenticated sync API and
 * turns every outcome into one RequestVaultsResult. fetchVaults creates a client and runs the
 * request on the injected dispatcher. A usable body becomes Success, other responses go through
 * ErrorMapper and then mapError, an IOException becomes NetworkError and any other exception
 * becomes Error. Both dependencies default to ServiceLocator values and can be passed in instead.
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
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RequestVaultsRepository(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.instance.getSyncApiFactory(),
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.instance.ioDispatcher
) {

    sealed interface RequestVaultsResult {
        data object Failed : RequestVaultsResult
        data object NetworkError : RequestVaultsResult
        /**
         * mapError builds ThrottlingError() with no arguments when the server gives neither a code
         * nor a non-blank message, so both fields then keep these defaults: Int.MIN_VALUE and an
         * empty string.
         */
        data class ThrottlingError(
            val throttlingTime: Int = Int.MIN_VALUE,
            val errorMessage: String = ""
        ) : RequestVaultsResult

        data class Success(
            val vaults: List<*>,
            val participants: List<*>,
            val sessionLogsSettings: List<*>
        ) : RequestVaultsResult

        data class Error(val exception: Exception) : RequestVaultsResult
    }

    suspend fun fetchVaults(): RequestVaultsResult {
        val syncRestApiClient = restApiClientFactory.createAuthenticatedRestApiClient()

        // With no client, Failed is returned without any request being sent.
        if (syncRestApiClient == null) {
            return RequestVaultsResult.Failed
        }

        return try {
            // Only the request itself runs on networkDispatcher; reading the body and mapping the
            // result happen in the caller's context.
            val response = withContext(networkDispatcher) {
                syncRestApiClient.requestVaults()
            }
            val responseBody = response.body()

            // A successful status with a null body is not Success; it goes through error mapping
            // like a failed response.
            if (response.isSuccessful && responseBody != null) {
                RequestVaultsResult.Success(
                    vaults = responseBody.vaults,
                    participants = responseBody.participants,
                    sessionLogsSettings = responseBody.sessionLogsSettings,
                )
            } else {
                mapError(ErrorMapper.map(response))
            }
        } catch (exception: IOException) {
            RequestVaultsResult.NetworkError
        } catch (exception: Exception) {
            RequestVaultsResult.Error(exception)
        }
    }

    // Server errors become throttling results: the time if given, else a non-blank message, else defaults.
    private fun mapError(error: ApiError): RequestVaultsResult = when (error) {
        is BadRequestResponse, is AppOutdatedModel, is ClientErrorResponse,
        is BadRequestError, is ConflictModel -> RequestVaultsResult.Failed

        is ServerError -> error.errorCode()?.let { throttlingTime ->
            RequestVaultsResult.ThrottlingError(throttlingTime = throttlingTime)
        } ?: error.message()
            ?.takeIf { it.isNotBlank() }
            ?.let { RequestVaultsResult.ThrottlingError(errorMessage = it) }
            ?: RequestVaultsResult.ThrottlingError()
    }
}
