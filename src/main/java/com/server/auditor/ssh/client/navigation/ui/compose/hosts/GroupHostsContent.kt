/*
 * Draws the hosts screen's top bar outside action mode, switching its title between a search
 * field, the plain screen title and the breadcrumb title of the shown group. Only whether search
 * is open is kept here. The query, the visibility of the breadcrumb and sort menus, and every
 * navigation step come in as arguments and go back out through callbacks. The first entry of
 * groupItems is taken as the shown group.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import sorting.SortTypeSelector
import strings.defaultSearchPlaceholder

/**
 * The hosts screen's top bar out of action mode: the screen title at the top level, inside a group
 * the group's title, which opens the breadcrumb menu of its path ([groupItems], the shown group
 * first); the arrow leaves the screen at the top level and goes up a group inside one; the sort
 * action opens the sort type menu. The search action (the first commit's icon, [TopAppBarComposables])
 * turns the bar into the search field over [searchQuery]; its close clears the query ([onSearchClose]).
 */
object GroupHostsContent {

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun BaseModeTopAppBar(
        navigationSuiteType: String,
        modifier: Modifier = Modifier,
        isRootLevel: Boolean,
        isLoading: Boolean,
        groupItems: List<*>,
        searchPlaceholderText: String,
        isSearchActive: Boolean,
        onBack: () -> Unit,
        onNavigateUp: () -> Unit,
        searchQuery: TextFieldValue,
        onSearchQueryChange: (TextFieldValue) -> Unit,
        onSearchClose: () -> Unit,
        onBackFallback: () -> Unit,
        onSortClick: () -> Unit,
        onBreadcrumbClick: () -> Unit,
        sortingType: TermiusSortType,
        vaultsSelectorState: VaultsSelectorState,
        showGroupBreadcrumb: Boolean,
        onDismissGroupBreadcrumb: () -> Unit,
        onUpdateList: (Any?) -> Unit,
        showSortTypeSelector: Boolean,
        onSortingChanged: (Any?) -> Unit,
        onDismissSortTypeSelector: () -> Unit,
    ) {
        // Seeded from isSearchActive only on the first composition and owned here after that;
        // rememberSaveable keeps it over configuration changes, so a later isSearchActive value is
        // not picked up.
        var isSearchOpen by rememberSaveable { mutableStateOf(isSearchActive) }
        TopAppBar(
            title = {
                val group = groupItems.firstOrNull() as GroupListItem?
                if (isSearchOpen) {
                    // Closing the field first hides it locally and then calls onSearchClose so the
                    // caller can clear its query; an empty placeholder argument falls back to the
                    // shared default text.
                    TermiusSearchField(
                        value = searchQuery,
                        isActive = true,
                        onValueChange = onSearchQueryChange,
                        onDismiss = {
                            isSearchOpen = false
                            onSearchClose()
                        },
                        onActivate = {},
                        placeholder = searchPlaceholderText.ifEmpty { defaultSearchPlaceholder() },
                        singleLine = true,
                    )
                } else if (isRootLevel || group == null) {
                    // Used at the top level and also when groupItems is empty, so the breadcrumb
                    // branch below only runs with a non-null group.
                    Text(stringResource(R.string.vaults_navigation_hosts))
                } else {
                    // Every breadcrumb row is passed as selectable (true), and a picked row goes
                    // to onUpdateList; the menu's visibility follows showGroupBreadcrumb, which is
                    // toggled through onBreadcrumbClick and onDismissGroupBreadcrumb.
                    GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent(
                        group.title,
                        onBreadcrumbClick,
                        showGroupBreadcrumb,
                        true,
                        groupItems,
                        onDismissGroupBreadcrumb,
                        onUpdateList,
                        currentComposer,
                        0,
                        0,
                    )
                }
            },
            modifier = modifier,
            navigationIcon = {
                if (!isSearchOpen) {
                    // At the top level the arrow leaves the screen through onBack; inside a group
                    // it calls onNavigateUp. The arrow is hidden while the search field is open,
                    // since the field has its own close.
                    IconButton(onClick = { if (isRootLevel) onBack() else onNavigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            },
            actions = {
                if (!isSearchOpen) {
                    // Opening search only flips the local flag; the caller learns of it through
                    // the query callbacks, not here.
                    IconButton(onClick = { isSearchOpen = true }) {
                        (TopAppBarComposables.instance.searchIconLambda as ComposableLambda).invoke(currentComposer, 0)
                    }
                    // The sort menu hides with the other actions while searching; its open state
                    // comes from the caller's showSortTypeSelector, and a picked type goes to
                    // onSortingChanged.
                    SortTypeSelector(sortingType, onSortClick, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector)
                }
            },
        )
    }
}
