/*
 * Sends a password-change request through an authenticated REST client and maps the HTTP response
 * to one ChangePasswordResult case; only the network call runs on the injected dispatcher.
 */
package app.sync2

import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.ChangePasswordResponse
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChangePasswordRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    suspend fun changePassword(
        model: ChangePasswordModel
    ): ChangePasswordResult {
        // When the factory returns no client, no request is sent and the result is
        // UnexpectedError.
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return ChangePasswordResult.UnexpectedError
        val response = withContext(networkDispatcher) {
            restApiClient.postUserChangePassword(model)
        }
        val result = response.body()
        // Both checks are needed: a 2xx response with a null body falls through to error mapping
        // instead of producing Success.
        if (response.isSuccessful && result != null) {
            return ChangePasswordResult.Success(result)
        }
        val error = ErrorMapper.map(response)
        // A ServerError reporting seconds, say 30, yields ThrottlingError(30); without seconds it
        // becomes UnexpectedError, never Failed.
        if (error is ServerError) {
            val seconds = error.seconds()
            if (seconds != null) {
                return ChangePasswordResult.ThrottlingError(
                    seconds = seconds
                )
            }
            return ChangePasswordResult.UnexpectedError
        }

        // Every other mapped error keeps its code and body text for the caller.
        return ChangePasswordResult.Failed(
            responseCode = error.code(),
            errorBody = error.body()?.string()
        )
    }

    sealed class ChangePasswordResult {
        data class Failed(val responseCode: Int, val errorBody: String?) : ChangePasswordResult()

        data object UnexpectedError : ChangePasswordResult()

        data class Success(val result: ChangePasswordResponse) : ChangePasswordResult()

        data class ThrottlingError(val seconds: Int) : ChangePasswordResult()
    }
}
