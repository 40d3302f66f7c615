/*
 * Asks the authenticated sync API to generate a shell command from a prompt plus three meta
 * strings, and reduces every outcome to Success with the returned text or Failed with a message.
 * generateCommand builds the request, runs it on the injected dispatcher and hands non-success
 * responses to parseResponse after ErrorMapper classifies them. parseResponse takes a
 * server-supplied message from the error where it can, decoding the error body with the shared
 * JSON instance from ServiceLocator. Otherwise it falls back to the fixed general message.
 * generateCommand catches every Exception, including those thrown inside parseResponse.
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
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistBadResponse
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistMeta
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import java.io.IOException

class TerminalShellAssist(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class TerminalShellAssistResult {
        data class Success(val response: String) : TerminalShellAssistResult()
        data class Failed(val error: String) : TerminalShellAssistResult()
    }

    suspend fun generateCommand(
        prompt: String,
        metaPrimary: String,
        metaSecondary: String,
        metaTertiary: String
    ): TerminalShellAssistResult {
        // When the factory returns null, the call ends with the general message and no request is
        // sent.
        val restClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return TerminalShellAssistResult.Failed(GENERAL_ERROR_MESSAGE)

        return try {
            val response = withContext(networkDispatcher) {
                restClient.requestTerminalShellAssist(
                    TerminalShellAssistRequest(
                        prompt = prompt,
                        meta = TerminalShellAssistMeta(
                            metaPrimary,
                            metaSecondary,
                            metaTertiary
                        )
                    )
                )
            }

            val body = response.body()
            when {
                // 204 means no command was generated
                response.code() == 204 -> TerminalShellAssistResult.Failed(GENERAL_ERROR_MESSAGE)
                response.isSuccessful && body != null -> TerminalShellAssistResult.Success(body.result)
                else -> parseResponse(ErrorMapper.fromResponse(response))
            }
        } catch (_: IOException) {
            TerminalShellAssistResult.Failed(GENERAL_ERROR_MESSAGE)
        } catch (_: Exception) {
            TerminalShellAssistResult.Failed(GENERAL_ERROR_MESSAGE)
        }
    }

    /**
     * Maps a classified API error to Failed, preferring a message taken from the server's reply
     * over the general one.
     */
    private fun parseResponse(e: ApiError): TerminalShellAssistResult {
        // This when has no else branch, so it compiles only while its branches cover every
        // ApiError subtype; a new subtype needs its own branch here.
        return when (e) {
            is BadRequestResponse -> {
                val body = try {
                    val jsonDefault = ServiceLocator.instance.jsonDefault
                    val result = e.errorBody()?.string().orEmpty()
                    jsonDefault.serializersModule
                    // Decoding errors in kotlinx.serialization extend IllegalArgumentException, so
                    // malformed or empty error JSON gives a null body and hence the general
                    // message.
                    jsonDefault.decodeFromString(TerminalShellAssistBadResponse.serializer(), result)
                } catch (_: IllegalArgumentException) {
                    null
                }
                // Only the first prompt error is shown; a null or empty list falls back to the
                // general message.
                val promptError = body?.promptErrors?.firstOrNull()

                if (promptError != null) {
                    TerminalShellAssistResult.Failed(promptError)
                } else {
                    TerminalShellAssistResult.Failed(GENERAL_ERROR_MESSAGE)
                }
            }
            is ServerError -> {
                val error = e.errorMessage()
                if (error != null) {
                    TerminalShellAssistResult.Failed(error)
                } else {
                    TerminalShellAssistResult.Failed(GENERAL_ERROR_MESSAGE)
                }
            }
            is BadRequestError, is ClientErrorResponse -> {
                val body = try {
                    val jsonDefault = ServiceLocator.instance.jsonDefault
                    val result = e.errorBody()?.string().orEmpty()
                    jsonDefault.serializersModule
                    // Same decode-and-fallback steps as the BadRequestResponse branch, but this
                    // reads the errorMessage field of the common error shape.
                    jsonDefault.decodeFromString(CommonApiErrorResponse.serializer(), result)
                } catch (_: IllegalArgumentException) {
                    null
                }
                val errorMessage = body?.errorMessage

                if (errorMessage != null) {
                    TerminalShellAssistResult.Failed(errorMessage)
                } else {
                    TerminalShellAssistResult.Failed(GENERAL_ERROR_MESSAGE)
                }
            }
            is AppOutdatedModel, is ConflictModel -> TerminalShellAssistResult.Failed(
                GENERAL_ERROR_MESSAGE
            )
        }
    }

    companion object {
        /**
         * Returned whenever no more specific message can be obtained, including for every caught
         * exception.
         */
        private const val GENERAL_ERROR_MESSAGE = "AI could not generate a command."
    }
}
