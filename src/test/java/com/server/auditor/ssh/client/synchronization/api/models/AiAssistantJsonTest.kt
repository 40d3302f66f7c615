/*
 * Checks, with the default kotlinx Json, how the terminal's shell-assist request is encoded and
 * how the assistant's success, validation-error and common-error bodies are decoded. Each test
 * builds JSON strings by hand and compares them with what the serializers produce or read.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The AI assistant's request and answers as the terminal sends and reads them.
 */
class AiAssistantJsonTest {

    @Test
    fun requestCarriesThePromptAndWhereTheCommandRuns() {
        // The meta values are written under the keys os, transport and shell, in that order.
        val request = TerminalShellAssistRequest("list files", TerminalShellAssistMeta("linux", "ssh", "bash"))
        // The exact-string assertion below fixes both the key names and their order, so renaming
        // or reordering a property breaks it.
        val json = Json.encodeToString(TerminalShellAssistRequest.serializer(), request)
        assertEquals(
            """{"prompt":"list files","meta":{"os":"linux","transport":"ssh","shell":"bash"}}""",
            json
        )
        // The round trip passes only if the decoded request equals the one that was encoded.
        assertEquals(request, Json.decodeFromString(TerminalShellAssistRequest.serializer(), json))
        // Without meta only the prompt is sent.
        assertEquals(
            setOf("prompt"),
            Json.parseToJsonElement(
                Json.encodeToString(TerminalShellAssistRequest.serializer(), TerminalShellAssistRequest("ls"))
            ).jsonObject.keys
        )
    }

    @Test
    fun answersAreReadOrRejected() {
        assertEquals("ls -la", Json.decodeFromString(TerminalShellAssistResponse.serializer(), """{"result":"ls -la"}""").result)
        // An empty object has no result key, and the serializer rejects it instead of filling in a
        // default.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(TerminalShellAssistResponse.serializer(), "{}")
        }
        // The prompt array of a validation-error body is read into promptErrors with the server's
        // messages unchanged.
        assertEquals(
            listOf("Prompt is too long."),
            Json.decodeFromString(TerminalShellAssistBadResponse.serializer(), """{"prompt":["Prompt is too long."]}""").promptErrors
        )
        // The common error body's detail key is read as errorMessage.
        assertEquals(
            "Not permitted",
            Json.decodeFromString(CommonApiErrorResponse.serializer(), """{"detail":"Not permitted"}""").errorMessage
        )
    }
}
