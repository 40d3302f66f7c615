package com.server.auditor.ssh.client.ssh.terminal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.DialogState
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.RensaZaFlow

/**
 * The terminal's snippets dialog (the first commit's `RensaZaFlow`): the full-screen snippets list
 * or a snippet's variable setup, as the extra panel asks; a snippet run or pasted there goes to the
 * current session, and a filled snippet runs there too.
 */
@Composable
internal fun TerminalActivity.TerminalSnippetsDialog() {
    val state by snippetsFlowState.collectAsState()
    RensaZaFlow.RensaZaFlow(
        state,
        { snippetsFlowState.value = DialogState.Hidden.INSTANCE },
        onExecuteSnippet,
        { snippet: com.server.auditor.ssh.client.models.SnippetItem -> onPasteSnippet(snippet, SnippetSourceOrigin.AUTOCOMPLETE) },
        onPasteSnippet,
        currentComposer, 0
    )
}

/** The panel's snippet with variables opens their setup in the dialog. */
internal fun TerminalActivity.showSnippetVariablesSetup(snippetId: Long) {
    snippetsFlowState.value = DialogState.Shown.SnippetVariablesSetup(snippetId, SnippetSourceOrigin.SNIPPETS_PANEL)
}

/** The panel's search on a phone opens the full-screen snippets list, searching. */
internal fun TerminalActivity.showSnippetsSearch() {
    snippetsFlowState.value = DialogState.Shown.SnippetsList(true)
}
