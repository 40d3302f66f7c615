package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/**
 * A list pane's top bar under the name the port forwarding screen calls it by: the first commit's
 * CommonListPaneScreenTopAppBar (its action mode bar in selection, else its search and sort bar),
 * with the same arguments in the same order and no modifier.
 */
@Composable
fun ListPaneTopAppBar(
    title: String,
    isRegularMode: Boolean,
    topBarMode: ActionModeState,
    isSearchActive: Boolean,
    searchPlaceholderText: String,
    isSearchEnabled: Boolean,
    onNavigationClick: () -> Unit,
    onSortIconClick: () -> Unit,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onActionModeClose: () -> Unit,
    onVaultsSelectorClick: () -> Unit,
    onMenuClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    sortingType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
) {
    CommonListPaneScreenTopAppBar.CommonListPaneScreenTopAppBar(
        title, isRegularMode, topBarMode, isSearchActive, searchPlaceholderText, isSearchEnabled,
        onNavigationClick, onSortIconClick, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose,
        onVaultsSelectorClick, onMenuClick, onActionModeClick, sortingType, vaultsSelectorState,
        onShowMoreContextActionsClick, Modifier, isSortTypeSelectorVisible, onSortingChanged,
        onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, currentComposer, 0, 0, 0, 0,
    )
}
