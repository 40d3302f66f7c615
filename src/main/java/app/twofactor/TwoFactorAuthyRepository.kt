/*
 * Registers the user's phone number for Authy two-factor and turns the outcome into a
 * RegisterResult. register2fa gets an authenticated client and sends the phone on the network
 * dispatcher. On success it hands back the caller's secureToken; an error response goes through
 * ErrorMapper and then parseRegisterError. Thrown exceptions become NetworkError for IO failures
 * and UnexpectedError otherwise, so callers branch on the sealed type instead of catching.
 */
package app.twofactor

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
import com.server.auditor.ssh.client.synchronization.api.models.TwoFactorRegisterBadRequestResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CellPhoneModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException

class TwoFactorAuthyRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    /**
     * Only Success carries the token; the two error cases carry a message taken from the server's
     * response body.
     */
    sealed class RegisterResult {

        data class Success(
            val secureToken: String
        ) : RegisterResult()

        data class BadRequestError(
            val error: String
        ) : RegisterResult()

        data class UnauthenticatedError(
            val error: String
        ) : RegisterResult()

        data object NetworkError : RegisterResult()

        data object UnexpectedError : RegisterResult()
    }

    suspend fun register2fa(
        phone: String,
        secureToken: String
    ): RegisterResult {
        // When the factory returns no authenticated client, no request is sent and the result is
        // UnexpectedError.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return RegisterResult.UnexpectedError

        try {
            // Only the network call is moved to networkDispatcher; the response mapping below runs
            // on the caller's dispatcher.
            val response = withContext(networkDispatcher) {
                sri.register2faByAuthy(CellPhoneModel(phone))
            }

            return if (response.isSuccessful) {
                // The response body is not read on success, and an empty secureToken still turns a
                // successful response into UnexpectedError.
                return toSuccess(secureToken)
            } else {
                parseRegisterError(ErrorMapper.fromResponse(response))
            }
        } catch (ex: JSONException) {
            return RegisterResult.UnexpectedError
        } catch (ex: IOException) {
            return RegisterResult.NetworkError
        } catch (ex: java.lang.Exception) {
            return RegisterResult.UnexpectedError
        }
    }

    private fun parseRegisterError(
        e: ApiError
    ): RegisterResult {
        // The when has no else, so these branches cover every ApiError subtype; only the two
        // bad-request kinds can yield a message.
        return when (e) {
            is BadRequestResponse -> {
                try {
                    // A null body is decoded as an empty string, which fails to parse and lands in
                    // the IllegalArgumentException catch, the parent type of kotlinx serialization
                    // errors.
                    val response: TwoFactorRegisterBadRequestResponse =
                        ServiceLocator.instance.jsonDefault.decodeFromString(
                            e.body?.string() ?: "",
                        )

                    // The first entry of errors becomes the message, e.g. errors ["a", "b"] gives
                    // BadRequestError("a"); a null or empty list returns UnexpectedError from
                    // inside the argument.
                    return RegisterResult.BadRequestError(
                        response.errors?.firstOrNull() ?: return RegisterResult.UnexpectedError
                    )
                } catch (ex: IllegalArgumentException) {
                    RegisterResult.UnexpectedError
                }
            }
            is BadRequestError -> {
                try {
                    val response: CommonApiErrorResponse =
                        ServiceLocator.instance.jsonDefault.decodeFromString(
                            e.body?.string() ?: "",
                        )

                    // The decoded errorMessage is reported as UnauthenticatedError; a missing
                    // message gives UnexpectedError.
                    return RegisterResult.UnauthenticatedError(
                        response.errorMessage ?: return RegisterResult.UnexpectedError
                    )
                } catch (ex: IllegalArgumentException) {
                    RegisterResult.UnexpectedError
                }
            }
            is AppOutdatedModel -> {
                RegisterResult.UnexpectedError
            }
            is ClientErrorResponse -> {
                RegisterResult.UnexpectedError
            }
            is ServerError -> {
                RegisterResult.UnexpectedError
            }
            is ConflictModel -> {
                RegisterResult.UnexpectedError
            }
        }
    }

    private fun toSuccess(
        secureToken: String
    ): RegisterResult {
        // A non-empty token gives Success(token); "" gives UnexpectedError.
        if (secureToken.isNotEmpty()) {
            return RegisterResult.Success(secureToken)
        }

        return RegisterResult.UnexpectedError
    }
}
