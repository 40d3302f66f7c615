package com.server.auditor.ssh.client.navigation.ui.compose.components.listpane

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.sort.SortingActionIconWithSelectorKt
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/**
 * The search field under the names the list pane's base top bar (CommonListPaneScreenBaseModeTopAppBar)
 * calls it by: [isEnabled] enables the field, its close is [onSearchClose] and its search icon
 * [onNavigationClick]. In a package of its own: the snippets bar's form has the same parameter types.
 */
@Composable
fun TermiusSearchField(
    searchQuery: TextFieldValue,
    isEnabled: Boolean,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSearchActive: Boolean = false,
    placeholder: String,
    singleLine: Boolean = false,
) {
    TermiusSearchField(
        value = searchQuery,
        isActive = isSearchActive,
        onValueChange = onSearchQueryChange,
        onDismiss = onSearchClose,
        onActivate = onNavigationClick,
        modifier = modifier,
        enabled = isEnabled,
        placeholder = placeholder,
        singleLine = singleLine,
    )
}

/** The sort icon with its type menu (the first commit's Java composable) for the list pane's Kotlin bar. */
@Composable
fun SortingActionIconWithSelector(
    sortedBy: TermiusSortType,
    onSortClick: () -> Unit,
    isSortingEnabled: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismiss: () -> Unit,
) {
    SortingActionIconWithSelectorKt.SortingActionIconWithSelector(
        sortedBy, onSortClick, isSortingEnabled, onSortingChanged, onDismiss, currentComposer, 0,
    )
}
