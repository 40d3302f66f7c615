/*
 * Asks the server to send the backup-and-sync promo email and reduces the outcome to a sealed
 * Result. syncPromoEmail runs the call on ServiceLocator.ioDispatcher and returns Success for a
 * successful response. Otherwise mapWithoutLogoutControl turns the response into an ApiError, and
 * toResult maps that to Failed with the server's message, ThrottlingError with retry seconds, or
 * UnknownError. Transport IOExceptions become NetworkError, and any other Exception is wrapped in
 * Error.
 */
package app.sync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.models.mapWithoutLogoutControl
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.withContext

class PromoEmailRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
) {

    sealed class Result {
        data object Success : Result()
        data class Failed(val message: String) : Result()
        data object UnknownError : Result()
        data object NetworkError : Result()
        data class ThrottlingError(val seconds: Int) : Result()
        data class Error(val exception: Exception) : Result()
    }

    /**
     * Only the two bad-request variants can carry a server message into Failed. ServerError
     * becomes ThrottlingError only when retryAfterSeconds yields a value, so 30 gives
     * ThrottlingError(30). Every other variant, and any missing message, gives UnknownError.
     */
    private fun ApiError.toResult() = when (this) {
        is BadRequestResponse -> response?.errorMessage?.let { Result.Failed(it) } ?: Result.UnknownError
        is ServerError ->
            retryAfterSeconds()
                ?.let { Result.ThrottlingError(it) }
                ?: Result.UnknownError
        is BadRequestError -> {
            // A body that is not a valid error response counts as an unknown error
            val errorResponse = try {
                // kotlinx.serialization decoding errors extend IllegalArgumentException, so a
                // malformed body is caught here instead of escaping to the caller.
                ServiceLocator.json.decodeFromString(
                    CommonApiErrorResponse.serializer(),
                    body?.string() ?: "",
                )
            } catch (e: IllegalArgumentException) {
                null
            }
            errorResponse
                ?.errorMessage
                ?.let { Result.Failed(it) }
                ?: Result.UnknownError
        }
        is ClientErrorResponse,
        is AppOutdatedModel,
        is ConflictModel,
        -> Result.UnknownError
    }

    suspend fun syncPromoEmail(): Result {
        // Without an authenticated client no request is sent, and UnknownError is returned.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return Result.UnknownError
        return try {
            val response = withContext(ServiceLocator.ioDispatcher) {
                sri.sendBackUpAndSyncPromoEmail()
            }
            if (response.isSuccessful) {
                Result.Success
            } else {
                // Unsuccessful responses are classified through ApiError, so no exception path is
                // taken for HTTP error statuses.
                response.mapWithoutLogoutControl().toResult()
            }
        } catch (e: IOException) {
            // IOException must precede the general Exception catch, or network failures would be
            // reported as Error.
            Result.NetworkError
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
