package com.server.auditor.ssh.client.interactors.snippets

import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType

/** Reads a snippet's script structure and its variables. */
class SnippetInteractor(private val termiusStorage: TermiusStorage) {

    /** The snippet completions build it from the app's storage. */
    constructor(@Suppress("UNUSED_PARAMETER") appStorage: AppStorage) : this(TermiusStorage.getInstance())

    fun parseScriptStructure(scriptStructure: String?): List<SnippetScriptStructure>? =
        SnippetScriptStructureParser.parse(scriptStructure)

    /** The distinct variable names of the structure. */
    fun countVariables(scriptStructure: List<SnippetScriptStructure>?): Int =
        scriptStructure.orEmpty().filter { it.type == SnippetScriptStructureType.VARIABLE }.map { it.content }.distinct().size

    /** Empty when the snippet has no stored structure (a script with no variables). */
    fun splitScriptStructure(scriptStructure: String?): List<SnippetScriptStructure> =
        SnippetScriptStructureParser.parse(scriptStructure).orEmpty()
}
