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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import sorting.SortTypeSelector

/**
 * The hosts screen's top bar out of action mode: the screen title at the top level, inside a group
 * the group's title, which opens the breadcrumb menu of its path ([groupItems], the shown group
 * first); the arrow leaves the screen at the top level and goes up a group inside one; the sort
 * action opens the sort type menu.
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
        TopAppBar(
            title = {
                val group = groupItems.firstOrNull() as GroupListItem?
                if (isRootLevel || group == null) {
                    Text(stringResource(R.string.vaults_navigation_hosts))
                } else {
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
                IconButton(onClick = { if (isRootLevel) onBack() else onNavigateUp() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                SortTypeSelector(sortingType, onSortClick, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector)
            },
        )
    }
}
