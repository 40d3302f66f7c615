package com.server.auditor.ssh.client.interactors.snippets

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Rebuilds a snippet's plain script from its script structure (the editor's list of text runs and
 * variables), the way the editor writes it: text as it is, each variable as <name>.
 */
class SnippetVariablesWorkaround {

    fun createPlainScriptFromStructureJson(structureJson: String): String? = try {
        Json.parseToJsonElement(structureJson).jsonArray.joinToString("") { element ->
            val part = element.jsonObject
            val content = part["content"]?.jsonPrimitive?.content.orEmpty()
            if (part["type"]?.jsonPrimitive?.content.equals("VARIABLE", ignoreCase = true)) "<$content>" else content
        }
    } catch (e: IllegalArgumentException) {
        null
    }
}
