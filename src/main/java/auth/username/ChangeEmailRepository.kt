/*
 * Sends an authenticated email-change request and turns its outcome into one EmailChangeResult
 * value. changeEmail builds the request and runs the API call on the injected network dispatcher.
 * A failed response goes through ErrorMapper to parseAuthError, which reads field errors from
 * bad-request JSON, maps ServerError codes to throttling, and passes other client errors to
 * parseHttpError. Exceptions from either the call or the parsing become NetworkError for
 * IOException and UnexpectedError otherwise.
 */
package auth.username

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.user.ChangeEmailRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ChangeEmailRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    sealed class EmailChangeResult {
        data object Unauthorized : EmailChangeResult()
        /**
         * Each field holds the first message of its JSON array, or null when the key is absent or
         * the array is empty.
         */
        data class BadRequestError(
            val emailError: String? = null,
            val tokenError: String? = null,
        ) : EmailChangeResult()

        data object Success : EmailChangeResult()
        /**
         * seconds is whatever ServerError.errorCode returned, passed through unchanged.
         */
        data class ThrottlingError(val seconds: Int) : EmailChangeResult()
        data object UnexpectedError : EmailChangeResult()
        data object NetworkError : EmailChangeResult()
        data class OtpTokenError(val message: String) : EmailChangeResult()
    }

    companion object {}

    suspend fun changeEmail(login: String?, passwordB64: String?, securityToken: String?) : EmailChangeResult {
        // Without a client the method returns before building the request or touching the network.
        val api = restApiClientFactory.createAuthenticatedRestApiClient() ?: return EmailChangeResult.UnexpectedError
        val request = ChangeEmailRequest(login, passwordB64, securityToken)

        // The general Exception catch must stay last, or IOException would be reported as
        // UnexpectedError instead of NetworkError.
        val resp = try {
            withContext(networkDispatcher) {
                api.postUserEmail(request)
            }
        } catch (e: JSONException) {
            return EmailChangeResult.UnexpectedError
        } catch (e: IOException) {
            return EmailChangeResult.NetworkError
        } catch (e: Exception) {
            return EmailChangeResult.UnexpectedError
        }

        // A second try is needed because reading and parsing the error body can also throw, after
        // the call itself has succeeded.
        try {
            return if (resp.isSuccessful) {
                EmailChangeResult.Success
            } else {
                val error = ErrorMapper.toApiError(resp)
                parseAuthError(error)
            }
        } catch (e: JSONException) {
            return EmailChangeResult.UnexpectedError
        } catch (e: IOException) {
            return EmailChangeResult.NetworkError
        } catch (e: Exception) {
            return EmailChangeResult.UnexpectedError
        }
    }

    private fun parseAuthError(error: ApiError) : EmailChangeResult {
        return when (error) {
            is BadRequestResponse -> {
                var emailError: String? = null
                var tokenError: String? = null
                // With no body the text is "", which org.json rejects with a JSONException that
                // changeEmail turns into UnexpectedError; a key whose value is not an array fails
                // the same way.
                val json = JSONObject(error.body()?.string() ?: "")
                if (json.has("email")) {
                    val array = json.getJSONArray("email")
                    // Only the first message is kept, so {"email":["taken","invalid"]} gives
                    // "taken".
                    emailError = if (array.length() > 0) {
                        array.getString(0)
                    } else {
                        null
                    }
                }
                if (json.has("security_token")) {
                    val array = json.getJSONArray("security_token")
                    tokenError = if (array.length() > 0) {
                        array.getString(0)
                    } else {
                        null
                    }
                }

                // A non-empty "error" entry replaces the email error
                if (json.has("error")) {
                    val array = json.getJSONArray("error")
                    // An empty "error" array leaves any message already taken from "email" in
                    // place.
                    emailError = if (array.length() > 0) {
                        array.getString(0)
                    } else {
                        emailError
                    }
                }

                EmailChangeResult.BadRequestError(emailError, tokenError)
            }

            is BadRequestError -> EmailChangeResult.Unauthorized

            is ServerError -> error.errorCode()?.let { code ->
                EmailChangeResult.ThrottlingError(code)
            } ?: EmailChangeResult.BadRequestError(emailError = "Unexpected error code: ${error.code()}")

            is ClientErrorResponse, is ConflictModel, is AppOutdatedModel -> {
                parseHttpError(error.code(), error.body())
            }
        }
    }

    private fun parseOtpError(body: ResponseBody?): EmailChangeResult {
        // The localized default is used when there is no body or the JSON has no "otp_token" key.
        var message = TermiusApplication.G().getString(R.string.otp_invalid_error)
       body?.string()?.let {
           val json = JSONObject(it)

           // An empty "otp_token" array makes getString(0) throw a JSONException, which reaches
           // changeEmail as UnexpectedError.
           message = if (json.has("otp_token")) {
               json.getJSONArray("otp_token").getString(0)
           } else {
               message
           }

           return EmailChangeResult.OtpTokenError(message)
       }

        return EmailChangeResult.OtpTokenError(message)
    }

    private fun parseHttpError(code: Int, body: ResponseBody?) : EmailChangeResult {
        // Every code other than 487 ends as UnexpectedError, whichever error type supplied it.
        return when (code) {
            // 487 carries the one-time password error
            487 -> {
                parseOtpError(body)
            }
            else -> EmailChangeResult.UnexpectedError
        }
    }
}
