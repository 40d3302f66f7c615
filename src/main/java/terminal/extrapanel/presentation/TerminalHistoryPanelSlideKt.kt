/*
 * Shows the terminal's command history as a sliding panel with a search bar, and passes execute,
 * paste and save requests on to the host. TerminalHistoryPanelSlide collects the view model's
 * search state and content, and turns its one-off screen actions into host callbacks. Row clicks
 * go to the view model first and come back through that action flow.
 * TerminalHistoryPanelSlideContent uses the content's empty reason to pick what to show, and
 * closes search on back, on leaving composition or when the panel goes inactive. PanelContent puts
 * the search bar either above the list or as its first item, and HistoryCommandRowItem draws each
 * command with tap-to-execute and a long-press menu.
 */
package terminal.extrapanel.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import com.server.auditor.ssh.client.navigation.ui.compose.LocalLayoutInfo
import com.server.auditor.ssh.client.navigation.ui.compose.components.rememberDirectionalOverscrollEffect
import com.server.auditor.ssh.client.navigation.ui.compose.components.rememberHighlightedText
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.domain.TerminalHistoryPanelViewModel
import com.server.auditor.ssh.client.ui.historycommand.data.TerminalHistoryCommandsEmptyReason
import app.history.model.TerminalHistoryCommandItem
import app.history.model.TerminalHistoryCommandsContent
import app.history.model.TerminalHistorySearchState
import app.history.model.HistoryScreenAction as TerminalHistoryPanelAction
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import icons.AppIcons
import icons.History
import icons.Search
import ui.theme.LocalTerminalPalette
import app.ssh.ObserveAsEvents
import util.tapGestures

/**
 * Row padding: the large value is horizontal and the small one vertical in HistoryCommandRowItem.
 */
private val PanelPaddingLarge = 20.dp
private val PanelPaddingSmall = 10.dp

@Composable
fun TerminalHistoryPanelSlide(
    isActive: Boolean,
    onExecuteHistoryRequest: (String) -> Unit,
    onPasteHistoryRequest: (String) -> Unit,
    onSaveHistoryCommandRequest: (String) -> Unit,
    onCurrentSessionFocusRequest: () -> Unit,
    onSearchFocusRequest: () -> Unit = {},
    model: TerminalHistoryPanelViewModel = viewModel()
) {
    // Each screen action the view model emits goes to the matching host callback. This is where a
    // row's execute, paste or save click finally leaves the panel, after going through
    // model::onExecuteHistoryClick and the other handlers.
    ObserveAsEvents(model.screenActionFlow) { action ->
        when (action) {
            is TerminalHistoryPanelAction.Execute -> onExecuteHistoryRequest(action.command)
            is TerminalHistoryPanelAction.Paste -> onPasteHistoryRequest(action.command)
            is TerminalHistoryPanelAction.Save -> onSaveHistoryCommandRequest(action.command)
        }
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // flows are not read in the background.
    val searchState by model.searchMode.collectAsStateWithLifecycle()
    val content by model.historyContent.collectAsStateWithLifecycle()
    val isTablet = LocalLayoutInfo.current.isTablet

    TerminalHistoryPanelSlideContent(
        isTablet = isTablet,
        isActive = isActive,
        searchState = searchState,
        content = content,
        onSearchTap = {
            if (isTablet) {
                // On tablets the bar is pinned and editable, so a tap asks the view model to start
                // search mode directly.
                model.onSearchClick()
            } else {
                // On phones the bar's text field is disabled, so a tap asks the host to move focus
                // to search instead. By default this does nothing.
                onSearchFocusRequest()
            }
        },
        onSearchQueryChange = model::onSearchQueryChange,
        onDismissSearch = model::onDismissSearch,
        onExecuteHistoryClick = model::onExecuteHistoryClick,
        onPasteHistoryClick = model::onPasteHistoryClick,
        onSaveHistoryClick = model::onSaveHistoryClick,
        onCurrentSessionFocusRequest = onCurrentSessionFocusRequest
    )
}

@Composable
private fun TerminalHistoryPanelSlideContent(
    isTablet: Boolean,
    isActive: Boolean,
    searchState: TerminalHistorySearchState,
    content: TerminalHistoryCommandsContent,
    onSearchTap: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onDismissSearch: () -> Unit,
    onExecuteHistoryClick: (String) -> Unit,
    onPasteHistoryClick: (String) -> Unit,
    onSaveHistoryClick: (String) -> Unit,
    onCurrentSessionFocusRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only enabled while search is active, so back closes search first instead of going on to the
    // next back handler.
    BackHandler(enabled = searchState.isActive, onBack = onDismissSearch)

    // The effect is keyed on the search flag, and onDispose reads the value captured when that
    // effect started. If the panel leaves composition with search open, search is dismissed. It
    // also fires when the key itself changes away from true.
    DisposableEffect(searchState.isActive) {
        onDispose {
            if (searchState.isActive) {
                onDismissSearch()
            }
        }
    }

    // Runs on each change of isActive, including the first composition. When the panel is moved
    // away from while search is open, the search is dismissed so it is not still open on return.
    LaunchedEffect(isActive) {
        if (!isActive && searchState.isActive) {
            onDismissSearch()
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        // Loading draws nothing. NoHistory shows only a stub with no search bar. NoSearchResults
        // and null, which means there are commands to list, both go to PanelContent so the query
        // can still be edited.
        when (content.emptyReason) {
            TerminalHistoryCommandsEmptyReason.Loading -> Unit

            TerminalHistoryCommandsEmptyReason.NoHistory -> {
                PanelNoHistoryStub(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = if (isTablet) 20.dp else 10.dp)
                )
            }

            TerminalHistoryCommandsEmptyReason.NoSearchResults,
            null -> {
                // Both flags follow isTablet. On a tablet the bar stays above the list and accepts
                // typing. On a phone it scrolls with the list, and taps are routed through
                // onSearchTap.
                PanelContent(
                    isTablet = isTablet,
                    isSearchBarPinned = isTablet,
                    isSearchInputEnabled = isTablet,
                    content = content,
                    searchState = searchState,
                    onSearchTap = onSearchTap,
                    onSearchQueryChange = onSearchQueryChange,
                    onDismissSearch = onDismissSearch,
                    onExecuteHistoryClick = onExecuteHistoryClick,
                    onPasteHistoryClick = onPasteHistoryClick,
                    onSaveHistoryClick = onSaveHistoryClick,
                    onCurrentSessionFocusRequest = onCurrentSessionFocusRequest
                )
            }
        }
    }
}

@Composable
private fun PanelContent(
    isTablet: Boolean,
    isSearchBarPinned: Boolean,
    isSearchInputEnabled: Boolean,
    content: TerminalHistoryCommandsContent,
    searchState: TerminalHistorySearchState,
    onSearchTap: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onDismissSearch: () -> Unit,
    onExecuteHistoryClick: (String) -> Unit,
    onPasteHistoryClick: (String) -> Unit,
    onSaveHistoryClick: (String) -> Unit,
    onCurrentSessionFocusRequest: () -> Unit
) {
    val terminalPalette = LocalTerminalPalette.current
    // Keyed on the palette, so the same SpanStyle and menu colours are handed to every row until
    // the palette changes, instead of new objects on each recomposition.
    val searchMatchSpanStyle = remember(terminalPalette) {
        SpanStyle(color = terminalPalette.accent)
    }
    val panelContextMenuColors = remember(terminalPalette) {
        TerminalHistoryPanelContextMenuColors(
            terminalPalette.menuBackground,
            terminalPalette.uiColor,
            terminalPalette.uiColor
        )
    }
    // The bar is built once as a composable lambda and called in whichever place it ends up, so
    // both placements share the same setup and padding.
    val searchBar = @Composable {
        SearchBar(
            searchState = searchState,
            isInputEnabled = isSearchInputEnabled,
            borderColor = Color.Transparent,
            onSearchClick = onSearchTap,
            onDismissSearch = onDismissSearch,
            onSearchQueryChanged = onSearchQueryChange,
            onCurrentSessionFocusRequest = onCurrentSessionFocusRequest,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 15.dp)
        )
    }
    // The search bar scrolls with the list unless it is pinned or there are no search results to list.
    val isSearchBarInList =
        !isSearchBarPinned && content.emptyReason != TerminalHistoryCommandsEmptyReason.NoSearchResults

    Column(modifier = Modifier.fillMaxSize()) {
        // For example, a phone with matches puts the bar inside the list. A phone with no matches,
        // or any tablet, draws it here above the stub or list.
        if (!isSearchBarInList) {
            searchBar()
        }

        if (content.emptyReason == TerminalHistoryCommandsEmptyReason.NoSearchResults) {
            PanelEmptyStub(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = if (isTablet) 20.dp else 10.dp)
            )
        } else {
            // When the bar is the first item, top padding is 0 because the bar carries its own 15
            // dp top padding. When the bar sits above the list, a 10 dp top gap separates them.
            LazyColumn(
                modifier = Modifier.fadingEdges(),
                state = rememberLazyListState(),
                contentPadding = PaddingValues(
                    top = if (isSearchBarInList) 0.dp else 10.dp,
                    bottom = 10.dp
                ),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                overscrollEffect = rememberDirectionalOverscrollEffect(Orientation.Vertical)
            ) {
                // The bar item has no key, so only the command items below use the index-based
                // keys.
                if (isSearchBarInList) {
                    item {
                        searchBar()
                    }
                }

                // Keys are built from the command text and its position, as a command run twice
                // appears twice in historyCommands and LazyColumn rejects duplicate keys.
                itemsIndexed(
                    items = content.historyCommands,
                    key = { index, item -> "history-${item.command}-$index" }
                ) { _, item ->
                    HistoryCommandRowItem(
                        item = item,
                        searchMatchSpanStyle = searchMatchSpanStyle,
                        panelContextMenuColors = panelContextMenuColors,
                        onExecuteHistoryClick = onExecuteHistoryClick,
                        onPasteHistoryClick = onPasteHistoryClick,
                        onSaveHistoryClick = onSaveHistoryClick,
                        modifier = Modifier.animateSnippetItem(this)
                    )
                }
            }
        }
    }
}

@Composable
private fun SearchBar(
    searchState: TerminalHistorySearchState,
    isInputEnabled: Boolean,
    borderColor: Color,
    onSearchClick: () -> Unit,
    onDismissSearch: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onCurrentSessionFocusRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    val terminalPalette = LocalTerminalPalette.current
    val contentColor = terminalPalette.uiColor
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester stays attached to the text field across recompositions,
    // letting a click on the row move focus into it.
    val focusRequester = remember { FocusRequester() }
    val shape = RoundedCornerShape(10.dp)
    val isSearchActive = searchState.isActive
    val searchQuery = searchState.searchQueryOrEmpty

    // Also runs on first composition. So whenever the bar appears or returns with search inactive,
    // focus goes back to the current terminal session, for example right after the close icon ends
    // search.
    LaunchedEffect(isSearchActive) {
        if (!isSearchActive) {
            onCurrentSessionFocusRequest()
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .background(terminalPalette.background)
            .clickable {
                // With input enabled, the click only focuses the field, and onFocusChanged below
                // then starts search. A disabled field cannot take focus, so the click calls
                // onSearchClick itself.
                if (isInputEnabled) {
                    focusRequester.requestFocus()
                } else {
                    onSearchClick()
                }
            }
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = AppIcons.Search,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = contentColor
        )
        Spacer(modifier = Modifier.width(5.dp))
        BasicTextField(
            value = searchQuery,
            onValueChange = onSearchQueryChanged,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused && !isSearchActive) {
                        // The guard starts search only on the first focus gain. Focus events while
                        // search is already active do not call it again.
                        onSearchClick()
                    }
                },
            enabled = isInputEnabled,
            textStyle = ExtendedMaterialTheme.typography.body.copy(color = contentColor),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
            singleLine = true,
            cursorBrush = SolidColor(contentColor),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The hint is drawn only while the query is empty, in the same Box as the
                    // inner field, so the cursor appears over it.
                    if (searchQuery.isEmpty()) {
                        Text(
                            text = stringResource(R.string.search),
                            color = LocalTerminalPalette.current.hint,
                            style = ExtendedMaterialTheme.typography.body
                        )
                    }
                    innerTextField()
                }
            }
        )
        // The close icon exists only during search. Once searchState reports search inactive, the
        // effect above returns focus to the session.
        if (isSearchActive) {
            Spacer(modifier = Modifier.width(5.dp))
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onDismissSearch() }
                    .padding(2.dp)
                    .size(16.dp),
                tint = contentColor
            )
        }
    }
}

@Composable
private fun HistoryCommandRowItem(
    item: TerminalHistoryCommandItem,
    searchMatchSpanStyle: SpanStyle,
    panelContextMenuColors: TerminalHistoryPanelContextMenuColors,
    onExecuteHistoryClick: (String) -> Unit,
    onPasteHistoryClick: (String) -> Unit,
    onSaveHistoryClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Null means the menu is closed. Otherwise it holds the long-press position in the row's own
    // coordinates, truncated by toInt, so a press at (12.7, 30.2) gives (12, 30). It is remembered
    // per item, so it follows the item's key.
    var contextMenuOffset by remember { mutableStateOf<IntOffset?>(null) }
    val targetBackgroundColor = if (contextMenuOffset != null) {
        LocalTerminalPalette.current.uiSelection
    } else {
        Color.Transparent
    }
    // Fades the row over 120 ms to the selection colour while its menu is open, and back to
    // transparent once the menu is dismissed.
    val backgroundColor by animateColorAsState(
        targetValue = targetBackgroundColor,
        animationSpec = tween(120),
        label = "contextMenuHighlight"
    )

    Box(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .tapGestures(
                    onLongPress = { offset ->
                        contextMenuOffset = IntOffset(offset.x.toInt(), offset.y.toInt())
                    },
                    onTap = { onExecuteHistoryClick(item.command) }
                )
                .padding(horizontal = PanelPaddingLarge, vertical = PanelPaddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .background(LocalTerminalPalette.current.uiSelection, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = AppIcons.History,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = LocalTerminalPalette.current.uiColor
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The command is kept to one line and cut with an ellipsis. Search matches take the
            // accent span built once in PanelContent.
            Text(
                text = rememberHighlightedText(item.command, item.commandHighlights, searchMatchSpanStyle),
                color = LocalTerminalPalette.current.uiColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ExtendedMaterialTheme.typography.monospace1
            )
        }

        // The menu is composed inside the row's Box only while an offset is set. Each menu action
        // forwards this row's command, and dismissing clears the offset, which also fades the
        // highlight out.
        contextMenuOffset?.let { offset ->
            TerminalHistoryPanelContextMenu(
                offset = offset,
                colors = panelContextMenuColors,
                onExecute = { onExecuteHistoryClick(item.command) },
                onPaste = { onPasteHistoryClick(item.command) },
                onSave = { onSaveHistoryClick(item.command) },
                onDismiss = { contextMenuOffset = null }
            )
        }
    }
}

/**
 * Wraps LazyItemScope.animateItem so it can be chained as a modifier inside item content. Items
 * fade in and out over 50 ms and move to new positions over 100 ms when the list changes.
 */
@Composable
private fun Modifier.animateSnippetItem(lazyItemScope: LazyItemScope): Modifier =
    with(lazyItemScope) {
        this@animateSnippetItem.animateItem(
            fadeInSpec = tween(50),
            placementSpec = tween(100),
            fadeOutSpec = tween(50)
        )
    }
