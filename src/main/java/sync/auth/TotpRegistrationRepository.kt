/*
 * Registers TOTP two-factor authentication through the authenticated REST client and folds every
 * outcome into the sealed `RegistrationResult`. `registerTotp` builds the client and runs the
 * request on `networkDispatcher`. It then routes a successful body to `mapSuccessResponse`, or an
 * error through `ErrorMapper.map` into `mapErrorResponse`. Thrown exceptions are also turned into
 * results, except `CancellationException`, which is rethrown. Only the two bad-request error kinds
 * can carry a server message back to the caller.
 */
package sync.auth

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
import com.server.auditor.ssh.client.synchronization.api.models.RegisterTOTPResponse
import com.server.auditor.ssh.client.synchronization.api.models.TwoFactorRegisterBadRequestResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.Response
import java.io.IOException

class TotpRegistrationRepository(private val restApiClientFactory: SyncRestApiClientFactory,
                                 private val networkDispatcher: CoroutineDispatcher) {

    sealed class RegistrationResult {
        /**
         * The field names differ from the response: `secureToken` comes from `secret`, and `email`
         * comes from `account`.
         */
        data class Success(val secureToken: String, val issuer: String, val email: String) : RegistrationResult()
        data object NetworkError : RegistrationResult()
        data object UnexpectedError : RegistrationResult()
        data class BadRequestError(val error: String) : RegistrationResult()
        data class UnauthenticatedError(val error: String) : RegistrationResult()
    }

    /**
     * Only `BadRequestResponse` and `BadRequestError` can carry text from the server, and every
     * other error kind becomes `UnexpectedError`.
     */
    private fun mapErrorResponse(errorResponse: ApiError): RegistrationResult {
        return when (errorResponse) {
            is BadRequestResponse -> {
                // An unparsable body is treated as a missing one
                val body = try {
                    // A missing body becomes "", which fails to decode. kotlinx.serialization's
                    // `SerializationException` is an `IllegalArgumentException`, so such failures
                    // land in the catch.
                    ServiceLocator.provideJson().decodeFromString(
                            TwoFactorRegisterBadRequestResponse.serializer(),
                            errorResponse.errorBody()?.string() ?: "")
                } catch (exception: IllegalArgumentException) {
                    null
                }
                return when {
                    // Only the first entry is used, so errors ["a", "b"] give
                    // `BadRequestError("a")`, while a null or empty list gives `UnexpectedError`.
                    body?.errors?.firstOrNull() != null -> {
                        RegistrationResult.BadRequestError(body.errors.first())
                    }
                    else -> {
                        RegistrationResult.UnexpectedError
                    }
                }
            }
            is AppOutdatedModel -> {
                RegistrationResult.UnexpectedError
            }
            is BadRequestError -> {
                // Same decode-or-null pattern as above, but with the common error schema, whose
                // `errorMessage` is then reported as `UnauthenticatedError`.
                val body = try {
                    ServiceLocator.provideJson().decodeFromString(
                            CommonApiErrorResponse.serializer(),
                            errorResponse.errorBody()?.string() ?: "")
                } catch (exception: IllegalArgumentException) {
                    null
                }
                return when {
                    body?.errorMessage != null -> {
                        RegistrationResult.UnauthenticatedError(body.errorMessage)
                    }
                    else -> {
                        RegistrationResult.UnexpectedError
                    }
                }
            }
            is ClientErrorResponse -> {
                RegistrationResult.UnexpectedError
            }
            is ServerError -> {
                RegistrationResult.UnexpectedError
            }
            is ConflictModel -> {
                RegistrationResult.UnexpectedError
            }
        }
    }

    private fun mapSuccessResponse(response: RegisterTOTPResponse?): RegistrationResult {
        return when (response) {
            // A successful status with no body counts as unexpected, not as success.
            null -> {
                RegistrationResult.UnexpectedError
            }
            else -> {
                RegistrationResult.Success(response.secret, response.issuer, response.account)
            }
        }
    }

    suspend fun registerTotp(): RegistrationResult {
        // When no authenticated client can be made, the method returns before any request is sent.
        val restApi = restApiClientFactory.createAuthenticatedRestApiClient()
                ?: return RegistrationResult.UnexpectedError

        return try {
            // Only the request itself switches to `networkDispatcher`, and result mapping runs in
            // the caller's context.
            val response = withContext(networkDispatcher) {
                restApi.register2faByTOTP()
            }

            when {
                response.isSuccessful -> {
                    mapSuccessResponse(response.body())
                }
                else -> {
                    // The error body is read inside `mapErrorResponse`, still within this `try`,
                    // so an `IOException` while reading it also becomes `NetworkError`.
                    mapErrorResponse(ErrorMapper.map(response))
                }
            }
        } catch (exception: JSONException) {
            RegistrationResult.UnexpectedError
        } catch (e: IOException) {
            RegistrationResult.NetworkError
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            RegistrationResult.UnexpectedError
        }
    }
}
