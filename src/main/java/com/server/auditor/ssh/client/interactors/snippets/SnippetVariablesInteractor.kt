package com.server.auditor.ssh.client.interactors.snippets

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType

/**
 * The variables of a snippet's script, read from its stored structure.
 */
class SnippetVariablesInteractor(private val termiusStorage: TermiusStorage) {

    fun parseScript(scriptStructure: String?): List<SnippetScriptStructure> =
        SnippetScriptStructureParser.parse(scriptStructure).orEmpty()

    fun countVariables(structure: List<SnippetScriptStructure>): Int =
        structure.count { it.type == SnippetScriptStructureType.VARIABLE }

    /** The distinct variable names, each a field the user fills in. */
    fun parseVariables(scriptStructure: String?): List<String> =
        parseScript(scriptStructure).filter { it.type == SnippetScriptStructureType.VARIABLE }.map { it.content }.distinct()

    fun countFieldVariables(fieldVariables: List<*>): Int = fieldVariables.size

    fun hasVariables(snippet: SnippetItem): Boolean = countVariables(parseScript(snippet.scriptStructure)) > 0

    /** Whether snippets with variables may not run without asking for their values. */
    fun isRestricted(snippet: SnippetItem): Boolean = termiusStorage.isSnippetVariablesRestricted()
}
