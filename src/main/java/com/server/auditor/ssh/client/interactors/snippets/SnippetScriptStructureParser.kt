package com.server.auditor.ssh.client.interactors.snippets

import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import kotlinx.serialization.json.Json

/** Reads a snippet's stored script structure (a JSON list of text and variable pieces). */
class SnippetScriptStructureParser {

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** Null when nothing is stored or the text is not a structure. */
        fun parse(scriptStructure: String?): List<SnippetScriptStructure>? {
            if (scriptStructure.isNullOrBlank()) return null
            return runCatching { json.decodeFromString<List<SnippetScriptStructure>>(scriptStructure) }.getOrNull()
        }
    }
}
