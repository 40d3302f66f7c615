/*
 * Adapts the snippets panel slide to callers that want whole snippets. Create, edit and
 * variables-setup requests are passed on with their ids unchanged. Execute and paste requests are
 * turned from an id into a SnippetItem before they reach the caller.
 */
package slides

import androidx.compose.runtime.Composable
import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.SnippetItem
import terminal.extrapanel.presentation.RensaZaPanelSlide

/** The side panel's snippets slide: the snippets panel slide, its picks handed on as snippets. */
@Composable
fun TerminalSnippetsPanelSlide(
    isActive: Boolean,
    onCreateSnippet: () -> Unit,
    onEditSnippet: (Long) -> Unit,
    onSetupSnippetVariables: (Long) -> Unit,
    onExecuteSnippet: (SnippetItem) -> Unit,
    onPasteSnippet: (SnippetItem) -> Unit,
    onFocusRequest: () -> Unit
) {
    // The database lookup runs synchronously inside the request callback. If the id no longer
    // finds a snippet, neither the execute callback nor the paste callback is called.
    RensaZaPanelSlide(
        visible = isActive,
        onCreateSnippetRequest = onCreateSnippet,
        onEditSnippetRequest = onEditSnippet,
        onSetupSnippetVariablesRequest = onSetupSnippetVariables,
        onExecuteSnippetRequest = { id -> snippet(id)?.let(onExecuteSnippet) },
        onPasteSnippetRequest = { id -> snippet(id)?.let(onPasteSnippet) },
        onCurrentSessionFocusRequest = onFocusRequest
    )
}

/**
 * The snippet is loaded by its local id from the container's snippet adapter and wrapped in a
 * SnippetItem, or the result is null when the adapter returns null.
 */
private fun snippet(id: Long): SnippetItem? =
    ServiceContainer.getInstance().getSnippetDBAdapter().getItemByLocalId(id)?.let { SnippetItem(it) }
