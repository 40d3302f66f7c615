/*
 * Fetches history connections from the sync API and turns every outcome into one HistoryResult
 * value. fetchHistoryConnections gets an authenticated client from the factory and runs the
 * request on the network dispatcher. It returns Success only for a successful response with a
 * body. Any other response goes through ErrorMapper.mapResponse and then mapErrorResponse, which
 * picks a result by the ApiError subtype. Thrown exceptions become NetworkError or Error, while
 * cancellation is rethrown.
 */
package app.sync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistorySyncResponse
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

class HistorySyncRepository2(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    /**
     * Every case carries a response code. Outcomes without an HTTP response use 0, or -1 for
     * network failures, as set in fetchHistoryConnections.
     */
    sealed class HistoryResult {
        data class UnknownError(val responseCode: Int): HistoryResult()
        data class Success(val responseCode: Int, val response: HistorySyncResponse): HistoryResult()
        data class ThrottledError(val responseCode: Int, val seconds: Int): HistoryResult()
        data class UnauthenticatedError(val responseCode: Int, val error: String?): HistoryResult()
        data class UnexpectedError(val responseCode: Int): HistoryResult()
        data class Failed(val responseCode: Int, val errorBody: String): HistoryResult()
        data class Error(val responseCode: Int, val exception: Exception): HistoryResult()
        data class NetworkError(val responseCode: Int): HistoryResult()
    }

    private fun mapErrorResponse(apiError: ApiError): HistoryResult {
        return when (apiError) {
            is BadRequestResponse -> {
                // The raw body text is passed on unparsed, and a missing body gives an empty
                // string.
                HistoryResult.Failed(apiError.code, apiError.body?.string() ?: "")
            }

            is BadRequestError -> {
                // In kotlinx.serialization, SerializationException extends
                // IllegalArgumentException, so a malformed or empty body yields null here instead
                // of throwing.
                val errorResponse = try {
                    ServiceLocator.jsonDefault.decodeFromString<CommonApiErrorResponse>(
                        apiError.body?.string() ?: ""
                    )
                } catch (ex: IllegalArgumentException) {
                    null
                }
                // A BadRequestError becomes UnauthenticatedError, with the parsed message or null
                // when parsing failed.
                HistoryResult.UnauthenticatedError(apiError.code, errorResponse?.errorMessage)
            }


            is ClientErrorResponse -> {
                val errorResponse = try {
                    ServiceLocator.jsonDefault.decodeFromString<CommonApiErrorResponse>(
                        apiError.body?.string() ?: ""
                    )
                } catch (ex: IllegalArgumentException) {
                    null
                }
                val errorMessage = errorResponse?.errorMessage
                // Falls back to a fixed user-facing text when the body had no parsable
                // errorMessage.
                if (errorMessage != null) {
                    HistoryResult.Failed(apiError.code, errorMessage)
                } else {
                    HistoryResult.Failed(
                        apiError.code,
                        "Something went wrong. Please try again later."
                    )
                }
            }
            is ServerError -> {
                // Retry-after takes precedence over the message: a ServerError with retryAfter 30
                // gives ThrottledError(code, 30) even if a message is present.
                val retryAfterSeconds = apiError.retryAfter()
                when {
                    retryAfterSeconds != null -> {
                        HistoryResult.ThrottledError(apiError.code, retryAfterSeconds)
                    }
                    !apiError.message.isNullOrBlank() -> {
                        // The isNullOrBlank check on the previous branch condition ensures the
                        // message is non-null here.
                        HistoryResult.Failed(apiError.code, apiError.message!!)
                    }
                    else -> {
                        HistoryResult.UnexpectedError(apiError.code)
                    }
                }
            }
            else -> {
                // Any ApiError subtype not matched above ends up here, with its code in the text.
                HistoryResult.Failed(apiError.code, "Unexpected error code: ${apiError.code}")
            }
        }
    }

    suspend fun fetchHistoryConnections(body: String): HistoryResult {
        // If the factory returns null, no request is made and UnknownError(0) is returned.
        val restApiClient =
            restApiClientFactory.createAuthenticatedRestApiClient()
                ?: return HistoryResult.UnknownError(0)

        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.requestHistoryConnections(
                   body
                )
            }
            // A successful status with a null body is sent to error mapping rather than treated as
            // Success.
            if (response.isSuccessful && response.body() != null) {
                HistoryResult.Success(response.code(), response.body()!!)
            } else {
                mapErrorResponse(ErrorMapper.mapResponse(response))
            }
        } catch (ex: IOException) {
            // Network I/O failures, including ones raised while reading an error body, map to
            // NetworkError(-1).
            HistoryResult.NetworkError(-1)
        } catch (ex: CancellationException) {
            // Must stay before the generic Exception catch so coroutine cancellation propagates
            // instead of becoming an Error result.
            throw ex
        } catch (ex: Exception) {
            // Any other exception, including one thrown during error mapping, becomes Error with
            // code 0.
            HistoryResult.Error(0, ex)
        }
    }

    companion object
}
