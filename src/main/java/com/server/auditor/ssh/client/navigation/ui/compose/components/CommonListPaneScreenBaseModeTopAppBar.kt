/*
 * Renders a center-aligned top app bar for a list pane, and three flags decide its content:
 * regular mode, active search and whether search is enabled. In regular mode the title and a
 * vaults selector fill the bar. The actions slot picks one of three layouts: an animated
 * full-width search field, a search icon with a sort control, or a compact search field with a
 * sort control. The compact field does not edit in place; gaining focus calls onNavigationClick
 * through a LaunchedEffect. The query and every change to it are hoisted and flow through the
 * caller's callbacks.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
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
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.navigation.ui.compose.components.listpane.SortingActionIconWithSelector
import com.server.auditor.ssh.client.navigation.ui.compose.components.listpane.TermiusSearchField
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/**
 * Holds no state of its own apart from remembered focus flags inside the actions slot, so every
 * visible change comes from new arguments supplied by the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonListPaneScreenBaseModeTopAppBar(
    title: String,
    isRegularMode: Boolean,
    isSearchActive: Boolean = false,
    searchPlaceholderText: String,
    isSearchEnabled: Boolean = false,
    onNavigationClick: () -> Unit = {},
    onSortIconClick: () -> Unit = {},
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onVaultsSelectorClick: () -> Unit = {},
    onMenuClick: () -> Unit = {},
    sortingType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    modifier: Modifier = Modifier,
    isSortingEnabled: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // The background colour applies at rest; surfaceContainer is the colour Material3 uses when
    // content is scrolled under the bar.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.background,
        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
    )

    CenterAlignedTopAppBar(

        title = {
            if (isRegularMode) {
                // A single line with an ellipsis keeps a long title from crowding the navigation
                // icon and the actions.
                Text(
                    text = title,
                    modifier = Modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ExtendedMaterialTheme.typography.titleMedium
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            if (isRegularMode) {
                // Outside regular mode the navigation slot stays empty, which leaves the width to
                // the actions.
                VaultsSelector(
                    vaultsSelectorState = vaultsSelectorState,
                    onClick = onVaultsSelectorClick
                )
            }
        },
        actions = {
            val shouldShowSearchField = isRegularMode || isSearchActive

            // Animated search content using AnimatedVisibility
            AnimatedVisibility(
                visible = shouldShowSearchField && isSearchEnabled,
                enter = fadeIn(animationSpec = tween(250)) + expandHorizontally(animationSpec = tween(250)),
                exit = fadeOut(animationSpec = tween(250)) + shrinkHorizontally(
                    animationSpec = tween(250),
                    shrinkTowards = Alignment.End
                )
            ) {
                // These remembers live inside AnimatedVisibility content, so they are dropped once
                // the exit animation ends and are created again on the next show. That lets focus
                // be requested afresh each time the field appears.
                val customSearchFieldFocusRequester = remember { FocusRequester() }
                val customSearchFieldFocused = remember { mutableStateOf(value = false) }

                // Requests focus once, after the field is first laid out
                val modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester = customSearchFieldFocusRequester)
                    .padding(start = 4.dp, end = 4.dp)
                    .onGloballyPositioned {
                        // The flag stops repeated requests, because onGloballyPositioned runs on
                        // every layout pass, including each frame of the expand animation.
                        if (customSearchFieldFocused.value.not()) {
                            customSearchFieldFocusRequester.requestFocus()
                            customSearchFieldFocused.value = true
                        }
                    }

                // isEnabled is fixed to true because this branch is visible only when
                // isSearchEnabled is true. Closing first calls the caller's onSearchClose and then
                // resets the query to an empty TextFieldValue, so a reopened field starts blank.
                TermiusSearchField(
                    searchQuery = searchQuery,
                    isEnabled = true,
                    onSearchQueryChange = onSearchQueryChange,
                    onSearchClose = {
                        onSearchClose()
                        onSearchQueryChange(TextFieldValue())
                    },
                    onNavigationClick = {},
                    modifier = modifier,
                    isSearchActive = isSearchActive,
                    placeholder = searchPlaceholderText,
                    singleLine = true
                )
            }

            // Search field and sorting when neither in regular mode nor searching
            if (shouldShowSearchField.not()) {
                // Captured during composition so the close handler below can clear focus later
                // from a callback.
                val focusManager = LocalFocusManager.current
                val customSearchHasFocus = remember {
                    mutableStateOf(value = false)
                }
                // Opens the search screen once the field gains focus
                LaunchedEffect(key1 = customSearchHasFocus.value) {
                    // Keyed on the focus flag, so the effect re-runs on every focus change. It
                    // calls onNavigationClick only on the change to focused, and losing focus
                    // re-runs it without a call.
                    if (customSearchHasFocus.value) {
                        onNavigationClick()
                    }
                }
                val customSearchFieldFocusRequester = remember { FocusRequester() }
                val customSearchFieldFocused = remember { mutableStateOf(value = false) }
                val modifier = Modifier
                    .widthIn(max = 300.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester = customSearchFieldFocusRequester)
                    .onFocusEvent {
                        // Mirrors both gaining and losing focus into state, which is what the
                        // LaunchedEffect above reacts to.
                        customSearchHasFocus.value = it.isFocused
                    }
                    .onGloballyPositioned {
                        // Requests focus once, after the field is first laid out, if search is enabled
                        if (customSearchFieldFocused.value.not() && isSearchEnabled) {
                            // Because focus feeds the effect above, this automatic request also
                            // triggers onNavigationClick right after the first layout whenever
                            // search is enabled.
                            customSearchFieldFocusRequester.requestFocus()
                            customSearchFieldFocused.value = true
                        }
                    }

                // Clearing focus sets the focus flag back to false. A later focus then counts as a
                // new change and can fire onNavigationClick again; without it, refocusing would
                // not restart the effect.
                val onSearchFieldFocused = {
                    onSearchClose()
                    focusManager.clearFocus()
                    onSearchQueryChange(TextFieldValue())
                }

                // Passed into the field's onNavigationClick slot. It only requests focus, and
                // navigation then follows through the focus flag and the effect.
                val onSearchTraillingIconClicked: () -> Unit = {
                    customSearchFieldFocusRequester.requestFocus()
                }

                // Unlike the animated field, isEnabled passes isSearchEnabled through here, and
                // isSearchActive is left at the field's own default.
                TermiusSearchField(
                    searchQuery = searchQuery,
                    isEnabled = isSearchEnabled,
                    onSearchQueryChange = onSearchQueryChange,
                    onSearchClose = onSearchFieldFocused,
                    onNavigationClick = onSearchTraillingIconClicked,
                    modifier = modifier,
                    placeholder = searchPlaceholderText,
                    singleLine = true
                )

                // Sorting is offered only in this compact layout and in the icon layout below; the
                // animated full-width field shows without it.
                SortingActionIconWithSelector(
                    sortedBy = sortingType,
                    onSortClick = onSortIconClick,
                    isSortingEnabled = isSortingEnabled,
                    onSortingChanged = onSortingChanged,
                    onDismiss = onDismissSortTypeSelector
                )
            } else {
                // This branch is reached in regular mode or during an active search. When search
                // is enabled, the animated field above already fills the actions, so the icon and
                // sort control show only when search is disabled. For example, isRegularMode=true
                // with isSearchEnabled=false gives icon plus sort, while isSearchEnabled=true
                // gives only the field.
                if (isSearchEnabled.not()) {
                    IconButton(
                        onClick = onNavigationClick
                    ) {
                        // contentDescription is null, so accessibility services get no label for
                        // this button.
                        Icon(
                            imageVector = Icons.Filled.Search,
                            contentDescription = null
                        )
                    }

                    SortingActionIconWithSelector(
                        sortedBy = sortingType,
                        onSortClick = onSortIconClick,
                        isSortingEnabled = isSortingEnabled,
                        onSortingChanged = onSortingChanged,
                        onDismiss = onDismissSortTypeSelector
                    )
                }
            }
        },
        colors = colors
    )
}
