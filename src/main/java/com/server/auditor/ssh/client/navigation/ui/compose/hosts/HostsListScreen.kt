/*
 * Wires HostsScreenViewModel's flows into the hosts list's scaffold. Screen state, rows, group
 * path, sort type, selection and empty-screen access are collected as Compose state, while the
 * search text and the menu and sheet flags stay local. User actions go back as view model calls or
 * as routes handed to onNavigate. Every group change, whether by row, breadcrumb, arrow or back,
 * clears the search text first, so a new level opens unfiltered. The shortcuts in the top rows go
 * to the activity-scoped HomeScreenViewModel.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.components.HostsAndGroupsList
import com.server.auditor.ssh.client.navigation.ui.compose.components.ContextActionsState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.vaults.selector.VaultsSelectorState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo
import androidx.activity.compose.LocalActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.connections.QuickConnectScreenKt

/**
 * The hosts screen: the groups and hosts of one group level, with a search over them. A group row
 * opens that group; back (or the arrow) goes up to the parent group, then leaves the screen. The
 * add action offers the new host, local terminal and group editors in the shown group; a host row opens its editor. A long
 * press picks a row and turns the top bar to action mode: Edit opens the picked group's or host's
 * editor, Duplicate copies the picked hosts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HostsListScreen(
    onBack: () -> Unit,
    onEditHost: (hostId: Long) -> Unit = {},
    onEditGroup: (groupId: Long) -> Unit = {},
    onNavigate: (route: Any) -> Unit = {},
    viewModel: HostsScreenViewModel = viewModel(),
) {
    // Keyed on Unit, so loadData runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadData() }
    // The top rows' handlers are the home's, as the new-connection dialog's are.
    val home: HomeScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
    val state by viewModel.screenState.collectAsState()
    val items by viewModel.screenItems.collectAsState()
    // The field's text and selection live here; each edit sends only its text to the view model.
    var searchField by remember { mutableStateOf(TextFieldValue("")) }
    val groupPath by viewModel.groupPath.collectAsState()
    var isBreadcrumbExpanded by remember { mutableStateOf(false) }
    var showAddActions by remember { mutableStateOf(false) }
    var showSortTypeSelector by remember { mutableStateOf(false) }
    val sortingType by viewModel.sortingType.collectAsState()
    val emptyScreenState by viewModel.emptyScreenState.collectAsState()
    val context = LocalContext.current

    // The group now shown, or null at the top level; both the isRootLevel argument and the back
    // handling test this value.
    val parentGroup = state.parentGroup
    // Opens the shown group's parent: from group B inside A it opens A's id, and from a top-level
    // group it passes null.
    val goUp = {
        searchField = TextFieldValue("")
        viewModel.openGroup(parentGroup?.parentGroupId)
    }
    // Enabled only inside a group, so at the top level system back falls through to the next
    // handler.
    BackHandler(enabled = parentGroup != null) { goUp() }

    val actionMode by viewModel.actionModeState.collectAsState()
    val selected by viewModel.selectedItems.collectAsState()
    var contextActions by remember { mutableStateOf<ContextActionsState>(ContextActionsState.Hidden) }
    // Composed after the group handler, so when a selection exists inside a group this later
    // enabled handler takes back first and clears the selection instead of going up.
    BackHandler(enabled = selected.isNotEmpty()) { viewModel.clearSelection() }

    // The top bar gets plain values and lambdas in a fixed order; the Any? parameters are cast
    // back inside the lambdas, so each one must receive the type it casts to.
    Scaffold(
        topBar = {
            HostsScreenTopAppBarKt.HostsScreenTopAppBar(
                NavigationSuiteType.NavigationBar.toString(),
                Modifier,
                parentGroup == null,
                actionMode,
                groupPath,
                false,
                "",
                false,
                onBack,
                goUp,
                searchField,
                { value: Any? ->
                    searchField = value as TextFieldValue
                    viewModel.updateSearchQuery(searchField.text)
                },
                {
                    // Closing search resets both the local field and the view model's query, so
                    // the list is unfiltered again.
                    searchField = TextFieldValue("")
                    viewModel.updateSearchQuery("")
                },
                { viewModel.clearSelection() },
                goUp,
                { showSortTypeSelector = true },
                { _: Any? -> },
                sortingType,
                { isBreadcrumbExpanded = true },
                remember { VaultsSelectorState(false, emptyList<Any>()) },
                { options: Any? ->
                    @Suppress("UNCHECKED_CAST")
                    contextActions = ContextActionsState.Expanded(options as List<OptionsItem>)
                },
                isBreadcrumbExpanded,
                { isBreadcrumbExpanded = false },
                { item: Any? ->
                    isBreadcrumbExpanded = false
                    searchField = TextFieldValue("")
                    // A breadcrumb pick collapses the menu, clears the search and opens the picked
                    // group; a GroupListItem without an id passes null.
                    viewModel.openGroup((item as GroupListItem).id)
                },
                showSortTypeSelector,
                { type: Any? ->
                    showSortTypeSelector = false
                    // A picked sort type closes the selector before the view model receives it.
                    viewModel.updateSortType(type as TermiusSortType)
                },
                { showSortTypeSelector = false },
                contextActions,
                { contextActions = ContextActionsState.Hidden },
                { id: Any? ->
                    val picked = selected
                    // picked is read at the click, before clearSelection, so the actions below
                    // still see the selection as it was; Edit uses only its first entry.
                    val (type, itemId) = picked.first()
                    viewModel.clearSelection()
                    when (id) {
                        // Only the exact type string "GROUP_ITEM_TYPE" opens the group editor; any
                        // other type opens the host editor with the same id.
                        R.id.edit -> if (type == "GROUP_ITEM_TYPE") onEditGroup(itemId) else onEditHost(itemId)
                        // Duplicate calls duplicateHost once per picked item with that item's id,
                        // so three picked rows give three calls.
                        R.id.duplicate -> picked.forEach { viewModel.duplicateHost(it.second) }
                    }
                },
                currentComposer,
                0,
                0,
                0,
                0,
            )
        },
        floatingActionButton = {
            if (selected.isEmpty()) {
                // The add button shows only when nothing is selected, and it only raises the flag
                // that composes the add actions below.
                FloatingActionButton(onClick = { showAddActions = true }) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_host))
                }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            val access = emptyScreenState
            // The empty layout is shown only when the state's item list is empty and the access is
            // DefaultAccess; other access kinds show no empty layout. The local copy lets the
            // smart cast hold.
            if (state.items.isEmpty() && access is VaultAccess.DefaultAccess) {
                // The empty list: Continue opens the host editor at the typed address in the shown
                // group, Discover local hosts the local network search (a picked device opens the editor).
                VaultAccessSection(
                    false,
                    access,
                    { address -> onNavigate(HostsNavGraphRoute.EditHostRoute(groupId = parentGroup?.idInDatabase, initialHostPort = address)) },
                    { onNavigate(HostsNavGraphRoute.NsdSearchRoute) },
                )
            }
            // A tap toggles the row while a selection exists and is otherwise routed by row type;
            // a long press always toggles, which is how selection starts.
            HostsAndGroupsList(
                items,
                false,
                { type, id ->
                    if (selected.isNotEmpty()) {
                        // While anything is selected, a tap extends or shrinks the selection
                        // instead of opening anything; otherwise a group tap clears the search and
                        // opens that group, and a host tap opens its editor.
                        viewModel.toggleSelection(type, id)
                    } else {
                        // Routed as the new-connection list routes its rows.
                        QuickConnectScreenKt.dispatchItemClick(
                            { groupId: Any? -> searchField = TextFieldValue(""); viewModel.openGroup(groupId as Long) },
                            { _: Any? -> }, { hostId: Any? -> onEditHost(hostId as Long) }, { _: Any? -> },
                            { home.onLocalConnectClick() },
                            { home.onNewConnectionVariantSelected("sftp") },
                            { home.onStartSerialConnectClick(Avo.ConnectionOrigin.QUICK_CONNECT) },
                            { onNavigate(HostsNavGraphRoute.NsdSearchRoute) },
                            type, id,
                        )
                    }
                },
                { type, id -> viewModel.toggleSelection(type, id) },
                showRateUs = true,
            )
        }
        // The add actions get the group path and the scaffold padding; a route they hand back goes
        // to onNavigate through a non-null assertion, which throws on null. Import starts the
        // quick import flow in its own activity.
        if (showAddActions) {
            // The first commit's add actions (new host, local terminal, group) in the shown group; Import opens the quick import.
            HostsAddEntityActionsKt.addEntityActions(
                NavigationSuiteType.NavigationBar.toString(),
                { showAddActions = false },
                { route: Any? -> onNavigate(route!!) },
                true,
                { NavigationPopUpWhenLargeActivity.start(context, NavigationPopUpWhenLargeActivity.NavigationDestination.MileTraFlow) },
                groupPath,
                padding,
                currentComposer,
                0,
            )
        }
    }
}
