/*
 * Requests the bulk account through an authenticated REST client on the injected network
 * dispatcher and turns every outcome into a FetchResult. A successful response with a body becomes
 * Success. Otherwise ErrorMapper converts the response to an ApiError, and mapModelToResult either
 * returns Unauthorized or passes the HTTP code and body to mapHttpError. That method treats only
 * code 490 specially, reading the body as a MinimalVersionErrorModel. Thrown IOExceptions become
 * NetworkError, and any other Exception becomes Error.
 */
package app.sync2

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import java.io.IOException

class BulkAccountFetcher constructor(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val jsonConverter: Json
) {

    companion object {}

    /** Result of fetching the bulk account. */
    sealed class FetchResult {
        data class Success(val bulkAccountResponse: BulkAccountResponse) : FetchResult()
        data object Unauthorized : FetchResult()
        data object UnexpectedError : FetchResult()
        data class AppOutdatedError(val message: String) : FetchResult()
        data class Error(val exception: Exception) : FetchResult()
        data object NetworkError : FetchResult()
    }

    /** Fetches the bulk account from the server. */
    suspend fun fetchBulkAccount(): FetchResult {
        // If the factory yields no authenticated client, no request is made.
        val syncRestInterface = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return FetchResult.UnexpectedError

        return try {
            // Only the request call runs on networkDispatcher. Reading the body and mapping errors
            // happen in the caller's context.
            val response = withContext(networkDispatcher) {
                syncRestInterface.requestBulkAccount()
            }

            val bulkAccountResponse = response.body()
            // Success needs both a successful status and a non-null body, so a successful response
            // with a null body goes through error mapping.
            if (response.isSuccessful && bulkAccountResponse != null) {
                FetchResult.Success(bulkAccountResponse)
            } else {
                mapModelToResult(ErrorMapper.toApiError(response))
            }
        } catch (e: IOException) {
            FetchResult.NetworkError
        } catch (e: Exception) {
            FetchResult.Error(e)
        }
    }

    private fun mapModelToResult(errorResponse: ApiError): FetchResult {
        return when (errorResponse) {
            is BadRequestError -> {
                // A BadRequestError becomes Unauthorized whatever its HTTP code.
                FetchResult.Unauthorized
            }
            is BadRequestResponse,
            is AppOutdatedModel,
            is ClientErrorResponse,
            is ServerError,
            is ConflictModel -> {
                // The remaining error kinds are told apart only by their HTTP code.
                mapHttpError(errorResponse.code, errorResponse.body)
            }
        }
    }

    private fun mapHttpError(code: Int, errorBody: ResponseBody?): FetchResult {
        // Any code other than 490, such as 404 or 500, gives UnexpectedError.
        return when (code) {
            // The server answers with this status when the app version is below the minimum.
            490 -> {
                parseAppOutdatedError(errorBody)
            }
            else -> FetchResult.UnexpectedError
        }
    }

    private fun parseAppOutdatedError(errorBody: ResponseBody?): FetchResult {
        return try {
            // A missing body becomes an empty string. Decoding it throws a SerializationException,
            // which is an IllegalArgumentException, so the generic outdated message is returned.
            val jsonString = errorBody?.string() ?: ""

            val modelFromResponse = jsonConverter
                .decodeFromString<MinimalVersionErrorModel>(jsonString)

            // Only the first entry of the error list becomes the message. A null or empty list
            // falls back to the default text.
            val errorDetails = modelFromResponse.error?.firstOrNull()?.let {
                FetchResult.AppOutdatedError(it)
            }

            errorDetails ?: FetchResult.AppOutdatedError("Application is outdated.")
        } catch (e: IllegalArgumentException) {
            FetchResult.AppOutdatedError("Application is outdated.")
        }
    }
}
