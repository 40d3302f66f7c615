/*
 * Sends the old-password migration request over an authenticated REST client and folds every
 * outcome into one SrpMigrationResult value. migrateToNewCrypto runs the call on the injected
 * network dispatcher, returns Success for a successful response, and otherwise hands the code,
 * headers and error body to mapErrorResponse. That method treats 429 separately via the
 * Retry-After header and routes other codes through the errorHandlers table filled in init.
 * Exceptions from the call become NetworkException for IOException and UnknownError for anything
 * else.
 */
package app.sync2

import android.util.SparseArray

import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpMigrationBadRequest
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpMigrationOldPasswordRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import kotlinx.serialization.json.Json

import okhttp3.Headers
import okhttp3.ResponseBody

import java.io.IOException

class SrpMigrationRepo(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val jsonConverter: Json
) {
    companion object

    // Maps HTTP error codes to the handlers that turn the error body into a result
    private val errorHandlers = SparseArray<((String) -> SrpMigrationResult)>()

    /**
     * Must stay after the errorHandlers declaration, since property initializers and init blocks
     * run in source order and the map would not yet exist here otherwise.
     */
    init {
        errorHandlers.put(400, ::handleBadRequest)
        errorHandlers.put(401, ::handleUnauthenticated)
        errorHandlers.put(403, ::handleForbidden)
    }

    private fun handleBadRequest(bodyString: String): SrpMigrationResult {
        return try {
            // Malformed or mismatched JSON throws SerializationException, a subclass of
            // IllegalArgumentException, so it lands in the catch below.
            val body = jsonConverter.decodeFromString<SrpMigrationBadRequest>(bodyString)
            SrpMigrationResult.BadRequest(body)
        } catch (e: IllegalArgumentException) {
            SrpMigrationResult.UnknownError(e)
        }
    }

    private fun mapErrorResponse(
        forCode: Int,
        headers: Headers,
        rawBody: ResponseBody?
    ): SrpMigrationResult {
        if (forCode == 429) {
            headers["Retry-After"]?.let { header ->
                if (header.isNotEmpty()) {
                    // A numeric header such as "30" gives ThrottlingError(30); any non-integer
                    // value, for instance an HTTP date, falls back to 0 seconds.
                    val retryAfterSeconds = header.toIntOrNull() ?: 0
                    return SrpMigrationResult.ThrottlingError(retryAfterSeconds)
                }
            }

            // Reached when a 429 arrives with no Retry-After header or an empty one.
            return SrpMigrationResult.UnexpectedError("Unexpected error code: $forCode")
        } else {
            // Reading the body consumes it, and an IOException thrown here propagates to
            // migrateToNewCrypto and becomes NetworkException. A null body yields an empty string,
            // which only handleBadRequest tries to parse.
            val bodyString = rawBody?.string() ?: ""

            if (errorHandlers.indexOfKey(forCode) >= 0)
                errorHandlers[forCode]?.let { errorHandler ->
                    errorHandler(bodyString)?.let {
                        return it
                    }
                }
        }

        return SrpMigrationResult.UnexpectedError("Unexpected error code: $forCode")
    }

    private fun handleForbidden(@Suppress("UNUSED_PARAMETER") bodyString: String): SrpMigrationResult {
        return SrpMigrationResult.Forbidden
    }

    private fun handleUnauthenticated(@Suppress("UNUSED_PARAMETER") bodyString: String): SrpMigrationResult {
        return SrpMigrationResult.Unauthenticated
    }

    sealed class SrpMigrationResult {
        data object Success : SrpMigrationResult()

        data object NetworkException : SrpMigrationResult()

        data object Unauthenticated : SrpMigrationResult()

        data object Forbidden : SrpMigrationResult()

        data class BadRequest(val reason: SrpMigrationBadRequest) : SrpMigrationResult()
        data class ThrottlingError(val seconds: Int) : SrpMigrationResult()
        class UnknownError(private val t: Throwable) : SrpMigrationResult()
        class UnexpectedError(private val details: String) : SrpMigrationResult()
    }

    suspend fun migrateToNewCrypto(request: SrpMigrationOldPasswordRequest): SrpMigrationResult {
        val restApiClient =
            restApiClientFactory.createAuthenticatedRestApiClient() ?: return run {
                // Returns without any network attempt when the factory cannot build an
                // authenticated client.
                return SrpMigrationResult.UnexpectedError("Cannot initialize request")
            }

        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.migrateToNewCrypto(request)
            }

            if (response.isSuccessful) {
                SrpMigrationResult.Success
            } else {
                mapErrorResponse(response.code(), response.headers(), response.errorBody())
            }
        } catch (e: IOException) {
            SrpMigrationResult.NetworkException
        } catch (e: Exception) {
            SrpMigrationResult.UnknownError(e)
        }
    }
}
