/*
 * Turns two-factor enable and disable requests into a single AuthResult value, so callers can
 * branch on the outcome without handling exceptions. Each public call gets an authenticated client
 * from the factory, runs the request on the injected network dispatcher and, on success, returns
 * the caller's own security token. A failed response goes through ErrorMapper and then
 * mapResponse, which may hand off to parseOtpError. Any JSON, I/O or other exception raised on
 * that path, including while a body is parsed, is caught in the public method and folded into a
 * result.
 */
package app.twofactor

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.Auth2faModel
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import app.di.ServiceLocator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class TwoFactorRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * Possible outcomes of a 2FA call: Success carries the token the caller supplied,
     * ThrottledError carries the wait in seconds, and FailedException carries an exception that
     * fit no narrower case.
     */
    sealed class AuthResult {
        data class Success(val secureToken: String) : AuthResult()
        data class Failed(val error: String) : AuthResult()
        data class InvalidTokenError(val error: String) : AuthResult()
        data class UnauthenticatedError(val error: String) : AuthResult()
        data object ExpiredTokenError : AuthResult()
        data class ThrottledError(val seconds: Int) : AuthResult()
        data class FailedException(val e: Exception) : AuthResult()
        data object UnexpectedError : AuthResult()
        data object NetworkError : AuthResult()
    }

    companion object {}

    /**
     * Returns UnexpectedError without making any network call when the factory yields no
     * authenticated client.
     */
    suspend fun enable2fa(otpCode: String, securityToken: String): AuthResult {
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return AuthResult.UnexpectedError
        return try {
            // Only the request itself runs on networkDispatcher, and the result is mapped back on
            // the caller's context.
            val response = withContext(networkDispatcher) {
                client.enable2faOtp(Auth2faModel(securityToken, otpCode))
            }
            if (response.isSuccessful) {
                toSuccessResult(securityToken)
            } else {
                mapResponse(ErrorMapper.map(response))
            }
        } catch (e: JSONException) {
            AuthResult.UnexpectedError
        } catch (e: IOException) {
            AuthResult.NetworkError
        } catch (e: Exception) {
            AuthResult.FailedException(e)
        }
    }

    /**
     * Uses the same flow and error mapping as enable2fa and differs only in the endpoint it calls.
     */
    suspend fun disable2fa(otpCode: String, securityToken: String): AuthResult {
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return AuthResult.UnexpectedError
        return try {
            val response = withContext(networkDispatcher) {
                client.disable2faOtp(Auth2faModel(securityToken, otpCode))
            }
            if (response.isSuccessful) {
                toSuccessResult(securityToken)
            } else {
                mapResponse(ErrorMapper.map(response))
            }
        } catch (e: JSONException) {
            AuthResult.UnexpectedError
        } catch (e: IOException) {
            AuthResult.NetworkError
        } catch (e: Exception) {
            AuthResult.FailedException(e)
        }
    }

    /**
     * The token comes from the caller, not from the response, so an empty token turns even a
     * successful response into UnexpectedError.
     */
    private fun toSuccessResult(secureToken: String): AuthResult {
        return if (secureToken.isNotEmpty()) {
            AuthResult.Success(secureToken)
        } else {
            AuthResult.UnexpectedError
        }
    }

    /**
     * Picks a result by error kind, and exceptions thrown while parsing a body propagate to the
     * catch blocks of enable2fa or disable2fa.
     */
    private fun mapResponse(error: ApiError): AuthResult {
        return when (error) {
            is BadRequestResponse -> {
                val json = JSONObject(error.body()?.string() ?: "")
                // Having the "security_token" key is enough, whatever its value, so
                // {"security_token":["x"]} gives ExpiredTokenError.
                if (json.has("security_token")) {
                    AuthResult.ExpiredTokenError
                } else {
                    AuthResult.UnexpectedError
                }
            }

            is ServerError -> {
                // A retry-after value takes precedence over the message, so with 30 seconds the
                // result is ThrottledError(30) even when a message is present.
                error.retryAfterSeconds()?.let { seconds ->
                    AuthResult.ThrottledError(seconds)
                } ?: run {
                    val message = error.message()
                    if (message.isNullOrBlank()) {
                        AuthResult.UnexpectedError
                    } else {
                        AuthResult.Failed(message)
                    }
                }
            }

            is BadRequestError -> {
                val errorResponse = try {
                    val json = ServiceLocator.instance.jsonDefault
                    val body = error.body()?.string() ?: ""
                    // kotlinx serialization failures are IllegalArgumentException subclasses, so a
                    // malformed body becomes null and then UnexpectedError here rather than
                    // reaching the outer catch.
                    json.decodeFromString<CommonApiErrorResponse>(body)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // A decoded response that has no errorMessage also ends in UnexpectedError.
                errorResponse?.errorMessage
                    ?.let { AuthResult.UnauthenticatedError(it) } ?: AuthResult.UnexpectedError
            }

            is AppOutdatedModel,
            is ConflictModel,
            is ClientErrorResponse -> parseOtpError(
                statusCode = error.statusCode(),
                body = error.body()
            )
        }
    }

    /**
     * Only status 487 can give a specific result, and every other status from these three error
     * kinds maps to UnexpectedError.
     */
    private fun parseOtpError(statusCode: Int, body: ResponseBody?): AuthResult {
        return when (statusCode) {
            // Status 487 carries the OTP validation message under "otp_token"
            487 -> {
                val json = JSONObject(body?.string() ?: "")
                if (json.has("otp_token")) {
                    // getJSONArray throws JSONException when "otp_token" is not an array, and the
                    // public method turns that into UnexpectedError.
                    val arr = json.getJSONArray("otp_token")
                    if (arr.length() != 0) {
                        // Only the first message is kept, so {"otp_token":["Invalid code","x"]}
                        // gives InvalidTokenError("Invalid code").
                        AuthResult.InvalidTokenError(
                            arr.getString(0)
                        )
                    } else {
                        AuthResult.UnexpectedError
                    }
                } else {
                    AuthResult.UnexpectedError
                }
            }

            else -> {
                AuthResult.UnexpectedError
            }

        }
    }

}
