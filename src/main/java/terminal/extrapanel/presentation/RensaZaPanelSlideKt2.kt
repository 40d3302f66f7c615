/*
 * Renders the terminal's sliding snippets panel. RensaZaPanelSlide is the only part that talks to
 * RensaZaPanelViewModel. It collects search state and panel content from the model's flows, routes
 * each screen action from the model to one of the host's callbacks, and hands the rest down to a
 * stateless content composable. The content picks one of three views: nothing while loading, an
 * empty-state stub, or a lazy list of package sections, root snippets and an add row. The list has
 * a search bar that is pinned and editable on tablets, but scrolls with the list and acts as a
 * button on phones. Taps travel back up as snippet ids, and deletion first waits in local state
 * behind a confirmation dialog. Search mode is closed by a back press, by leaving composition or
 * by hiding the panel, and closing it asks for focus to return to the current session.
 */
package terminal.extrapanel.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.LocalTermiusScreenMetrics
import com.server.auditor.ssh.client.navigation.ui.compose.components.rememberHighlightedText
import com.server.auditor.ssh.client.navigation.ui.compose.components.rememberDirectionalOverscrollEffect as rememberIOSOverScrollEffect
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.domain.RensaZaPanelViewModel
import com.server.auditor.ssh.client.ui.terminalsnippets.data.TerminalSnippetsEmptyReason
import icons.AppIcons as IconPack
import icons.Plus
import icons.Search
import icons.SnippetsOutline
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import app.rensaza.dialog.DeleteSnippetConfirmationDialogKt.DeleteSnippetConfirmationDialog
import app.rensaza.dialog.DeleteSnippetConfirmationDialogColors
import app.rensaza.model.TerminalSnippetItem
import app.rensaza.model.RensaZaContent
import app.rensaza.model.RensaZaSearchState
import panelactions.ScreenAction as TerminalExtraPanelItem
import ui.theme.LocalTerminalPalette
import app.ssh.ObserveAsEvents
import utils.positionAwareClickable

/**
 * Horizontal inset shared by snippet rows, package headers and the add row, so their icons and
 * text line up in one column.
 */
private val largePadding = 20.dp

/**
 * Vertical inset of those same rows; each row's height is its content plus twice this value.
 */
private val smallPadding = 10.dp

/**
 * Stateful entry point that wires the view model to the host. The Long in each callback is a
 * snippet id. onSearchRequest defaults to a no-op, so on phones a tap on the search bar does
 * nothing unless the host supplies it.
 */
@Composable
fun RensaZaPanelSlide(
    visible: Boolean,
    onCreateSnippetRequest: () -> Unit,
    onEditSnippetRequest: (Long) -> Unit,
    onSetupSnippetVariablesRequest: (Long) -> Unit,
    onExecuteSnippetRequest: (Long) -> Unit,
    onPasteSnippetRequest: (Long) -> Unit,
    onSearchRequest: () -> Unit = {},
    onCurrentSessionFocusRequest: () -> Unit,
    model: RensaZaPanelViewModel = viewModel(),
) {
    // Every action emitted on screenActionFlow is turned into a host callback call. The execute
    // and paste actions carry a whole snippet, so their id is read from action.snippet.id, while
    // edit and variable setup carry the id directly.
    ObserveAsEvents(flow = model.screenActionFlow) { action ->
        when (action) {
            TerminalExtraPanelItem.CreateSnippet -> onCreateSnippetRequest()
            is TerminalExtraPanelItem.EditSnippet -> onEditSnippetRequest(action.id)
            is TerminalExtraPanelItem.ExecuteSnippetWithVariables -> onSetupSnippetVariablesRequest(action.id)
            is TerminalExtraPanelItem.ExecuteSnippet -> onExecuteSnippetRequest(action.snippet.id)
            is TerminalExtraPanelItem.PasteSnippet -> onPasteSnippetRequest(action.snippet.id)
        }
    }

    // Both flows are collected with lifecycle awareness: collection pauses while the lifecycle is
    // below STARTED and resumes with the latest value, so the panel never draws stale state after
    // resuming.
    val state by model.searchMode.collectAsStateWithLifecycle()
    val panelState by model.snippetsPanelContent.collectAsStateWithLifecycle()
    // This one flag drives search routing, whether the bar is pinned, whether its text field is
    // enabled and the stub paddings further down.
    val isTablet = LocalTermiusScreenMetrics.current.isTablet

    RensaZaPanelSlideContent(
        isTablet = isTablet,
        visible = visible,
        searchState = state,
        content = panelState,
        onSearchClick = {
            if (isTablet) {
                // On tablets search opens in place, because PanelContent enables the bar's text
                // field there. On phones the field is disabled, so the tap is handed to the host
                // instead.
                model.onSearchClick()
            } else {
                onSearchRequest()
            }
        },
        onSearchQueryChange = model::onSearchQueryChange,
        onDismissSearch = model::onDismissSearch,
        onCreateSnippetClick = model::onCreateSnippetClick,
        onPackageClick = model::onPackageClick,
        onExecuteSnippetClick = model::onExecuteSnippetClick,
        onPasteSnippetClick = model::onPasteSnippetClick,
        onEditSnippetClick = model::onEditSnippetClick,
        onDeleteSnippetClick = model::onDeleteSnippetClick,
        onCurrentSessionFocusRequest = onCurrentSessionFocusRequest,
    )
}

/**
 * Stateless body of the panel. All state arrives through the parameters and every user intent
 * leaves through a callback, which lets it be driven directly with fixed values.
 */
@Composable
internal fun RensaZaPanelSlideContent(
    isTablet: Boolean,
    visible: Boolean,
    searchState: RensaZaSearchState,
    content: RensaZaContent,
    onSearchClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onDismissSearch: () -> Unit,
    onCreateSnippetClick: () -> Unit,
    onPackageClick: (Long) -> Unit,
    onExecuteSnippetClick: (Long) -> Unit,
    onPasteSnippetClick: (Long) -> Unit,
    onEditSnippetClick: (Long) -> Unit,
    onDeleteSnippetClick: (Long) -> Unit,
    onCurrentSessionFocusRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Back is intercepted only while search is active. Otherwise the press falls through to the
    // next enabled handler.
    BackHandler(enabled = searchState.isActive, onBack = onDismissSearch)

    // The effect restarts whenever isActive changes. Its dispose block reads the value captured
    // when that run started, so if the panel leaves composition while searching, the search is
    // dismissed rather than left active in the model.
    DisposableEffect(searchState.isActive) {
        onDispose {
            if (searchState.isActive) {
                onDismissSearch()
            }
        }
    }

    // Leave search mode once the panel is hidden
    LaunchedEffect(visible) {
        // The effect reruns only when visible changes, and it reads isActive from the
        // recomposition in which it was launched.
        if (!visible && searchState.isActive) {
            onDismissSearch()
        }
    }

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // Loading draws nothing. NoSnippets shows only the create stub. NoSearchResults and null
        // (content available) both go to PanelContent, which chooses between the list and the
        // no-results stub itself.
        when (content.emptyReason) {
            TerminalSnippetsEmptyReason.Loading -> {}

            TerminalSnippetsEmptyReason.NoSnippets -> {
                // The stub is inset 20 dp on tablets and 10 dp on phones.
                NoSnippetsStub(
                    onCreateSnippetClick = onCreateSnippetClick,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = if (isTablet) 20.dp else 10.dp),
                )
            }

            TerminalSnippetsEmptyReason.NoSearchResults, null -> {
                // isTablet feeds all three flags. On a tablet the bar stays above the list and
                // accepts typing. On a phone it scrolls with the list and only forwards taps.
                PanelContent(
                    isTablet = isTablet,
                    isSearchBarPinned = isTablet,
                    isSearchInputEnabled = isTablet,
                    content = content,
                    searchState = searchState,
                    onSearchClick = onSearchClick,
                    onSearchQueryChange = onSearchQueryChange,
                    onDismissSearch = onDismissSearch,
                    onPackageClick = onPackageClick,
                    onCreateSnippetClick = onCreateSnippetClick,
                    onExecuteSnippetClick = onExecuteSnippetClick,
                    onPasteSnippetClick = onPasteSnippetClick,
                    onEditSnippetClick = onEditSnippetClick,
                    onDeleteSnippetClick = onDeleteSnippetClick,
                    onCurrentSessionFocusRequest = onCurrentSessionFocusRequest,
                )
            }
        }
    }
}

/**
 * Builds the search bar, the list or no-results stub, and the delete dialog. It owns one piece of
 * local state: the id awaiting delete confirmation.
 */
@Composable
private fun PanelContent(
    isTablet: Boolean,
    isSearchBarPinned: Boolean,
    isSearchInputEnabled: Boolean,
    content: RensaZaContent,
    searchState: RensaZaSearchState,
    onSearchClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onDismissSearch: () -> Unit,
    onPackageClick: (Long) -> Unit,
    onCreateSnippetClick: () -> Unit,
    onExecuteSnippetClick: (Long) -> Unit,
    onPasteSnippetClick: (Long) -> Unit,
    onEditSnippetClick: (Long) -> Unit,
    onDeleteSnippetClick: (Long) -> Unit,
    onCurrentSessionFocusRequest: () -> Unit,
) {
    val palette = LocalTerminalPalette.current
    // These remembered blocks are keyed on the palette, so the style and colour holders are
    // rebuilt only when the terminal palette changes. Every row receives the same instances in the
    // meantime.
    val highlightStyle = remember(palette) {
        SpanStyle(color = palette.highlightColor)
    }
    val contextMenuColors = remember(palette) {
        SnippetContextMenuColors(
            background = palette.popupBackground,
            text = palette.uiColor,
            icon = palette.uiColor,
        )
    }
    val deleteDialogColors = remember(palette) {
        DeleteSnippetConfirmationDialogColors(
            background = palette.popupBackground,
            title = palette.uiColor,
            text = palette.placeholderColor,
            button = palette.uiColor,
        )
    }
    // Id of the snippet awaiting delete confirmation. While it is non-null the dialog is shown.
    // Rows set it instead of deleting, and dismissing the dialog sets it back to null.
    var snippetIdToDelete: Long? by remember { mutableStateOf(null) }

    snippetIdToDelete?.let { snippetId ->
        DeleteSnippetConfirmationDialog(
            onConfirm = { onDeleteSnippetClick(snippetId) },
            onDismissRequest = { snippetIdToDelete = null },
            colors = deleteDialogColors,
        )
    }

    // Declared once as a lambda so the same bar can be placed either above the list or as the
    // list's first item.
    val searchBar: @Composable () -> Unit = {
        SearchBar(
            searchState = searchState,
            isInputEnabled = isSearchInputEnabled,
            borderColor = Color.Transparent,
            onSearchClick = onSearchClick,
            onDismissSearch = onDismissSearch,
            onQueryChange = onSearchQueryChange,
            onCurrentSessionFocusRequest = onCurrentSessionFocusRequest,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 15.dp),
        )
    }

    // The search bar scrolls with the list unless it is pinned or there is nothing to list
    val isSearchBarInList = !isSearchBarPinned &&
        content.emptyReason != TerminalSnippetsEmptyReason.NoSearchResults

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // For example, a phone with results puts the bar inside the list. A phone with no results
        // puts it above the stub so the query can still be edited. A tablet always puts it here.
        if (!isSearchBarInList) {
            searchBar()
        }
        if (content.emptyReason == TerminalSnippetsEmptyReason.NoSearchResults) {
            // Uses the same 20 dp or 10 dp inset as the no-snippets stub.
            NoSearchResultStub(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = if (isTablet) 20.dp else 10.dp)
            )
        } else {
            // Top padding is 10 dp when the bar sits above the list, as a gap below it. It is 0 dp
            // when the bar is the first item, since the bar brings its own 15 dp top padding.
            LazyColumn(
                modifier = Modifier.fadingEdges(),
                state = rememberLazyListState(),
                contentPadding = PaddingValues(
                    top = if (isSearchBarInList) 0.dp else 10.dp,
                    bottom = 10.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                overscrollEffect = rememberIOSOverScrollEffect(Orientation.Vertical),
            ) {
                // Placed first and without a key, so it scrolls off together with the rows.
                if (isSearchBarInList) {
                    item {
                        searchBar()
                    }
                }
                // Packages
                for (folder in content.packagesSection) {
                    // Keys are prefixed by kind, so package, package-snippet and root-snippet keys
                    // can't clash. Snippet keys also include the packageId, so the same snippet id
                    // under two packages still gets distinct keys. LazyColumn rejects duplicate
                    // keys.
                    item(key = "package-${folder.packageId}") {
                        // The count comes from folder.snippets.size, so it shows even when the
                        // package is collapsed.
                        PackageHeaderItem(
                            packageName = folder.packageName,
                            packageNameHighlights = folder.packageNameHighlights,
                            highlightStyle = highlightStyle,
                            snippetsCount = folder.snippets.size,
                            isExpanded = folder.expanded,
                            onClick = { onPackageClick(folder.packageId) },
                            modifier = Modifier.animateSnippetItem(this),
                        )
                    }
                    // A collapsed package emits only its header. Expanding or collapsing adds or
                    // removes the child items, and animateSnippetItem fades them in or out.
                    if (folder.expanded) {
                        // Delete from a row only records the id in snippetIdToDelete. The real
                        // deletion waits for the dialog's confirm.
                        items(
                            folder.snippets,
                            key = { "snippet-${folder.packageId}-${it.snippetId}" },
                        ) { snippet ->
                            SnippetRowItem(
                                snippet = snippet,
                                highlightStyle = highlightStyle,
                                contextMenuColors = contextMenuColors,
                                onExecuteClick = onExecuteSnippetClick,
                                onPasteClick = onPasteSnippetClick,
                                onEditClick = onEditSnippetClick,
                                onDeleteClick = { snippetIdToDelete = it },
                                modifier = Modifier.animateSnippetItem(this),
                            )
                        }
                    }
                }
                // Snippets
                if (content.packagesSection.isNotEmpty()) {
                    // The divider appears only when there are packages, to separate them from the
                    // root snippets. Its fixed contentType lets the list reuse it like any other
                    // item of that type.
                    item(key = "root-snippets-divider", contentType = "root-snippets-divider") {
                        SectionDivider()
                    }
                }
                // Root snippets always follow the packages, even when there are none, and they use
                // the same row as package children.
                items(
                    content.rootSection.snippets,
                    key = { "root-snippet-${it.snippetId}" },
                ) { snippet ->
                    SnippetRowItem(
                        snippet = snippet,
                        highlightStyle = highlightStyle,
                        contextMenuColors = contextMenuColors,
                        onExecuteClick = onExecuteSnippetClick,
                        onPasteClick = onPasteSnippetClick,
                        onEditClick = onEditSnippetClick,
                        onDeleteClick = { snippetIdToDelete = it },
                        modifier = Modifier.animateSnippetItem(this),
                    )
                }
                // Add new snippet item
                item(key = "add-new-snippet-item", contentType = "add-new-snippet-item") {
                    // The add row is always the last item, so it is still shown when both sections
                    // are empty.
                    AddNewSnippetItem(
                        onCreateSnippetClick = onCreateSnippetClick,
                        modifier = Modifier.animateSnippetItem(this),
                    )
                }
            }
        }
    }
}

/**
 * One snippet row. A tap executes the snippet. A long press opens a context menu at the press
 * point, and the row is tinted while that menu is open.
 */
@Composable
internal fun SnippetRowItem(
    snippet: TerminalSnippetItem,
    highlightStyle: SpanStyle,
    contextMenuColors: SnippetContextMenuColors,
    onExecuteClick: (Long) -> Unit,
    onPasteClick: (Long) -> Unit,
    onEditClick: (Long) -> Unit,
    onDeleteClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Non-null means the context menu is open, and it holds the press position inside the row. A
    // null value both hides the menu and clears the highlight.
    var contextMenuOffset: IntOffset? by remember { mutableStateOf(null) }
    // The highlight colour follows menu visibility. It uses iconBackground while open and is
    // transparent otherwise.
    val highlightColor = if (contextMenuOffset != null) {
        LocalTerminalPalette.current.iconBackground
    } else {
        Color.Transparent
    }
    // Fades between transparent and iconBackground over 120 ms instead of switching at once.
    val backgroundColor by animateColorAsState(
        targetValue = highlightColor,
        animationSpec = tween(120),
        label = "contextMenuHighlight",
    )
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // Background is applied before the click modifier, so the tint fills the whole row,
        // including its padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .positionAwareClickable(
                    onLongClick = { change ->
                        // The context menu opens where the row was pressed
                        contextMenuOffset = IntOffset(
                            change.position.x.toInt(),
                            change.position.y.toInt(),
                        )
                    },
                    onClick = { onExecuteClick(snippet.snippetId) },
                )
                .padding(horizontal = largePadding, vertical = smallPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 34 dp tile with a 14 dp icon, matching the tile in the add row so both line
            // up.
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .background(
                        LocalTerminalPalette.current.iconBackground,
                        RoundedCornerShape(10.dp)
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = IconPack.SnippetsOutline,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = LocalTerminalPalette.current.uiColor,
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // An empty title is skipped entirely, so such a row shows only the script line.
                if (snippet.title.isNotEmpty()) {
                    Text(
                        text = rememberHighlightedText(snippet.title, snippet.titleHighlights, highlightStyle),
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalTerminalPalette.current.uiColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ExtendedMaterialTheme.typography.body1,
                    )
                }
                // The script line is always shown. It is cut to one line with an ellipsis and uses
                // the code typography.
                Text(
                    text = rememberHighlightedText(snippet.script, snippet.scriptHighlights, highlightStyle),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalTerminalPalette.current.uiColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ExtendedMaterialTheme.typography.code2,
                )
            }
        }
        // The menu is drawn inside the row's Box and anchored at the saved offset. Edit actions
        // appear only when the snippet's canEdit is set. Each action passes this row's snippetId,
        // and dismissing the menu clears the offset.
        contextMenuOffset?.let { offset ->
            SnippetContextMenu(
                offset = offset,
                colors = contextMenuColors,
                showEditActions = snippet.canEdit,
                onExecuteClick = { onExecuteClick(snippet.snippetId) },
                onPasteClick = { onPasteClick(snippet.snippetId) },
                onEditClick = { onEditClick(snippet.snippetId) },
                onDeleteClick = { onDeleteClick(snippet.snippetId) },
                onDismissRequest = { contextMenuOffset = null },
            )
        }
    }
}

/**
 * Clickable header of one package. The name takes the free width, followed by the snippet count
 * and a chevron that shows whether the package is expanded.
 */
@Composable
private fun PackageHeaderItem(
    packageName: String,
    packageNameHighlights: List<*>,
    highlightStyle: SpanStyle,
    snippetsCount: Int,
    isExpanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val palette = LocalTerminalPalette.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = largePadding, vertical = smallPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name take the leftover width and ellipsize, so the count and chevron
        // are never pushed out of the row.
        Text(
            text = rememberHighlightedText(packageName, packageNameHighlights, highlightStyle),
            modifier = Modifier.weight(1f),
            color = palette.uiColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ExtendedMaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.width(15.dp))
        Text(
            text = snippetsCount.toString(),
            modifier = Modifier.padding(end = 8.dp),
            color = palette.uiColor,
            style = ExtendedMaterialTheme.typography.body2,
        )
        // Rotates the down arrow by 180 degrees to point up while expanded, using the default
        // animation spec.
        val chevronRotation by animateFloatAsState(
            targetValue = if (isExpanded) 180f else 0f,
            label = "accordionChevron",
        )
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier
                .rotate(chevronRotation)
                .size(20.dp),
            tint = palette.uiColor
        )
    }
}

/**
 * Last list row. A tap calls onCreateSnippetClick, and its layout mirrors a snippet row with a
 * plus icon.
 */
@Composable
private fun AddNewSnippetItem(
    onCreateSnippetClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val palette = LocalTerminalPalette.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onCreateSnippetClick
            )
            .padding(horizontal = largePadding, vertical = smallPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(34.dp)
                .background(palette.iconBackground, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = IconPack.Plus,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = palette.uiColor,
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = stringResource(id = R.string.add_new_snippet),
            color = palette.uiColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ExtendedMaterialTheme.typography.body1,
        )
    }
}

// Fade and placement animation shared by the list rows
@Composable
private fun Modifier.animateSnippetItem(itemScope: LazyItemScope): Modifier =
    with(itemScope) {
        // animateItem is only available inside LazyItemScope, so with(itemScope) supplies that
        // receiver while the modifier chain stays this one. The timings are 50 ms fades and a 100
        // ms placement.
        this@animateSnippetItem.animateItem(
            fadeInSpec = tween(50),
            fadeOutSpec = tween(50),
            placementSpec = tween(100),
        )
    }

/**
 * Search field with a tappable container. When input is disabled it only forwards taps. When
 * enabled it takes focus, and gaining focus starts search.
 */
@Composable
private fun SearchBar(
    searchState: RensaZaSearchState,
    isInputEnabled: Boolean,
    borderColor: Color,
    onSearchClick: () -> Unit,
    onDismissSearch: () -> Unit,
    onQueryChange: (String) -> Unit,
    onCurrentSessionFocusRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val palette = LocalTerminalPalette.current
    val contentColor = palette.uiColor
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so that one FocusRequester stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    val shape = RoundedCornerShape(10.dp)
    val active = searchState.isActive
    val query = searchState.query

    // Hand the focus back to the terminal session once search is closed
    LaunchedEffect(active) {
        // This also runs when the bar first enters composition with search inactive, so the
        // session is asked for focus at that point too.
        if (!active) {
            onCurrentSessionFocusRequest()
        }
    }

    // Tapping anywhere in the bar either focuses the field or, when input is disabled, forwards
    // the tap through onSearchClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .background(palette.searchBarBackground)
            .clickable {
                if (isInputEnabled) {
                    // Focus requested here reaches the onFocusChanged check below, which is what
                    // activates search.
                    focusRequester.requestFocus()
                } else {
                    onSearchClick()
                }
            }
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = IconPack.Search,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = contentColor,
        )
        Spacer(modifier = Modifier.width(5.dp))
        // The field shows searchState.query and sends each edit to onQueryChange, so the text
        // follows the model's state and not local state.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused && !active) {
                        // Gaining focus while inactive starts search, whether focus came from
                        // tapping the field or from the bar's own focus request.
                        onSearchClick()
                    }
                },
            enabled = isInputEnabled,
            textStyle = ExtendedMaterialTheme.typography.body2.copy(color = contentColor),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true,
            cursorBrush = SolidColor(contentColor),
            decorationBox = { innerTextField ->
                Box(
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder is shown only while the query is empty, and it is drawn in
                    // the same Box beneath the inner field.
                    if (query.isEmpty()) {
                        Text(
                            text = stringResource(R.string.search),
                            color = palette.placeholderColor,
                            style = ExtendedMaterialTheme.typography.body2,
                        )
                    }
                    innerTextField()
                }
            },
        )
        // The close icon exists only during search. Clipping before clickable keeps its ripple
        // round, and the 2 dp padding around the 16 dp icon gives a 20 dp target.
        if (active) {
            Spacer(modifier = Modifier.width(5.dp))
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onDismissSearch() }
                    .padding(2.dp)
                    .size(16.dp),
                tint = contentColor,
            )
        }
    }
}

/**
 * Thin divider in the theme's divider colour, used between package sections and root snippets.
 */
@Composable
internal fun SectionDivider(
    modifier: Modifier = Modifier
) {
    HorizontalDivider(
        modifier = modifier,
        color = ExtendedMaterialTheme.colors.dividerColor,
    )
}
