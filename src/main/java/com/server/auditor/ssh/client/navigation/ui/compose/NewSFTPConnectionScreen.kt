/*
 * Presents a dialog that lets the user pick a saved host, or a device found on the local network,
 * for a new SFTP connection. NewSFTPConnectionScreen hosts a navigation graph with two routes
 * inside the dialog: the host browser drawn by NewSFTPConnectionContent, and a Bonjour discovery
 * screen reached from one of the browser's items. The browser reads its state from
 * NewSFTPConnectionScreenViewModel flows and sends each user action back to that view model, which
 * holds the open group, search text, sort mode and sheet visibility. A picked host id or discovery
 * result goes to the caller's callback, and the dialog is dismissed afterwards.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalDynamicStartDestinationNavHost
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.NewSFTPConnectionScreenViewModel
import com.server.auditor.ssh.client.ui.bonjour.domain.DiscoverLocalDevicesViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.vaults.selector.VaultAccess
import app.vaults.selector.VaultAccess.DefaultAccess
import app.vaults.selector.VaultAccess.InvisibleAccess
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import windowsize.WindowSizeResolver
import windowsize.WindowSizeType

/**
 * Draws the host and group browser. Its top bar switches between a top-level title bar, a group
 * breadcrumb bar and an inline search field. Its body shows either the item list or one of two
 * empty screens. Group navigation, search and sorting all go through the view model; only host
 * selection, dismissal and the move to discovery leave through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NewSFTPConnectionContent(
    onSelectHostId: (Long) -> Unit,
    onDismiss: () -> Unit,
    onNavigateBonjour: () -> Unit,
    modifier: Modifier = Modifier,
    model: NewSFTPConnectionScreenViewModel = viewModel(),
) {
    // Each flow is collected with the lifecycle, so collection pauses while the hosting lifecycle
    // is below started, and every new emission recomposes the screen.
    val isSearchMode by model.isSearchMode().collectAsStateWithLifecycle()
    val searchQueryFieldValue by model.getSearchQueryFieldValue().collectAsStateWithLifecycle()
    val groupItems by model.getGroupItems().collectAsStateWithLifecycle()
    val filteredItems by model.getFilteredItems().collectAsStateWithLifecycle()
    val emptyScreenState by model.getEmptyScreenStateFlow().collectAsStateWithLifecycle()
    // The first breadcrumb entry supplies the bar title below, and the id taken here belongs to
    // the second entry. A list with a single entry yields null, and updateList then receives that
    // null on back navigation.
    val lastGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // Inside a group, going back opens the parent level; at the top level it closes the picker.
    val hasItems by remember { derivedStateOf { groupItems.isNotEmpty() } }
    val onNavigateUp: () -> Unit = {
        if (hasItems) {
            model.updateList(lastGroupId)
        } else {
            onDismiss()
        }
    }

    // Sort-selector and breadcrumb-sheet visibility live in the view model, so opening and closing
    // them are requests to it, and the composables below only mirror those flags.
    val showSortTypeSelector by model.getShowSortTypeSelector().collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by model.getShowGroupBreadcrumbsSelector().collectAsStateWithLifecycle()
    val hostsSortingMode by model.getHostsSortingMode().collectAsStateWithLifecycle()

    val onBreadcrumbsClick = { model.updateGroupBreadcrumbBottomSheetVisibility(true) }
    val onSearchClick = { model.updateSearchMode(true) }
    val onSearchQueryChange: (TextFieldValue) -> Unit = model::updateSearchQuery
    // Clearing first resets the stored query to an empty value and then turns search mode off, so
    // reopening search starts from an empty field.
    val onClearSearch = {
        model.updateSearchQuery(TextFieldValue(String()))
        model.updateSearchMode(false)
    }
    val onSortTypeChange: (TermiusSortType) -> Unit = model::updateSelectGroupSortingMode
    val onSortClick = { model.updateSortBottomSheetVisibility(true) }
    val onSortDismiss = { model.updateSortBottomSheetVisibility(false) }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (!isSearchMode && groupItems.isEmpty()) {
                // Top-level bar, used only when not searching and no group is open. Its close icon
                // dismisses the whole dialog instead of navigating up.
                CenterAlignedTopAppBar(
                    title = {
                        Text(text = stringResource(R.string.new_sftp_connection_title))
                    },
                    navigationIcon = {
                        IconButton(onClick = { onDismiss() }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = onSearchClick) {
                            Icon(imageVector = Icons.Default.Search, contentDescription = null)
                        }
                        SortingActionIconWithSelector(
                            sortingMode = hostsSortingMode,
                            onSortClick = onSortClick,
                            showSortTypeSelector = showSortTypeSelector,
                            onSortTypeClick = onSortTypeChange,
                            onDismiss = onSortDismiss,
                        )
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = ExtendedMaterialTheme.getColors().background
                    ),
                )
            } else {
                // Reached inside a group or in search mode. With an empty breadcrumb list this
                // branch runs only in search mode, and every slot that reads the list is guarded
                // by !isSearchMode, so groupItems.first() is never called on an empty list.
                CenterAlignedTopAppBar(
                    title = {
                        if (!isSearchMode) {
                            GroupBreadcrumbsTopBarContent(
                                groupItems.first().title,
                                onBreadcrumbsClick,
                                showGroupBreadcrumbsSelector,
                                true,
                                groupItems,
                                { closeGroupBreadcrumbSheet(model) },
                                { groupID -> updateGroupList(model, groupID) },
                            )
                        }
                    },
                    navigationIcon = {
                        if (!isSearchMode) {
                            // In this branch, non-search mode implies a non-empty breadcrumb list,
                            // so onNavigateUp takes its updateList path here rather than
                            // dismissing.
                            IconButton(onClick = onNavigateUp) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null
                                )
                            }
                        }
                    },
                    actions = {
                        if (!isSearchMode) {
                            IconButton(onClick = onSearchClick) {
                                Icon(imageVector = Icons.Default.Search, contentDescription = null)
                            }
                            SortingActionIconWithSelector(
                                sortingMode = hostsSortingMode,
                                onSortClick = onSortClick,
                                showSortTypeSelector = showSortTypeSelector,
                                onSortTypeClick = onSortTypeChange,
                                onDismiss = onSortDismiss,
                            )
                        } else {
                            // Search mode replaces the title, back arrow and sort action with a
                            // single field placed in the actions slot.
                            val focusManager = LocalFocusManager.current
                            var searchFocused by remember { mutableStateOf(false) }

                            // The effect restarts on every focus change. Gaining focus requests
                            // search mode again, while losing focus does nothing, so on this
                            // screen search mode is switched off only by the clear action.
                            LaunchedEffect(searchFocused) {
                                if (searchFocused) {
                                    onSearchClick()
                                }
                            }

                            val focusRequester = remember { FocusRequester() }
                            // Focus the field once, on its first layout.
                            var requestInitialFocus by remember { mutableStateOf(true) }

                            TermiusSearchField(
                                value = searchQueryFieldValue,
                                showSearchIcon = true,
                                onValueChange = onSearchQueryChange,
                                onClearClick = {
                                    clearSearchField(onClearSearch, focusManager, onSearchQueryChange)
                                },
                                onSearchIconClick = { focusRequester.requestFocus() },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .padding(start = 4.dp)
                                    .onFocusChanged { searchFocused = it.isFocused }
                                    .onGloballyPositioned {
                                        // Resetting the flag makes the focus request a one-time
                                        // step. onGloballyPositioned runs after every layout pass,
                                        // so without the reset each re-layout would pull focus
                                        // back into the field.
                                        if (requestInitialFocus) {
                                            focusRequester.requestFocus()
                                            requestInitialFocus = false
                                        }
                                    },
                                placeholder = stringResource(R.string.search_hosts_and_groups_placeholder),
                                singleLine = true,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = ExtendedMaterialTheme.getColors().background
                    ),
                )
            }
        }
    ) { innerPaddings ->
        Box(modifier = Modifier.padding(innerPaddings)) {
            // A local copy allows the smart casts in the when branches, because a delegated
            // property cannot be smart cast; hostsState.searchQuery() needs the DefaultAccess
            // cast.
            val hostsState = emptyScreenState
            when {
                // Only the InvisibleAccess state shows the filtered items. Taps are routed through
                // onItemClick, with select-host mode off.
                hostsState is InvisibleAccess -> GroupsAndHostsList(
                    data = filteredItems,
                    isSelectHostMode = false,
                    onItemClick = { type, id ->
                        onItemClick(model, onSelectHostId, onDismiss, onNavigateBonjour, type, id)
                    },
                )

                // An empty vault behind a non-empty search query gets the chain-hosts empty state.
                // Any other empty state, including one with an empty query, falls through to the
                // generic empty screen.
                hostsState is DefaultAccess && hostsState.searchQuery().isNotEmpty() -> ChainHostsEmptyState()

                else -> DefaultEmptyScreen(
                    ImageVector.vectorResource(R.drawable.ic_nav_hosts),
                    stringResource(R.string.nes_port_forwarding_host_picker_empty_title),
                    stringResource(R.string.new_sftp_host_picker_empty_title_subtitle),
                )
            }
        }
    }
}

/**
 * Hides the breadcrumb bottom sheet by clearing its visibility flag in the view model.
 */
private fun closeGroupBreadcrumbSheet(
    model: NewSFTPConnectionScreenViewModel,
) {
    model.updateGroupBreadcrumbBottomSheetVisibility(false)
}


/**
 * Opens the group chosen from the breadcrumb sheet, passing its id, or null, to updateList
 * unchanged.
 */
private fun updateGroupList(
    model: NewSFTPConnectionScreenViewModel,
    groupID: Long?,
) {
    model.updateList(groupID)
}

/**
 * Runs the caller's clear action, removes focus from the field, and then also sends an empty value
 * through the query-change callback.
 */
private fun clearSearchField(
    onClear: () -> Unit,
    focusManager: FocusManager,
    onQueryChange: (TextFieldValue) -> Unit,
) {
    onClear()
    focusManager.clearFocus()
    onQueryChange(TextFieldValue())
}

/**
 * Routes a tap by its string item type. A type that matches none of the three branches is ignored.
 */
private fun onItemClick(
    model: NewSFTPConnectionScreenViewModel,
    onSelectHostId: (Long) -> Unit, // receives host id (Long)
    onDismiss: () -> Unit,
    onSelectDevices: () -> Unit,    // Bonjour discovery button clicked
    type: String,
    id: Long,
) {
    // Groups open in place by reloading the list, hosts leave the dialog, and the discovery item
    // moves to the Bonjour route.
    when (type) {
        "GROUP_ITEM_TYPE" -> model.updateList(id)

        "HOST_ITEM_TYPE" -> {
            // The id reaches the selection callback before dismissal runs, so the caller already
            // holds it when the dialog closes.
            onSelectHostId(id) // id is a host id for hosts
            onDismiss()
        }

        "DISCOVER_DEVICES_ACTION_ITEM_TYPE" -> {
            onSelectDevices()
        }
    }
}

/**
 * Public entry point. It draws nothing while visible is false; otherwise it opens a dialog whose
 * navigation starts at the host browser. Both routes share the same card styling: shadow, width
 * cap, rounded background, and a height chosen from the window size class.
 */
@Composable
fun NewSFTPConnectionScreen(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onSelectHostId: (Long) -> Unit,
    onSelectHostPort: (NsdSearchResult) -> Unit,
) {
    // Resolved on every composition, even while hidden. The result only selects the height
    // modifier of each route.
    val windowSizeType = WindowSizeResolver.resolve(currentWindowAdaptiveInfo())

    if (visible) {
        // usePlatformDefaultWidth=false removes the dialog's own width limit, so the widthIn
        // modifiers below decide the width. decorFitsSystemWindows=false leaves insets to the
        // content, which is why the browser applies imePadding. Back presses and outside clicks
        // both go to onDismissRequest.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            TerminalDynamicStartDestinationNavHost(
                startDestination = NewSftpConnectionNavGraph.NewConnection,
                builder = { navController ->
                    composable<NewSftpConnectionNavGraph.NewConnection> {
                        NewSFTPConnectionContent(
                            onSelectHostId = onSelectHostId,
                            onDismiss = onDismissRequest,

                            // When the UI asks to navigate to Bonjour discovery, push the route (keeps UI in the dialog's NavGraph)
                            onNavigateBonjour = {
                                navController.navigate(NewSftpConnectionNavGraph.BonjourSearch)
                            },
                            modifier = Modifier
                                .shadow(elevation = 8.dp, shape = RoundedCornerShape(25.dp))
                                .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                                .then(
                                    if (windowSizeType == WindowSizeType.Expanded) {
                                        // On expanded windows the card takes 80 percent of the
                                        // available height, for example 640 of 800 dp. Other
                                        // windows fill the whole space, still within the width
                                        // cap.
                                        Modifier.fillMaxHeight(0.8f)
                                    } else {
                                        Modifier.fillMaxSize()
                                    }
                                )
                                .background(
                                    ExtendedMaterialTheme.getColors().background,
                                    RoundedCornerShape(25.dp)
                                )
                                .imePadding(),
                        )
                    }

                    // register the Bonjour discovery screen inside the same NavHost
                    composable<NewSftpConnectionNavGraph.BonjourSearch> {
                        // Inside a NavHost destination, viewModel() is scoped to this route's back
                        // stack entry. The discovery state therefore lasts while the route stays
                        // on the stack and is released when the route is popped.
                        val discoverVm: DiscoverLocalDevicesViewModel = viewModel()
                        val isSearching by discoverVm.isSearching.collectAsStateWithLifecycle()
                        val foundHosts by discoverVm.foundHosts.collectAsStateWithLifecycle()

                        // Choosing a discovered device passes the result to the caller and then
                        // dismisses the dialog. onBack only pops back to the browser and keeps the
                        // dialog open.
                        DiscoverLocalDevicesScreen(
                            isSearching = isSearching,
                            foundHosts = foundHosts,
                            onHostSelected = { result: NsdSearchResult ->
                                // forward the selected discovered host back to the dialog caller and close dialog
                                onSelectHostPort(result)
                                onDismissRequest()
                            },
                            onDismiss = onDismissRequest,
                            onBack = { navController.popBackStack() },
                            isDialog = true,
                            modifier = Modifier
                                .shadow(elevation = 8.dp, shape = RoundedCornerShape(25.dp))
                                .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                                .then(
                                    if (windowSizeType == WindowSizeType.Expanded) {
                                        Modifier.fillMaxHeight(0.8f)
                                    } else {
                                        Modifier.fillMaxSize()
                                    }
                                )
                                .background(
                                    ExtendedMaterialTheme.getColors().background,
                                    RoundedCornerShape(25.dp)
                                ),
                        )
                    }
                }
            )
        }
    }
}
