/*
 * Builds the top app bar for a key selector screen and switches between a normal bar and a search
 * bar. SshKeySelectBaseTopAppBar checks the type of the search state. It shows TopBarForSearchMode
 * when the state carries a query, and otherwise TopBarForUsualMode with back, search and sort
 * actions. In search mode, three remembered values drive focus: a focus flag, a one-shot refocus
 * flag and a FocusRequester. The first positioning pass requests focus, and focus events update
 * the flag that keys a LaunchedEffect. Text edits are wrapped and passed up, so the bar keeps no
 * query of its own.
 */
package keyselector

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import app.ui.sort.SortingActionIconWithSelectorKt.SortingActionIconWithSelector
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel.SearchState
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel.SearchState.SearchStateWithQuery
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/**
 * Wraps each edited TextFieldValue, including its text and selection, in a new
 * SearchStateWithQuery. The field then shows whatever state the caller passes back in.
 */
private fun emitSearchQuery(onSearchQueryChange: (SearchStateWithQuery) -> Unit, value: TextFieldValue) {
    onSearchQueryChange((SearchStateWithQuery(value)))
}

/**
 * Runs when the search field reports a dismiss.
 */
private fun onSearchCloseClick(onSearchClose: (() -> Unit)) {
    onSearchClose()
}

private fun clearSearchFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}

/**
 * Written from focus events; its value keys the LaunchedEffect in search mode, so each change
 * restarts that effect.
 */
private fun setSearchActive(searchFocused: MutableState<Boolean>, value: Boolean) {
    searchFocused.value = value
}

/**
 * Reads the refocus flag, not the focus flag. It stays true until the first positioning pass has
 * requested focus.
 */
private fun isSearchActive(refocusOnChange: MutableState<Boolean>): Boolean = refocusOnChange.value

private fun setFocusActive(refocusOnChange: MutableState<Boolean>, value: Boolean) {
    refocusOnChange.value = value
}

/**
 * Copies only isFocused, so gaining and losing focus both flip the flag.
 */
private fun onFocusChanged(searchFocused: MutableState<Boolean>, state: FocusState) {
    setSearchActive(searchFocused, state.isFocused)
}

// Requests focus only the first time the search field is laid out
private fun onSearchTextChanged(focusRequester: FocusRequester, refocusOnChange: MutableState<Boolean>, value: LayoutCoordinates) {
    // onGloballyPositioned fires after every layout pass, and clearing the flag stops later passes
    // from pulling focus back. Example: the first pass sees true, requests focus and sets false;
    // the second pass sees false and does nothing.
    if(isSearchActive(refocusOnChange)) {
        focusRequester.requestFocus()
        setFocusActive(refocusOnChange, false)
    }
}

/**
 * Reading the state during composition registers a dependency, so the bar recomposes when focus
 * changes.
 */
private fun readSearchFlag(searchFocused: MutableState<Boolean>): Boolean {
    return searchFocused.value
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBarForUsualMode(
    highlighted: Boolean,
    onBackClick: (() -> Unit),
    onSearchClick: (() -> Unit) = {},
    sortingType: TermiusSortType,
    onSortClick: (() -> Unit) = {},
    isSortSelectorShown: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // Picks the container color from the extended theme: topBarActive when highlighted, otherwise
    // topBarInactive.
    val colors = if (highlighted) {
        TopAppBarDefaults.topAppBarColors(
            containerColor = ExtendedMaterialTheme.colors.topBarActive
        )
    } else {
        TopAppBarDefaults.topAppBarColors(
            containerColor = ExtendedMaterialTheme.colors.topBarInactive
        )
    }

    // The title is empty; back sits in the navigation slot, and search and sort sit in the
    // actions.
    TopAppBar(
        title = {},
        navigationIcon = {

            IconButton(
                onClick = { onBackClick() },
                content = { BackIcon() }
            )
        },
        actions = {

            IconButton(
                onClick = { onSearchClick() },
                content = { SearchIcon() }
            )

            SortingActionIconWithSelector(
                sortingType,
                onSortClick,
                isSortSelectorShown,
                onSortingChanged,
                onDismissSortTypeSelector, currentComposer, 0
            )
        },
        colors = colors
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBarForSearchMode(
    highlighted: Boolean,
    onSearchClick: (() -> Unit) = {},
    state: SearchStateWithQuery,
    onSearchQueryChange: (SearchStateWithQuery) -> Unit,
    onSearchClose: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Unlike usual mode, also sets the scrolled container color to the surface color.
    val colors = if (highlighted) {
        TopAppBarDefaults.topAppBarColors(
            containerColor = ExtendedMaterialTheme.colors.topBarActive,
            scrolledContainerColor = MaterialTheme.colorScheme.surface
        )
    } else {
        TopAppBarDefaults.topAppBarColors(
            containerColor = ExtendedMaterialTheme.colors.topBarInactive,
            scrolledContainerColor = MaterialTheme.colorScheme.surface
        )
    }

    // Has no navigation icon, so onSearchClose through the field's dismiss is the way out. The bar
    // gets a plain Modifier, while the caller's modifier goes to the search field.
    TopAppBar(
        title = {},
        modifier = Modifier,
        actions = {
            val searchFocused = remember { mutableStateOf(false) }
            val refocusOnChange = remember { mutableStateOf(true) }
            val focusRequester: FocusRequester = remember { FocusRequester() }

            val searchFocusedFlag = readSearchFlag(searchFocused)

            // Notifies the caller whenever the search field gains focus
            LaunchedEffect(searchFocusedFlag) {
                // Reads the state again inside the effect; only a true value calls onSearchClick,
                // so a focus loss runs the effect without a callback.
                if (readSearchFlag(searchFocused)) onSearchClick()
            }

            val query = state.query

            TermiusSearchField(
                value = query,
                isActive = true,
                onValueChange = { emitSearchQuery(onSearchQueryChange, it) },
                onDismiss = { onSearchCloseClick(onSearchClose) },
                onActivate = {},
                modifier = modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(start = 4.dp)
                    .onFocusChanged { onFocusChanged(searchFocused, it) }
                    .onGloballyPositioned { onSearchTextChanged(focusRequester, refocusOnChange, it) },
                placeholder = stringResource(id = R.string.search_hosts_and_groups_placeholder),
                singleLine = true
            )
        },
        colors = colors
    )
}

@Composable
internal fun SshKeySelectBaseTopAppBar(
    onBackClick: (() -> Unit),
    highlighted: Boolean,
    onSearchClick: (() -> Unit) = {},
    onSortClick: (() -> Unit) = {},
    sortingType: TermiusSortType,
    searchState: SearchState,
    onSearchQueryChange: (SearchStateWithQuery) -> Unit,
    onSearchClose: () -> Unit,
    isSortSelectorShown: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // Chooses by the type of searchState alone. A SearchStateWithQuery with empty text still shows
    // search mode, and every other SearchState shows usual mode.
    when (searchState) {
        is SearchStateWithQuery -> {
            // Back, sort type, sort click and selector callbacks are not passed, so none of them
            // are reachable while searching.
            TopBarForSearchMode(
                highlighted = highlighted,
                onSearchClick = onSearchClick,
                state = searchState,
                onSearchQueryChange = onSearchQueryChange,
                onSearchClose = onSearchClose
            )
        }

        else -> {
            // Passes every sort argument through unchanged, so the sort selector's visibility is
            // owned by the caller through isSortSelectorShown and its dismiss callback.
            TopBarForUsualMode(
                highlighted = highlighted,
                onBackClick = onBackClick,
                onSearchClick = onSearchClick,
                sortingType = sortingType,
                onSortClick = onSortClick,
                isSortSelectorShown = isSortSelectorShown,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector
            )
        }
    }
}
