package ai.assistant

import app.sync.TerminalShellAssist
import app.sync.TerminalShellAssist.TerminalShellAssistResult

/**
 * Wraps one generation call and turns its sealed result into exactly one callback per request,
 * either success or failure.
 */
class AssistantRequester(
    private val aiAssistantRepository: TerminalShellAssist,
    private val callback: ResponseCallback
) {
    interface ResponseCallback {
        fun onSuccess(response: String, request: String)
        fun onFailure(error: String)
    }

    suspend fun sendRequest(
        prompt: String,
        systemPrompt: String,
        responseFormat: String,
        requestMode: String
    ) {
        when (
            val result = aiAssistantRepository.generateCommand(
                prompt = prompt,
                systemPrompt = systemPrompt,
                responseFormat = responseFormat,
                requestMode = requestMode
            )
        ) {
            is TerminalShellAssistResult.Success ->
                callback.onSuccess(result.response, prompt)
            is TerminalShellAssistResult.Failed ->
                callback.onFailure(result.error)
        }
    }
}
