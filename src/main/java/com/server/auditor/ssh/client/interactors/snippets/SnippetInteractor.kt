package com.server.auditor.ssh.client.interactors.snippets

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType

/** Reads a snippet's script structure and its variables. */
class SnippetInteractor(private val termiusStorage: TermiusStorage) {

    fun parseScriptStructure(scriptStructure: String?): List<SnippetScriptStructure>? =
        SnippetScriptStructureParser.parse(scriptStructure)

    /** The distinct variable names of the structure. */
    fun countVariables(scriptStructure: List<SnippetScriptStructure>?): Int =
        scriptStructure.orEmpty().filter { it.type == SnippetScriptStructureType.VARIABLE }.map { it.content }.distinct().size
}
