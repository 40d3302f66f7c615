package snippets.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.rensaza.model.RensaZaSearchState
import app.rensaza.model.TerminalSnippetItem
import app.ssh.ObserveAsEvents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.domain.RensaZaDialogViewModel
import snippets.actions.SnippetAction

/**
 * The terminal's full-screen snippets list: its packages (a tap opens or closes one) and the snippets
 * with no package, searched by the query while search is on. A tapped snippet runs in the terminal
 * (one with variables goes to their setup first) and the dialog closes.
 */
@Composable
fun RensaZaDialog(
    onCreateSnippet: () -> Unit,
    onSetupSnippetVariables: (Long) -> Unit,
    onEditSnippet: (Long) -> Unit,
    onExecuteSnippetRequest: (SnippetItem, SnippetSourceOrigin) -> Unit,
    onPasteSnippetRequest: (SnippetItem, SnippetSourceOrigin) -> Unit,
    onDismissRequest: () -> Unit,
    viewModel: RensaZaDialogViewModel = viewModel(),
) {
    ObserveAsEvents(viewModel.screenActionFlow) { action ->
        when (action) {
            is SnippetAction.NavigateToCreateNewSnippetScreen -> onCreateSnippet()
            is SnippetAction.NavigateToEditSnippetScreen -> onEditSnippet(action.snippetId)
            is SnippetAction.NavigateToSnippetVariablesSetupScreen -> onSetupSnippetVariables(action.snippetId)
            is SnippetAction.ExecuteSnippet -> {
                onExecuteSnippetRequest(action.snippet, SnippetSourceOrigin.SNIPPETS_PANEL_FULL_SCREEN)
                onDismissRequest()
            }
            is SnippetAction.PasteSnippet -> {
                onPasteSnippetRequest(action.snippet, SnippetSourceOrigin.SNIPPETS_PANEL_FULL_SCREEN)
                onDismissRequest()
            }
        }
    }
    val searchMode by viewModel.searchMode.collectAsStateWithLifecycle()
    val content by viewModel.snippetsPanelContent.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDismissRequest) {
                Icon(Icons.Filled.Close, stringResource(R.string.close))
            }
            Text(stringResource(R.string.snippets_title), Modifier.weight(1f))
            IconButton(onClick = viewModel::onSearchClick) {
                Icon(Icons.Filled.Search, stringResource(R.string.search))
            }
            IconButton(onClick = viewModel::onCreateSnippetClick) {
                Icon(Icons.Filled.Add, null)
            }
        }
        val search = searchMode
        if (search is RensaZaSearchState.Active) {
            TextField(
                value = search.searchQuery,
                onValueChange = viewModel::onSearchQueryChange,
                placeholder = { Text(stringResource(R.string.search_snippets_items_placeholder)) },
                singleLine = true,
                trailingIcon = {
                    IconButton(onClick = viewModel::onDismissSearch) { Icon(Icons.Filled.Close, null) }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        LazyColumn(Modifier.fillMaxSize()) {
            content.packagesSection.forEach { section ->
                item(key = "package" + section.packageId) {
                    Text(
                        section.packageName,
                        Modifier.fillMaxWidth().clickable { viewModel.onPackageClick(section.packageId) }.padding(16.dp)
                    )
                }
                if (section.isExpanded) {
                    items(section.snippets, key = { "snippet" + it.id }) { SnippetRow(it, viewModel) }
                }
            }
            content.rootSection?.let { root ->
                items(root.snippets, key = { "snippet" + it.id }) { SnippetRow(it, viewModel) }
            }
        }
    }
}

@Composable
private fun SnippetRow(snippet: TerminalSnippetItem, viewModel: RensaZaDialogViewModel) {
    Column(Modifier.fillMaxWidth().clickable { viewModel.onExecuteSnippetClick(snippet.id) }.padding(16.dp)) {
        Text(snippet.title)
        Text(snippet.script, maxLines = 1)
    }
}
