/*
 * Requests the personal vault from the sync REST API with an authenticated client and reduces the
 * outcome to a sealed Result. The call runs on the injected network dispatcher. A successful
 * response with a body yields its session-logs setting. An unsuccessful response or an empty body
 * goes through ErrorMapper and then mapError. Thrown IOExceptions become NetworkError, and any
 * other Exception is wrapped in Error.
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
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RequestPersonalVaultApiRepository(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.instance.getSyncApiFactory(),
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.instance.ioDispatcher
) {

    sealed interface Result {
        object Failed : Result
        object NetworkError : Result

        data class Error(
            val exception: Exception
        ) : Result

        /**
         * Int.MIN_VALUE and the empty message are defaults for whichever field the server did not
         * supply, and mapError sets at most one of the two.
         */
        data class ThrottlingError(
            val throttlingTime: Int = Int.MIN_VALUE,
            val errorMessage: String = ""
        ) : Result

        data class Success(
            val sessionLogsSetting: PersonalVaultLogsSettingApiPayload?
        ) : Result
    }

    // A server error carries either a throttling time or a message; all other errors count as failures.
    private fun mapError(error: ApiError): Result {
        return when (error) {
            is ServerError -> {
                val errorCode = error.throttlingTime()
                // A throttling time takes precedence over any message. For example, a time of 30
                // gives ThrottlingError(throttlingTime = 30) with the message left at its default.
                if (errorCode != null) {
                    Result.ThrottlingError(throttlingTime = errorCode)
                } else {
                    val errorMessage = error.errorMessage()
                    if (!errorMessage.isNullOrBlank()) {
                        Result.ThrottlingError(errorMessage = errorMessage)
                    } else {
                        // With neither a time nor a non-blank message, both fields keep their
                        // defaults.
                        Result.ThrottlingError()
                    }
                }
            }

            is BadRequestResponse,
            is AppOutdatedModel,
            is ClientErrorResponse,
            is BadRequestError,
            is ConflictModel -> {
                Result.Failed
            }
        }
    }

    suspend fun requestPersonalVaultLogsSetting(): Result {
        val apiInterface = restApiClientFactory.createAuthenticatedRestApiClient()
        // If the factory returns no authenticated client, no request is made, and the result is
        // Failed rather than NetworkError.
        if (apiInterface == null) {
            return Result.Failed
        }

        return try {
            // Only the network call moves to the dispatcher, while reading the body and mapping
            // errors run in the caller's context.
            val personalVaultResponse = withContext(networkDispatcher) {
                apiInterface.requestPersonalVault()
            }
            val personalVault = personalVaultResponse.body()

            // A successful status with a null body is treated like an error response and handed to
            // ErrorMapper.
            if (personalVaultResponse.isSuccessful && personalVault != null) {
                Result.Success(sessionLogsSetting = personalVault.sessionLogsSetting)
            } else {
                mapError(ErrorMapper.fromResponse(personalVaultResponse))
            }
        } catch (e: IOException) {
            // This clause comes before the general Exception clause, so I/O failures become
            // NetworkError rather than Error.
            Result.NetworkError
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
