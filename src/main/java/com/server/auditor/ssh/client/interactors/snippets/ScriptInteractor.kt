/*
 * Serves the snippets list by passing script-structure parsing and variable counting to the two
 * snippet interactors, each built from the TermiusStorage singleton.
 */
package com.server.auditor.ssh.client.interactors.snippets

import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure

/** How the snippets list reads a snippet's variables before it runs it. */
class ScriptInteractor(@Suppress("UNUSED_PARAMETER") appStorage: AppStorage) {

    private val snippetInteractor = SnippetInteractor(TermiusStorage.getInstance())

    /**
     * Null, blank or unparsable structure text gives an empty list, never null.
     */
    fun parseStructure(scriptStructure: String?): List<SnippetScriptStructure> =
        snippetInteractor.splitScriptStructure(scriptStructure)

    /**
     * Counts distinct variable names, so pieces "host", "host", "port" give 2. A null structure
     * gives 0.
     */
    fun countVariables(structure: List<SnippetScriptStructure>?): Int = snippetInteractor.countVariables(structure)

    /**
     * Builds a new SnippetVariablesInteractor on each call. That one counts every variable piece
     * rather than distinct names, and any count above 0 means true.
     */
    fun requiresVariables(snippet: SnippetItem): Boolean =
        SnippetVariablesInteractor(TermiusStorage.getInstance()).hasVariables(snippet)
}
