/*
 * Fetches the signed-in user's active devices from the sync REST API and turns every outcome into
 * one ActiveDevicesResult. fetchActiveDevices gets an authenticated client, runs the request on
 * the IO dispatcher, and returns Success when the response succeeds with a body. Any other
 * response goes through ErrorMapper, and mapResponseError then picks the result case. Thrown
 * exceptions become NetworkError or Error, so callers only need to branch on the result.
 */
package app.sync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.withContext

class ActiveDevicesRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
) {

    sealed class ActiveDevicesResult {
        data class Success(val userActiveDevices: List<*>) : ActiveDevicesResult()
        data class ThrottlingError(val seconds: Int) : ActiveDevicesResult()
        data class Failed(val message: String) : ActiveDevicesResult()
        data class Error(val exception: Exception) : ActiveDevicesResult()
        data object NetworkError : ActiveDevicesResult()
        data object UnknownError : ActiveDevicesResult()
    }

    /**
     * The error mapping also runs inside the try block. An IOException thrown while reading an
     * error body therefore ends up as NetworkError as well.
     */
    suspend fun fetchActiveDevices(): ActiveDevicesResult {
        // If the factory yields no client, the method returns UnknownError without making any
        // request.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return ActiveDevicesResult.UnknownError

        return try {
            val networkResponse = withContext(ServiceLocator.instance.ioDispatcher) {
                sri.obtainUserActiveDevices()
            }
            val activeDevices = networkResponse.body()
            // A successful status with a null body is not treated as Success. It goes through
            // error mapping like a failed response.
            if (networkResponse.isSuccessful && activeDevices != null) {
                ActiveDevicesResult.Success(activeDevices)
            } else {
                mapResponseError(ErrorMapper.map(networkResponse))
            }
        } catch (ex: IOException) {
            ActiveDevicesResult.NetworkError
        } catch (exception: Exception) {
            ActiveDevicesResult.Error(exception)
        }
    }

    /**
     * This is a when expression with no else branch, so it must cover every ApiError subtype. A
     * new subtype will fail to compile here until it is mapped.
     */
    private fun mapResponseError(apiError: ApiError): ActiveDevicesResult =
        when (apiError) {
            is ClientErrorResponse -> ActiveDevicesResult.UnknownError
            is AppOutdatedModel -> ActiveDevicesResult.UnknownError
            is ConflictModel -> ActiveDevicesResult.UnknownError
            is BadRequestResponse -> {
                val errorMessage = apiError.response?.errorMessage
                if (errorMessage != null) {
                    ActiveDevicesResult.Failed(errorMessage)
                } else {
                    ActiveDevicesResult.UnknownError
                }
            }
            is ServerError -> {
                // Only a server error that carries a retry delay becomes ThrottlingError. For
                // example, a delay of 30 yields ThrottlingError(30); with no delay the result is
                // UnknownError.
                val retrySeconds = apiError.retrySeconds()
                if (retrySeconds != null) {
                    ActiveDevicesResult.ThrottlingError(retrySeconds)
                } else {
                    ActiveDevicesResult.UnknownError
                }
            }
            is BadRequestError -> {
                // A missing body is read as empty text, which fails to decode. The catch also
                // covers kotlinx serialization errors, because they extend
                // IllegalArgumentException, so a bad body yields null and then UnknownError.
                val errorResponse = try {
                    val json = ServiceLocator.instance.jsonDefault
                    val jsonString = apiError.body?.string() ?: ""
                    json.decodeFromString(
                        CommonApiErrorResponse.serializer(),
                        jsonString,
                    )
                } catch (ex: IllegalArgumentException) {
                    null
                }

                val errorMessage = errorResponse?.errorMessage
                if (errorMessage != null) {
                    ActiveDevicesResult.Failed(errorMessage)
                } else {
                    ActiveDevicesResult.UnknownError
                }
            }
        }
}
