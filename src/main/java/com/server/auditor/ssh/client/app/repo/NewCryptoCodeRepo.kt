package com.server.auditor.ssh.client.app.repo

import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.IOException

/**
 * Asks the cloud to mail the vault encryption migration's code to the account. A code sent
 * shortly before is not sent again: the cloud answers when the next one can be asked for.
 */
class NewCryptoCodeRepo(
    private val apiFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher
) {

    @Serializable
    data class RetryPayload(
        @SerialName("now") val now: String,
        @SerialName("next_retry_available_at") val nextRetryAvailableAt: String
    )

    @Serializable
    data class ErrorPayload(@SerialName("detail") val detail: String)

    sealed class CodeRequestResult {
        data class NotYetAvailable(val payload: RetryPayload) : CodeRequestResult()
        data class Throttled(val payload: String) : CodeRequestResult()
        data object NetworkError : CodeRequestResult()
        data class ServerError(val payload: ErrorPayload) : CodeRequestResult()
        data class UnexpectedError(val payload: Throwable) : CodeRequestResult()
    }

    /**
     * A sent code and a code not yet due both answer the retry time; 429 is Throttled with the
     * server's text, another refusal with a message a ServerError.
     */
    suspend fun fetchCode(): CodeRequestResult {
        val client = apiFactory.createAuthenticatedRestApiClient()
            ?: return CodeRequestResult.UnexpectedError(IllegalStateException("No API key"))
        return try {
            val response = withContext(ioDispatcher) { client.requestNewCryptoCode() }
            val body = response.body()
            if (response.isSuccessful && body != null) return CodeRequestResult.NotYetAvailable(body)
            val error = ErrorMapper.map(response)
            val message = error.message
            when {
                error.code == 429 -> CodeRequestResult.Throttled(error.rawText() ?: error.retryAfter()?.toString().orEmpty())
                message != null -> CodeRequestResult.ServerError(ErrorPayload(message))
                else -> CodeRequestResult.UnexpectedError(IllegalStateException("Unexpected code ${error.code}"))
            }
        } catch (e: IOException) {
            CodeRequestResult.NetworkError
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CodeRequestResult.UnexpectedError(e)
        }
    }
}
