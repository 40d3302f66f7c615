/*
 * Connects RensaZaDialogViewModel to a stateless list. RensaZaDialog collects the view model's
 * flows into state and passes its methods down as the list's handlers. Those handlers take snippet
 * or package ids, and the view model answers with SnippetAction events, which the dialog turns
 * into the caller's callbacks. RensaZaDialogContentScoped picks the body by the content's
 * emptyReason, and it holds one piece of local state of its own: the id awaiting delete
 * confirmation.
 */
package snippets.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.rensaza.model.RensaZaContent
import app.rensaza.model.RensaZaSearchState
import app.ssh.ObserveAsEvents
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.domain.RensaZaDialogViewModel
import com.server.auditor.ssh.client.ui.terminalsnippets.data.TerminalSnippetsEmptyReason
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import snippets.actions.SnippetAction
import terminal.extrapanel.presentation.DeleteSnippetConfirmationDialog
import terminal.extrapanel.presentation.DeleteSnippetConfirmationDialogColors
import terminal.extrapanel.presentation.NoSearchResultStub
import terminal.extrapanel.presentation.NoSnippetsStub
import terminal.extrapanel.presentation.SectionDivider
import terminal.extrapanel.presentation.SnippetContextMenuColors
import terminal.extrapanel.presentation.SnippetRowItem
import ui.theme.LocalTerminalPalette

/**
 * The terminal's full-screen snippets list: the first commit's top bar (title, search field, sort
 * selector), its packages (a tap opens or closes one) and the snippets with no package, searched by
 * the query while search is on. A tapped snippet runs in the terminal (one with variables goes to
 * their setup first) and the dialog closes; a long press offers paste, edit and delete.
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
    // Actions are one-shot events, not state, so each one reaches the caller once. The navigation
    // actions leave the dialog open. Execute and paste first pass the snippet on, tagged with the
    // full-screen origin, and then close the dialog.
    ObserveAsEvents(viewModel.screenActionFlow) { action ->
        when (action) {
            is SnippetAction.NavigateToCreateNewSnippetScreen -> onCreateSnippet()
            is SnippetAction.NavigateToEditSnippetScreen -> onEditSnippet(action.snippetId)
            is SnippetAction.NavigateToSnippetVariablesSetupScreen -> onSetupSnippetVariables(action.snippetId)
            is SnippetAction.ExecuteSnippet -> {
                // The execute request comes before the dismissal, so the caller has the snippet
                // before the dialog goes away.
                onExecuteSnippetRequest(action.snippet, SnippetSourceOrigin.SNIPPETS_PANEL_FULL_SCREEN)
                onDismissRequest()
            }
            is SnippetAction.PasteSnippet -> {
                onPasteSnippetRequest(action.snippet, SnippetSourceOrigin.SNIPPETS_PANEL_FULL_SCREEN)
                onDismissRequest()
            }
        }
    }
    // Each flow is collected only while the lifecycle is at least STARTED, so the list stops
    // updating in the background and resumes from the latest values.
    val searchMode by viewModel.searchMode.collectAsStateWithLifecycle()
    val content by viewModel.snippetsPanelContent.collectAsStateWithLifecycle()
    val sortType by viewModel.snippetsScreenSortingMode.collectAsStateWithLifecycle()
    val showSortTypeSelector by viewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    // Every list action goes to the view model, except closing, which goes straight to the caller.
    // A delete tap reaches onDeleteSnippetClick only after confirmation inside the content.
    RensaZaDialogContentScoped(
        content = content,
        searchState = searchMode,
        sortType = sortType,
        showSortTypeSelector = showSortTypeSelector,
        onSearchClick = viewModel::onSearchClick,
        onSearchQueryChange = viewModel::onSearchQueryChange,
        onDismissSearch = viewModel::onDismissSearch,
        onSortTypeSelectorVisibilityChange = viewModel::onSortTypeSelectorVisibilityChange,
        onSortTypeChange = viewModel::onSortTypeChange,
        onCreateSnippetClick = viewModel::onCreateSnippetClick,
        onPackageClick = viewModel::onPackageClick,
        onExecuteSnippetClick = viewModel::onExecuteSnippetClick,
        onPasteSnippetClick = viewModel::onPasteSnippetClick,
        onEditSnippetClick = viewModel::onEditSnippetClick,
        onDeleteSnippetClick = viewModel::onDeleteSnippetClick,
        onDismissRequest = onDismissRequest,
    )
}

/** The dialog's list under its top bar, as its previews (ComposableSingletonsRensaZaDialogKt) show it. */
@Composable
fun RensaZaDialogContentScoped(
    content: RensaZaContent,
    searchState: RensaZaSearchState,
    sortType: TermiusSortType,
    showSortTypeSelector: Boolean,
    onSearchClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onDismissSearch: () -> Unit,
    onSortTypeSelectorVisibilityChange: (Boolean) -> Unit,
    onSortTypeChange: (TermiusSortType) -> Unit,
    onCreateSnippetClick: () -> Unit,
    onPackageClick: (Long) -> Unit,
    onExecuteSnippetClick: (Long) -> Unit,
    onPasteSnippetClick: (Long) -> Unit,
    onEditSnippetClick: (Long) -> Unit,
    onDeleteSnippetClick: (Long) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val palette = LocalTerminalPalette.current
    // Both style objects are remembered with the palette as key. They are rebuilt only when the
    // palette changes, so the rows get the same instances on each recomposition.
    val highlightStyle = remember(palette) { SpanStyle(color = palette.highlightColor) }
    val contextMenuColors = remember(palette) {
        SnippetContextMenuColors(background = palette.popupBackground, text = palette.uiColor, icon = palette.uiColor)
    }
    // A deletion is asked for only through the confirmation dialog, as in the panel's slide.
    var snippetIdToDelete: Long? by remember { mutableStateOf(null) }
    // The dialog is shown for as long as an id is held. Confirming passes that id to
    // onDeleteSnippetClick, and only onDismissRequest sets the id back to null.
    snippetIdToDelete?.let { snippetId ->
        DeleteSnippetConfirmationDialog(
            onConfirm = { onDeleteSnippetClick(snippetId) },
            onDismissRequest = { snippetIdToDelete = null },
            colors = DeleteSnippetConfirmationDialogColors(
                palette.popupBackground, palette.uiColor, palette.placeholderColor, palette.uiColor
            ),
        )
    }
    Column(Modifier.fillMaxSize()) {
        // The top bar is given the search, sort and dismiss handlers by position, plus a plain
        // Modifier and two zeros.
        RensaZaDialogTopBarKt.rensaZaDialogTopBar(
            searchState, sortType, showSortTypeSelector, onSearchQueryChange, onSearchClick, onDismissSearch,
            onSortTypeSelectorVisibilityChange, onSortTypeChange, onDismissRequest, Modifier, currentComposer, 0, 0
        )
        // While loading, nothing is drawn under the bar. The two stubs cover an empty library and
        // an empty search, and only a null reason shows the list.
        when (content.emptyReason) {
            TerminalSnippetsEmptyReason.Loading -> {}
            // Only the no-snippets stub offers to create one; the no-results stub takes no
            // handler.
            TerminalSnippetsEmptyReason.NoSnippets ->
                NoSnippetsStub(onCreateSnippetClick, Modifier.fillMaxSize().padding(horizontal = 20.dp))
            TerminalSnippetsEmptyReason.NoSearchResults ->
                NoSearchResultStub(Modifier.fillMaxSize().padding(horizontal = 20.dp))
            // Packages and snippets use different key prefixes, so package 7 ("package7") and
            // snippet 7 ("snippet7") never clash. A snippet id must still appear only once across
            // the expanded packages and the root, because LazyColumn rejects duplicate keys.
            null -> LazyColumn(Modifier.fillMaxSize()) {
                content.packagesSection.forEach { section ->
                    item(key = "package" + section.packageId) {
                        // clickable comes before padding, so the whole padded header is tappable.
                        // Tapping it sends only the package id; the view model decides whether the
                        // package opens or closes.
                        Text(
                            section.packageName,
                            Modifier.animateSnippetItemScoped(this).fillMaxWidth()
                                .clickable { onPackageClick(section.packageId) }.padding(16.dp)
                        )
                    }
                    // A collapsed package emits only its header. Opening or closing it adds or
                    // removes rows, which then fade in or out through animateSnippetItemScoped.
                    if (section.isExpanded) {
                        items(section.snippets, key = { "snippet" + it.id }) {
                            SnippetRowItem(
                                it, highlightStyle, contextMenuColors, onExecuteSnippetClick, onPasteSnippetClick,
                                onEditSnippetClick, { id -> snippetIdToDelete = id }, Modifier.animateSnippetItemScoped(this)
                            )
                        }
                    }
                }
                // The divider appears only when there is at least one package above the root
                // snippets.
                if (content.packagesSection.isNotEmpty()) {
                    item(key = "root-snippets-divider") {
                        SectionDividerScoped(Modifier.padding(10.dp).animateSnippetItemScoped(this))
                    }
                }
                // The root snippets are listed whether or not any package is open, and they use
                // the same row handlers and delete-confirmation path as the package rows.
                items(content.rootSection.snippets, key = { "snippet" + it.id }) {
                    SnippetRowItem(
                        it, highlightStyle, contextMenuColors, onExecuteSnippetClick, onPasteSnippetClick,
                        onEditSnippetClick, { id -> snippetIdToDelete = id }, Modifier.animateSnippetItemScoped(this)
                    )
                }
            }
        }
    }
}

@Composable
fun SectionDividerScoped(modifier: Modifier = Modifier) {
    SectionDivider(modifier)
}

/** The rows' fade and placement, as the panel's slide animates its rows. */
@Composable
fun Modifier.animateSnippetItemScoped(itemScope: LazyItemScope): Modifier =
    with(itemScope) {
        // animateItem is only reachable inside a LazyItemScope, which is why with(itemScope) is
        // used. The labelled this keeps the caller's Modifier chain, where a plain this would
        // refer to the scope. Fades take 50ms and moves take 100ms.
        this@animateSnippetItemScoped.animateItem(fadeInSpec = tween(50), fadeOutSpec = tween(50), placementSpec = tween(100))
    }
