/*
 * Checks whether an email can be registered by sending it, with an optional password, to the sync
 * REST API, and turns every outcome into a CheckResult. checkEmailAvailability runs the request on
 * the injected network dispatcher. It passes unsuccessful responses to mapError, which maps each
 * ApiError subtype to a result. Thrown exceptions are caught too, so callers get a result instead
 * of an exception.
 */
package auth.username

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.toApiError
import com.server.auditor.ssh.client.synchronization.api.models.CheckEmailModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.CheckUsernameBadRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

class EmailAvailabilityRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    suspend fun checkEmailAvailability(email: String, password: String?): CheckResult {
        // The client is created before the try block, so a failure while creating it is not caught
        // here and reaches the caller.
        val apiClient = restApiClientFactory.createRegularRestApiClient()
        return try {
            val model = CheckEmailModel(email, password)
            val response = withContext(networkDispatcher) {
                apiClient.checkEmailAvailability(model)
            }
            if (response.isSuccessful) {
                // A successful response without a body counts as available (true).
                CheckResult.Success(response.body()?.isAvailable ?: true)
            } else {
                mapError(response.toApiError())
            }
        } catch (ioe: IOException) {
            // IOException is caught before the general Exception, so network failures get their
            // own result and never reach the Error case.
            CheckResult.NetworkException
        } catch (e: Exception) {
            CheckResult.Error(e)
        }
    }

    private fun mapError(error: ApiError): CheckResult = when (error) {
        is BadRequestResponse -> {
            // An unparsable error body is treated like a missing one
            val badRequest = try {
                ServiceLocator.json.decodeFromString<CheckUsernameBadRequest>(error.errorBody?.string() ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
            if (badRequest != null) {
                val recaptchaRequired = badRequest.recaptchaRequired
                // A recaptchaRequired value takes precedence over usernameError. Without either,
                // the generic invalid-email text is used.
                if (recaptchaRequired != null) {
                    CheckResult.RecaptchaRequired(recaptchaRequired)
                } else {
                    CheckResult.Failed(badRequest.usernameError ?: INVALID_EMAIL_MESSAGE)
                }
            } else {
                CheckResult.Failed(INVALID_EMAIL_MESSAGE)
            }
        }
        is ServerError -> {
            val message = error.message
            if (message != null) {
                // A ServerError that carries a message is reported as throttling. Without a
                // message, the code goes into the text, so code 503 gives "Unexpected error code:
                // 503".
                CheckResult.ThrottlingError(message)
            } else {
                CheckResult.Failed("Unexpected error code: " + error.code)
            }
        }
        is ClientErrorResponse,
        is ConflictModel,
        is BadRequestError,
        is AppOutdatedModel -> CheckResult.Failed(GENERIC_ERROR_MESSAGE)
    }

    /**
     * Callers branch on these cases with when. Failed and RecaptchaRequired carry text for
     * display, and Error wraps the exception that was caught.
     */
    sealed class CheckResult {
        data class Success(val isAvailable: Boolean) : CheckResult()
        data class Failed(val error: String) : CheckResult()
        data object NetworkException : CheckResult()
        data class Error(val exception: Exception) : CheckResult()
        data class RecaptchaRequired(val error: String) : CheckResult()
        data class ThrottlingError(val message: String) : CheckResult()
    }

    companion object {
        /**
         * These are fallback texts for when the server response has no usable message.
         */
        private const val INVALID_EMAIL_MESSAGE = "Enter a valid email address."
        private const val GENERIC_ERROR_MESSAGE = "Something went wrong. Please try again later."
    }
}
