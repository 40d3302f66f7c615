/*
 * Fetches the SRP salt and identifier from the sync API and turns each handled outcome into an
 * SrpSaltResult. fetchSrpSalt gets an authenticated client and runs requestSrpSalt on
 * networkDispatcher. A successful body has its Base64 salt decoded, and an error body is parsed as
 * JSON for its detail text. IOException becomes NetworkError and any other Exception becomes
 * ExceptionError. fetchSrpSaltBlocking gives the same result to callers outside coroutines.
 */
package app.sync2

import android.util.Base64
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpSaltBadRequestError
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpSaltResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.Response

class SrpSaltFetcher(
        private val restApiClientFactory: SyncRestApiClientFactory,
        private val networkDispatcher: CoroutineDispatcher,
        private val jsonConverter: Json
) {
    companion object {}

    sealed class SrpSaltResult {
        class SrpSaltSuccess(val salt: ByteArray, val identifier: String) : SrpSaltResult()
        class NetworkError(private val t: IOException) : SrpSaltResult()
        class ExceptionError(val t: Throwable) : SrpSaltResult()
        class ApiError(val details: String) : SrpSaltResult()
    }

    /**
     * Decoding failures from kotlinx.serialization are SerializationException, a subclass of
     * IllegalArgumentException, so they become ExceptionError. Other exceptions go to the catches
     * in fetchSrpSalt.
     */
    private fun parseErrorResponse(response: Response<*>): SrpSaltResult {
        return try {
            val error = response.errorBody()?.string() ?: ""
            val badRequestError: SrpSaltBadRequestError = jsonConverter.decodeFromString(
                    SrpSaltBadRequestError.serializer(),
                    error
            )
            SrpSaltResult.ApiError(badRequestError.detail)
        } catch (e: IllegalArgumentException) {
            SrpSaltResult.ExceptionError(e)
        }
    }

    private fun mapSaltResponse(response: SrpSaltResponse): SrpSaltResult {
        // Malformed Base64 throws IllegalArgumentException, which the generic catch in
        // fetchSrpSalt maps to ExceptionError.
        val salt = Base64.decode(response.salt, Base64.DEFAULT)
        val identifier = response.identifier
        return SrpSaltResult.SrpSaltSuccess(salt, identifier)
    }

    suspend fun fetchSrpSalt(): SrpSaltResult {
        // Without a client no request is made and the result is ApiError.
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
                ?: return SrpSaltResult.ApiError("Cannot initialize request")
        return try {
            val response = withContext(networkDispatcher) { client.requestSrpSalt() }
            // A successful status with a null body yields ApiError rather than a success.
            if (response.isSuccessful) response.body()?.let { mapSaltResponse(it) } ?: SrpSaltResult.ApiError("Unexpected response")
            else parseErrorResponse(response)
        } catch (exception: IOException) {
            // The IOException catch comes first, so network failures are told apart from other
            // exceptions.
            SrpSaltResult.NetworkError(exception)
        } catch (exception: Exception) {
            SrpSaltResult.ExceptionError(exception)
        }
    }

    /**
     * runBlocking holds the calling thread until the request and its mapping finish.
     */
    fun fetchSrpSaltBlocking(): SrpSaltResult = runBlocking { fetchSrpSalt() }
}
