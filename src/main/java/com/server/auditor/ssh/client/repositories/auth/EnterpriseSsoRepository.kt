/*
 * Checks the email with one request on the network dispatcher and reports every outcome,
 * exceptions included, as a Result. A 2xx reads isAvailable from the body and gives false when the
 * body is missing. Failures are split by the type ErrorMapper gives: a bad request shows the
 * server's first email error, a server error with a retry-after value asks for reCAPTCHA, and the
 * rest show the server's message or the status code.
 */
package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.CheckEmailHasESSOBadRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import app.di.ServiceLocator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Asks the server whether an email belongs to a company that signs in with enterprise single
 * sign-on. When the server throttles the checks it wants a reCAPTCHA first.
 */
class EnterpriseSsoRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class Result {
        class Success(private val available: Boolean) : Result() {
            fun isAvailable(): Boolean = available
        }

        class Failed(private val error: String) : Result() {
            fun getError(): String = error
        }

        class ExceptionError(val exception: Exception) : Result()

        class RecaptchaRequired(private val error: String) : Result() {
            fun getError(): String = error
        }
    }

    suspend fun checkEmailHasEnterpriseSso(email: String): Result = try {
        val response = withContext(networkDispatcher) {
            restApiClientFactory.createRegularRestApiClient().checkEmailHasEnterpriseSso(email)
        }
        if (response.isSuccessful) {
            Result.Success(response.body()?.isAvailable ?: false)
        } else {
            when (val error = ErrorMapper.map(response)) {
                is BadRequestResponse -> Result.Failed(
                    runCatching {
                        // If the raw text can't be parsed as CheckEmailHasESSOBadRequest, or it
                        // has no email errors, INVALID_EMAIL_MESSAGE is shown instead.
                        ServiceLocator.jsonDefault.decodeFromString(CheckEmailHasESSOBadRequest.serializer(), error.rawText().orEmpty()).emailErrors.firstOrNull()
                    }.getOrNull() ?: INVALID_EMAIL_MESSAGE
                )
                is ServerError -> if (error.retryAfter() != null) {
                    // The retry-after value only marks the throttle and is not kept; the same
                    // error without one becomes Failed.
                    Result.RecaptchaRequired(error.message ?: INVALID_EMAIL_MESSAGE)
                } else {
                    // With no message the code fills in; for example, a 502 gives "Unexpected
                    // error code: 502".
                    Result.Failed(error.message ?: "Unexpected error code: ${error.code}")
                }
                else -> Result.Failed(error.message ?: "Unexpected error code: ${error.code}")
            }
        }
    } catch (e: Exception) {
        Result.ExceptionError(e)
    }

    companion object {
        private const val INVALID_EMAIL_MESSAGE = "Enter a valid email address."
    }
}
