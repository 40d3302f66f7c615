package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsListKt
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel

/**
 * The hosts screen: the groups and hosts of one group level, with a search over them. A group row
 * opens that group; back (or the arrow) goes up to the parent group, then leaves the screen. The
 * add action opens the new host editor in the shown group; a host row opens its editor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HostsListScreen(
    onBack: () -> Unit,
    onAddHost: (groupId: Long?) -> Unit = {},
    onEditHost: (hostId: Long) -> Unit = {},
    viewModel: HostsScreenViewModel = viewModel(),
) {
    LaunchedEffect(Unit) { viewModel.loadData() }
    val state by viewModel.screenState.collectAsState()
    val items by viewModel.screenItems.collectAsState()
    var searchField by remember { mutableStateOf(TextFieldValue("")) }
    var isSearchActive by remember { mutableStateOf(false) }
    val groupPath by viewModel.groupPath.collectAsState()
    var isBreadcrumbExpanded by remember { mutableStateOf(false) }

    val parentGroup = state.parentGroup
    val goUp = {
        searchField = TextFieldValue("")
        viewModel.openGroup(parentGroup?.parentGroupId)
    }
    BackHandler(enabled = parentGroup != null) { goUp() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (parentGroup == null) {
                        Text(stringResource(R.string.vaults_navigation_hosts))
                    } else {
                        GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent(
                            parentGroup.title,
                            { isBreadcrumbExpanded = true },
                            isBreadcrumbExpanded,
                            true,
                            groupPath,
                            { isBreadcrumbExpanded = false },
                            { item: Any? ->
                                isBreadcrumbExpanded = false
                                searchField = TextFieldValue("")
                                viewModel.openGroup((item as GroupListItem).id)
                            },
                            currentComposer,
                            0,
                            0,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { if (parentGroup != null) goUp() else onBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { onAddHost(state.selectedGroupId) }) {
                        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_host))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            TermiusSearchField(
                value = searchField,
                isActive = isSearchActive,
                onValueChange = {
                    searchField = it
                    viewModel.updateSearchQuery(it.text)
                },
                onDismiss = {
                    isSearchActive = false
                    searchField = TextFieldValue("")
                    viewModel.updateSearchQuery("")
                },
                onActivate = { isSearchActive = true },
            )
            if (state.items.isEmpty()) {
                DefaultEmptyScreenKt.DefaultEmptyScreen(
                    Icons.Default.Search,
                    if (state.searchValue.isEmpty()) "No hosts" else "Nothing found",
                    if (state.searchValue.isEmpty()) "Hosts you add show here" else state.searchValue,
                    currentComposer,
                    0,
                )
            }
            GroupsAndHostsListKt.GroupsAndHostsList(
                items,
                false,
                { type: Any?, id: Any? ->
                    if (type == "GROUP_ITEM_TYPE") {
                        searchField = TextFieldValue("")
                        viewModel.openGroup(id as Long)
                    } else if (type == "HOST_ITEM_TYPE") {
                        onEditHost(id as Long)
                    }
                },
                Modifier,
                currentComposer,
                0,
                0,
            )
        }
    }
}
