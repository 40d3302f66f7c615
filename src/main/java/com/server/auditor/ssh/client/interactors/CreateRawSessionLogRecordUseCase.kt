package com.server.auditor.ssh.client.interactors

import kotlinx.serialization.json.Json

/**
 * The SSH settings' environment variables as the editor lists them: stored as one JSON object of
 * names to values (as the session reads them), listed as name-value pairs in their order.
 */
class CreateRawSessionLogRecordUseCase(private val json: Json) {

    /** A blank or unreadable value lists no variables. */
    fun decode(value: String?): List<Pair<String, String>> {
        if (value.isNullOrBlank()) return emptyList()
        return runCatching { json.decodeFromString<Map<String, String>>(value) }
            .getOrDefault(emptyMap())
            .toList()
    }

    /** A later variable of the same name replaces an earlier one. */
    fun encode(variables: List<Pair<String, String>>): String =
        json.encodeToString(variables.toMap())
}
