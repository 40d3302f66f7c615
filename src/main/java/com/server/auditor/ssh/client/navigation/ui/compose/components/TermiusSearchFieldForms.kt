package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * [TermiusSearchField] under the names the snippets screen's top bar calls it by: the field is
 * active while [showVaults], its close clears ([onSearchClearClicked]) and its search icon
 * ([onSearchScroll]) activates it; [defaultHint] is its placeholder.
 */
@Composable
fun TermiusSearchField(
    searchQuery: TextFieldValue,
    showVaults: Boolean,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClearClicked: () -> Unit,
    onSearchScroll: () -> Unit,
    modifier: Modifier = Modifier,
    compactMode: Boolean = false,
    defaultHint: String,
    singleLine: Boolean = false,
) {
    TermiusSearchField(
        value = searchQuery,
        isActive = showVaults,
        onValueChange = onSearchQueryChange,
        onDismiss = onSearchClearClicked,
        onActivate = onSearchScroll,
        modifier = modifier,
        placeholder = defaultHint,
        singleLine = singleLine,
    )
}

/**
 * [TermiusSearchField] under the names the new SFTP connection screen calls it by: the field is
 * active while [showSearchIcon], its close clears ([onClearClick]) and its search icon
 * ([onSearchIconClick]) focuses it.
 */
@Composable
fun TermiusSearchField(
    value: TextFieldValue,
    showSearchIcon: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    onClearClick: () -> Unit,
    onSearchIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    singleLine: Boolean = false,
) {
    TermiusSearchField(
        value = value,
        isActive = showSearchIcon,
        onValueChange = onValueChange,
        onDismiss = onClearClick,
        onActivate = onSearchIconClick,
        modifier = modifier,
        placeholder = placeholder,
        singleLine = singleLine,
    )
}
