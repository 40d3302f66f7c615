/*
 * Forwards a user prompt, with OS, transport and shell descriptors, to
 * TerminalShellAssist.generateCommand and reports the outcome through ResponseCallback: success
 * passes the response together with the original prompt, and failure passes the error text.
 */
package ai.assistant

import app.sync.TerminalShellAssist
import app.sync.TerminalShellAssist.TerminalShellAssistResult

class AssistantRequester(
    private val aiAssistantRepository: TerminalShellAssist,
    private val callback: ResponseCallback
) {
    interface ResponseCallback {
        fun onSuccess(response: String, request: String)
        fun onFailure(error: String)
    }

    /**
     * Suspends until generateCommand returns, then calls onSuccess or onFailure according to the
     * result type, in the caller's coroutine context.
     */
    suspend fun sendRequest(
        request: String,
        osType: String,
        transportType: String,
        shellType: String
    ) {
        when (
            val result = aiAssistantRepository.generateCommand(
                prompt = request,
                metaPrimary = osType,
                metaSecondary = transportType,
                metaTertiary = shellType
            )
        ) {
            is TerminalShellAssistResult.Success ->
                callback.onSuccess(result.response, request)
            is TerminalShellAssistResult.Failed ->
                callback.onFailure(result.error)
        }
    }
}
