/*
 * Builds the snippets screen's top app bar from caller-owned state: showSearch, showSort and
 * showVaults pick the title, navigation icon and action layout, and searchQuery is only changed
 * through onSearchQueryChange. The public entry point picks a start-aligned bar for a navigation
 * rail and a center-aligned bar otherwise, and both get the same slot content and colors. The
 * actions slot shows one of three layouts: an animated full search field when a mode is on and
 * vaults are shown, an inline search field that opens search mode on focus when no mode is on, or
 * plain search and sort icons. Focus is driven locally through FocusRequester and remembered
 * flags, which reset whenever their branch leaves composition.
 */
package snippets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.SearchNavigationIcon
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import theme.AppTheme as ExtendedMaterialTheme
import app.vaults.selector.VaultsSelectorState

/**
 * Shows nothing only when showIcon is false and title is empty; navigationIconVisible is true only
 * for showIcon true with an empty title, so showIcon=false with title "Pkg" still composes the
 * icon, with its navigation icon hidden.
 */
@Composable
private fun SnippetsScreenNavigationIcon(
    showIcon: Boolean,
    title: String,
    vaults: VaultsSelectorState,
    onClick: () -> Unit
) {
    if (showIcon || title.isNotEmpty()) {
        SearchNavigationIcon(
            navigationIconVisible = title.isEmpty(),
            vaultsSelectorState = vaults,
            onNavigationClick = onClick
        )
    }
}

@Composable
private fun SnippetsScreenTopBarActions(
    showSearch: Boolean,
    showSort: Boolean,
    showVaults: Boolean,
    onSearchOpen: () -> Unit,
    onSort: () -> Unit,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    sortingType: TermiusSortType,
    sortEnabled: Boolean,
    navigationSuiteType: NavigationSuiteType,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // True only when some mode is on and vaults are shown: showSearch=true with showVaults=false
    // gives false, and the icon branch below handles that case instead.
    val showSelector = (showSearch || showSort) && showVaults
    // Fades and expands in over 250 ms, and fades and shrinks toward the top over 250 ms on exit,
    // so the field's content stays composed until the exit animation ends.
    AnimatedVisibility(
        visible = showSelector,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 250,
                delayMillis = 0
            )
        ) + expandVertically(
            animationSpec = tween(
                durationMillis = 250,
                delayMillis = 0
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 250,
                delayMillis = 0
            )
        ) + shrinkVertically(
            animationSpec = tween(
                durationMillis = 250,
                delayMillis = 0
            ),
            shrinkTowards = Alignment.Top
        ),
        content = {
            topBarActionsContent(
                searchQuery = searchQuery,
                onSearchQueryChange = onSearchQueryChange,
                onSearchClose = onSearchClose,
                showSort = showSort
            )
        }
    )
    if (!showSearch && !showSort) {
        // Inline search field: gaining focus switches the screen into search mode.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // Mirrors the inline field's focus; it starts false, so the effect's first run does
        // nothing.
        var isSearchVisible by remember { mutableStateOf(false) }

        // Keyed on the flag, so it re-runs on each change but calls onSearchOpen only when focus
        // is gained; losing focus does not call onSearchClose.
        LaunchedEffect(isSearchVisible) {
            if (isSearchVisible) {
                onSearchOpen()
            }
        }

        // On clear, search is closed, focus is dropped (which also sets the flag back to false
        // through onFocusChanged) and only then is the query emptied. Scrolling requests focus,
        // which opens search through the same flag.
        TermiusSearchField(
            searchQuery = searchQuery,
            showVaults = showVaults,
            onSearchQueryChange = onSearchQueryChange,
            onSearchClearClicked = {
                onSearchClose()
                focusManager.clearFocus()
                onSearchQueryChange(TextFieldValue(""))
            },
            onSearchScroll = { focusRequester.requestFocus() },
            modifier = Modifier
                .widthIn(max = 300.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester = focusRequester)
                .onFocusChanged {
                    // The only writer of isSearchVisible in this branch, so opening search always
                    // goes through focus.
                    isSearchVisible = it.isFocused
                },
            defaultHint = stringResource(id = R.string.search_snippets_items_placeholder),
            singleLine = true
        )
        // The selector's dismiss callback is wired to onDismissSortTypeSelector, not to the search
        // close callback.
        SortingActionIconWithSelector(
            currentlyActiveType = sortingType,
            onSortClick = onSort,
            onSortingChanged = onSortingChanged,
            sortEnabled = sortEnabled,
            onSearchClose = onDismissSortTypeSelector
        )
    } else {
        // When a mode is on and vaults are shown, only the animated field above appears; this icon
        // row is for the mode-on, vaults-hidden case.
        if (!showVaults) {
            IconButton(onClick = onSearchOpen) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            }
            SortingActionIconWithSelector(
                currentlyActiveType = sortingType,
                onSortClick = onSort,
                onSortingChanged = onSortingChanged,
                sortEnabled = sortEnabled,
                onSearchClose = onDismissSortTypeSelector
            )
        }
    }
}

/**
 * Content of the animated field: clearing closes search before emptying the query, compactMode
 * follows showSort, and scrolling does nothing here, unlike the inline field.
 */
@Composable
private fun topBarActionsContent(
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    showSort: Boolean
) {
    val focusRequester = remember { FocusRequester() }
    // Requests focus once, after the field has first been laid out.
    var isSearchVisible by remember { mutableStateOf(true) }
    TermiusSearchField(
        searchQuery = searchQuery,
        showVaults = true,
        onSearchQueryChange = onSearchQueryChange,
        onSearchClearClicked = {
            onSearchClose()
            onSearchQueryChange(TextFieldValue(""))
        },
        onSearchScroll = { },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester = focusRequester)
            .padding(
                start = 4.dp,
                end = 4.dp
            )
            .onGloballyPositioned {
                // onGloballyPositioned fires on every layout pass, so the flag limits focus
                // requests to the first pass after this content enters composition; because the
                // flag is remembered, it is true again each time AnimatedVisibility brings the
                // field back.
                if (isSearchVisible) {
                    focusRequester.requestFocus()
                    isSearchVisible = false
                }
            },
        compactMode = showSort,
        defaultHint = stringResource(id = R.string.search_snippets_items_placeholder),
        singleLine = true
    )
}

/**
 * Public top bar for the snippets screen; every argument is passed on unchanged to the title, icon
 * and action helpers, and only navigationSuiteType decides which bar type hosts them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnippetsScreenBaseModeTopAppBar(
    navigationSuiteType: NavigationSuiteType,
    modifier: Modifier = Modifier,
    showSearch: Boolean,
    currentPackageName: String,
    showSort: Boolean = false,
    showVaults: Boolean = false,
    onSearchOpen: () -> Unit = {},
    onSortClick: () -> Unit = {},
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onBackClick: () -> Unit = {},
    onMenuClick: () -> Unit = {},
    sortingType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    sortEnabled: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // Only NavigationRail gets the start-aligned TopAppBar; every other suite type falls through
    // to CenterAlignedTopAppBar with identical slots.
    if (navigationSuiteType == NavigationSuiteType.NavigationRail) {
        TopAppBar(
            title = {
                SnippetsScreenTopBarTitle(
                    title = currentPackageName,
                    showTitle = showSearch
                )
            },
            modifier = modifier,
            navigationIcon = {
                SnippetsScreenNavigationIcon(
                    showIcon = showSearch,
                    title = currentPackageName,
                    vaults = vaultsSelectorState,
                    onClick = onBackClick
                )
            },
            actions = {
                SnippetsScreenTopBarActions(
                    showSearch = showSearch,
                    showSort = showSort,
                    showVaults = showVaults,
                    onSearchOpen = onSearchOpen,
                    onSort = onSortClick,
                    searchQuery = searchQuery,
                    onSearchQueryChange = onSearchQueryChange,
                    onSearchClose = onSearchClose,
                    sortingType = sortingType,
                    sortEnabled = sortEnabled,
                    navigationSuiteType = navigationSuiteType,
                    onSortingChanged = onSortingChanged,
                    onDismissSortTypeSelector = onDismissSortTypeSelector
                )
            },
            colors = snippetsScreenTopBarColors()
        )
    } else {
        CenterAlignedTopAppBar(
            title = {
                SnippetsScreenTopBarTitle(
                    title = currentPackageName,
                    showTitle = showSearch
                )
            },
            modifier = modifier,
            navigationIcon = {
                SnippetsScreenNavigationIcon(
                    showIcon = showSearch,
                    title = currentPackageName,
                    vaults = vaultsSelectorState,
                    onClick = onBackClick
                )
            },
            actions = {
                SnippetsScreenTopBarActions(
                    showSearch = showSearch,
                    showSort = showSort,
                    showVaults = showVaults,
                    onSearchOpen = onSearchOpen,
                    onSort = onSortClick,
                    searchQuery = searchQuery,
                    onSearchQueryChange = onSearchQueryChange,
                    onSearchClose = onSearchClose,
                    sortingType = sortingType,
                    sortEnabled = sortEnabled,
                    navigationSuiteType = navigationSuiteType,
                    onSortingChanged = onSortingChanged,
                    onDismissSortTypeSelector = onDismissSortTypeSelector
                )
            },
            colors = snippetsScreenTopBarColors()
        )
    }
}

/**
 * A non-empty package name always wins; showTitle matters only when the name is empty, and with
 * both empty and false the title slot stays blank, e.g. currentPackageName "" and showSearch
 * false.
 */
@Composable
private fun SnippetsScreenTopBarTitle(
    title: String,
    showTitle: Boolean
) {
    if (title.isNotEmpty()) {
        SnippetsScreenPackageTopBarContent(title)
    } else if (showTitle) {
        Text(
            text = stringResource(id = R.string.snippets_title),
            modifier = Modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ExtendedMaterialTheme.typography.appBarTitle
        )
    }
}

/**
 * Uses the background color while nothing is scrolled under the bar and switches to surface once
 * content scrolls beneath it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun snippetsScreenTopBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor = MaterialTheme.colorScheme.background,
    scrolledContainerColor = MaterialTheme.colorScheme.surface
)
