/*
 * Asks the server to send a promotional email through an authenticated REST client and reports the
 * outcome as a PromoResult. The call runs on the service locator's IO dispatcher, and a success
 * status gives Success. An error response is first turned into an ApiError by ErrorMapper and then
 * narrowed by mapError. An IOException becomes NetworkError, other exceptions are carried in
 * Error, and a missing client gives UnknownError.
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

class MileTraPromoEmailRepository(
    private val restApiClientFactory: SyncRestApiClientFactory
) {

    sealed class PromoResult {
        data object Success : PromoResult()
        data object UnknownError : PromoResult()
        data object NetworkError : PromoResult()
        data class Failed(val message: String) : PromoResult()
        data class ThrottlingError(val seconds: Int) : PromoResult()
        data class Error(val exception: Exception) : PromoResult()
    }

    /**
     * Keeps a server message or a retry delay where one can be read; every other case, including a
     * missing message, falls back to UnknownError.
     */
    private fun mapError(error: ApiError): PromoResult {
        return when (error) {
            is BadRequestResponse ->
                error.response?.errorMessage?.let { PromoResult.Failed(it) }
                    ?: PromoResult.UnknownError
            is ServerError ->
                error.retryAfter()
                    ?.let { PromoResult.ThrottlingError(it) }
                    ?: PromoResult.UnknownError
            is BadRequestError -> {
                // An unparsable error body is treated as an unknown error
                val response = try {
                    // kotlinx.serialization reports malformed JSON as an IllegalArgumentException
                    // subtype, which the catch below turns into null.
                    ServiceLocator.instance.jsonDefault.decodeFromString(
                        CommonApiErrorResponse.serializer(),
                        error.errorBody?.string() ?: ""
                    )
                } catch (ignore: IllegalArgumentException) {
                    null
                }

                response?.errorMessage?.let { PromoResult.Failed(it) }
                    ?: PromoResult.UnknownError
            }
            is ClientErrorResponse,
            is AppOutdatedModel,
            is ConflictModel -> PromoResult.UnknownError
        }
    }

    /**
     * The client is created before the try, so a null client returns UnknownError without any
     * network call.
     */
    suspend fun sendMileTraPromoEmail(): PromoResult {
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return PromoResult.UnknownError

        return try {
            val response = withContext(ServiceLocator.instance.ioDispatcher) {
                client.sendMileTraPromoEmail()
            }

            if (response.isSuccessful) {
                PromoResult.Success
            } else {
                // For example, a ServerError whose retryAfter() gives 30 becomes
                // ThrottlingError(30).
                mapError(ErrorMapper.map(response))
            }
        } catch (ignore: IOException) {
            PromoResult.NetworkError
        } catch (e: Exception) {
            PromoResult.Error(e)
        }
    }

}
