/*
 * Asks the server to email a verification code to an address, and turns every outcome into a
 * Result case. sendEmailCode builds a REST client and runs the call on the injected network
 * dispatcher. A 2xx response becomes Success. Any other response is classified by ErrorMapper and
 * then mapped by mapErrorResponse. Transport exceptions become NetworkError and other exceptions
 * become Error.
 */
package com.server.auditor.ssh.client.ui.auth.signup.data

import androidx.annotation.Keep

import app.di.ServiceLocator

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TriggerSendEmailCodeRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    companion object

    /**
     * Callers can branch exhaustively on these cases; Failed carries the HTTP status together with
     * either the raw body or the server's message.
     */
    @Keep
    sealed interface Result {
        @Keep
        data object Success : Result

        @Keep
        data object RecaptchaRequired : Result

        @Keep
        data class Failed(val responseCode: Int, val errorBody: String) : Result

        @Keep
        data class BadRequestMessage(val message: String) : Result

        @Keep
        data class ThrottledError(val seconds: Int) : Result

        @Keep
        data class Error(val exception: Exception) : Result

        @Keep
        data object UnknownError : Result

        @Keep
        data object NetworkError : Result

        @Keep
        data object UnexpectedError : Result
    }

    private fun mapErrorResponse(error: ApiError): Result {
        return when(error) {
            is BadRequestResponse -> {
                // A body that can't be parsed as a bad-request payload is reported as a plain failure
                val requestError = try {
                    ServiceLocator.instance.json.decodeFromString<SendEmailCodeBadRequest>(
                        string = error.errorBody()?.string() ?: ""
                    )
                } catch (e: IllegalArgumentException) {
                    null
                }

                if (requestError != null) {
                    // Any non-null recaptcha field takes priority over an email error, so the
                    // caller is asked for a captcha before anything else.
                    if (requestError.recaptchaRequired != null) {
                        Result.RecaptchaRequired
                    } else {
                        Result.BadRequestMessage(
                            message = requestError.emailError ?: "Enter a valid email address."
                        )
                    }
                } else {
                    Result.Failed(
                        responseCode = error.code(),
                        errorBody = error.errorBody()?.string() ?: ""
                    )
                }
            }
            is ServerError -> {
                // A retry-after value wins over any message; for example, 30 yields
                // ThrottledError(30).
                error.retryAfterSeconds()?.let {
                    Result.ThrottledError(it)
                } ?: run {
                    val errorMessage = error.errorMessage()
                    // A null or whitespace-only message has no usable text, so the generic
                    // UnexpectedError is returned rather than an empty Failed.
                    if (errorMessage.isNullOrBlank()) {
                        Result.UnexpectedError
                    } else {
                        Result.Failed(responseCode = error.code(), errorBody = errorMessage)
                    }
                }
            }
            else -> {
                // Any other ApiError keeps only its status code; for example, 404 gives the text
                // "Unexpected error code: 404".
                Result.Failed(
                    responseCode = error.code(),
                    errorBody = "Unexpected error code: ${error.code()}"
                )
            }
        }
    }

    /**
     * No Exception other than cancellation escapes; every other outcome, including transport failures, comes back as a Result.
     */
    suspend fun sendEmailCode(email: String, token: String): Result {
        val api = restApiClientFactory.createRegularRestApiClient()
        return try {
            // Running on the injected dispatcher keeps network I/O off the caller's thread.
            val response = withContext(networkDispatcher) {
                api.triggerSendEmailCode(
                    request = TriggerSendEmailCodeRequest(
                        email = email,
                        token = token
                    )
                )
            }
            if (response.isSuccessful) {
                Result.Success
            } else {
                mapErrorResponse(
                    ErrorMapper.fromResponse(response)
                )
            }
        } catch (error: IOException) {
            Result.NetworkError
        } catch (error: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating. This catch must stay
            // ahead of the generic Exception one, which would otherwise turn cancellation into
            // Result.Error.
            throw error
        } catch (error: Exception) {
            Result.Error(error)
        }
    }

}
