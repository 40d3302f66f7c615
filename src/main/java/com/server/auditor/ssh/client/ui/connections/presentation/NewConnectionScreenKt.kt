/*
 * Shows a dialog for starting a new connection, with a small navigation host inside it that moves
 * between the connection list, a serial connection parameters form and a local network device
 * search. NewConnectionScreen owns the dialog, the navigation and the card layout, and passes each
 * choice out through its callbacks. NewConnectionScreenContent reads its state from
 * NewConnectionScreenViewModel and sends user input back to it: group browsing, sorting,
 * breadcrumb sheets, quick-connect text and connect clicks. Choosing a host, a recent entry or a
 * local connection calls the outer callback and then closes through onClose, which also empties
 * the quick-connect input.
 */
package com.server.auditor.ssh.client.ui.connections.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.composable
import bonjour.LocalDevicesSearch
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.SerialConnectParametersScreen
import com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalDynamicStartDestinationNavHost
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.ui.bonjour.domain.DiscoverLocalDevicesViewModel
import com.server.auditor.ssh.client.ui.connections.domain.NewConnectionScreenViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import connection.NewConnectionList
import app.ssh.ObserveAsEvents as CollectEvents
import sorting.SortTypeSelector
import theme.AppTheme

/**
 * Composes nothing unless isShown is true. Each destination gets the same rounded, shadowed card,
 * capped at the tablet width resource. The serial and local device destinations go back to the
 * list by popping the back stack, and they dismiss the whole dialog through onDismissRequest.
 */
@Composable
fun NewConnectionScreen(
    isShown: Boolean,
    onDismissRequest: () -> Unit,
    onSelectHostId: (Long) -> Unit,
    onSelectRecentHostId: (Long) -> Unit,
    onSelectRecentConnectionId: (Long) -> Unit,
    onLocalConnect: () -> Unit,
    onOpenNewSftpConnection: () -> Unit,
    onSelectHostPort: (NsdSearchResult) -> Unit
) {
    // Worked out from the current window size on every composition; the cards below only compare
    // it with NavigationRail, so every other suite type gets the same layout.
    val navigationSuiteType =
        NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo())

    // When this turns false the Dialog leaves composition, so the dialog is removed without any
    // exit step of its own.
    if (isShown) {
        // With usePlatformDefaultWidth off, the card's widthIn and fill modifiers set the size
        // instead of the platform dialog width. With decorFitsSystemWindows off, window insets
        // reach the content, which is what the imePadding on the cards responds to.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // The list is the start destination; the two other destinations are reached only
            // through the navigate calls in its callbacks.
            TerminalDynamicStartDestinationNavHost(NewConnectionNavGraph.NewConnection) { navController ->
                composable<NewConnectionNavGraph.NewConnection> {
                    // Serial connect and local device search move inside this dialog and keep it
                    // open. The SFTP callback is forwarded without closing, while the content
                    // closes the dialog itself after host, recent or local choices.
                    NewConnectionScreenContent(
                        onSelectHostId = onSelectHostId,
                        onSelectRecentHostId = onSelectRecentHostId,
                        onSelectRecentConnectionId = onSelectRecentConnectionId,
                        onOpenSerialConnect = {
                            navController.navigate(NewConnectionNavGraph.SerialConnectParameters)
                        },
                        onOpenBonjourSearch = {
                            navController.navigate(NewConnectionNavGraph.BonjourSearch)
                        },
                        onLocalConnect = onLocalConnect,
                        onOpenNewSftpConnection = { onOpenNewSftpConnection() },
                        onDismissRequest = onDismissRequest,
                        modifier = Modifier
                            .shadow(8.dp, RoundedCornerShape(25.dp))
                            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                            .then(
                                if (navigationSuiteType == NavigationSuiteType.NavigationRail) {
                                    // In rail layouts the card is limited to 80% of the available
                                    // height rather than filling the dialog.
                                    Modifier.fillMaxHeight(0.8f)
                                } else {
                                    // Otherwise the card fills all the space the dialog gives it,
                                    // up to the width cap applied before this step.
                                    Modifier.fillMaxSize()
                                }
                            )
                            .background(AppTheme.colors.background, RoundedCornerShape(25.dp))
                            .imePadding()
                    )
                }

                // The back action pops to the list, while the dismiss action passed next closes
                // the whole dialog.
                composable<NewConnectionNavGraph.SerialConnectParameters> {
                    SerialConnectParametersScreen(
                        true,
                        Avo.ConnectionOrigin.QUICK_CONNECT,
                        { navController.popBackStack() },
                        onDismissRequest,
                        Modifier
                            .shadow(8.dp, RoundedCornerShape(25.dp))
                            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                            .then(
                                if (navigationSuiteType == NavigationSuiteType.NavigationRail) {
                                    Modifier.fillMaxHeight(0.8f)
                                } else {
                                    Modifier.fillMaxSize()
                                }
                            )
                            .background(AppTheme.colors.background, RoundedCornerShape(25.dp))
                            .imePadding()
                    )
                }

                // The discovery view model's searching flag and found hosts are collected with
                // lifecycle awareness, so collection pauses while the lifecycle is below the
                // started state.
                composable<NewConnectionNavGraph.BonjourSearch> {
                    val discoverViewModel: DiscoverLocalDevicesViewModel = viewModel()
                    val isSearching by discoverViewModel.isSearching.collectAsStateWithLifecycle()
                    val foundHosts by discoverViewModel.foundHosts.collectAsStateWithLifecycle()

                    LocalDevicesSearch(
                        isSearching,
                        foundHosts,
                        { result ->
                            onSelectHostPort(result)
                            // After the picked result is passed out, the dialog closes, so one
                            // selection ends the flow.
                            onDismissRequest()
                        },
                        onDismissRequest,
                        { navController.popBackStack() },
                        true,
                        modifier = Modifier
                            .shadow(8.dp, RoundedCornerShape(25.dp))
                            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                            .then(
                                if (navigationSuiteType == NavigationSuiteType.NavigationRail) {
                                    Modifier.fillMaxHeight(0.8f)
                                } else {
                                    Modifier.fillMaxSize()
                                }
                            )
                            .background(AppTheme.colors.background, RoundedCornerShape(25.dp))
                    )
                }
            }
        }
    }
}

/**
 * Builds the connection list page inside a Scaffold whose top bar changes with group depth. The
 * view model holds every piece of displayed state; this function only collects its flows and turns
 * user actions into calls on it. The model defaults to viewModel(), so it comes from the current
 * ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NewConnectionScreenContent(
    onSelectHostId: (Long) -> Unit,
    onSelectRecentHostId: (Long) -> Unit,
    onSelectRecentConnectionId: (Long) -> Unit,
    onOpenSerialConnect: () -> Unit,
    onOpenBonjourSearch: () -> Unit,
    onLocalConnect: () -> Unit,
    onOpenNewSftpConnection: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    model: NewConnectionScreenViewModel = viewModel()
) {
    // Every way of closing from this page goes through here, so the quick-connect text is reset to
    // an empty TextFieldValue before the outer dismiss runs.
    val onClose: () -> Unit = {
        model.updateQuickConnectInput(TextFieldValue())
        onDismissRequest()
    }

    // groupItems holds the breadcrumb path of the open group; it is empty at the top level.
    // filteredItems is the list handed to NewConnectionList.
    val groupItems by model.groupItems.collectAsStateWithLifecycle()
    val filteredItems by model.filteredItems.collectAsStateWithLifecycle()

    // The breadcrumb list starts with the current group, so its second entry is the parent.
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // Any breadcrumb entry means a group is open. This flag drives both onBack and the choice of
    // top bar.
    val isInsideGroup by remember { derivedStateOf { groupItems.isNotEmpty() } }

    // Moves up one level or closes. For breadcrumbs [B, A], it calls updateList(A.id). For [A]
    // alone, getOrNull(1) gives null, so it calls updateList(null). With no breadcrumbs, it
    // closes.
    val onBack: () -> Unit = {
        if (isInsideGroup) {
            model.updateList(parentGroupId)
        } else {
            onClose()
        }
    }

    // The same requester is handed to NewConnectionList, which decides which element it is
    // attached to.
    val focusRequester = remember { FocusRequester() }

    // The Unit key runs this once each time the page enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // These flags control whether the sort sheet and the breadcrumb sheet are shown. The view
    // model changes them through the update...Visibility calls below.
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by model.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val hostsSortingMode by model.hostsSortingMode.collectAsStateWithLifecycle()
    // The quick-connect text and its validity flag are passed straight to the list, and edits come
    // back through updateQuickConnectInput.
    val quickConnectInput by model.quickConnectInput.collectAsStateWithLifecycle()
    val isValidUri by model.isValidUri.collectAsStateWithLifecycle()

    // Each dismissDialog event from the view model, such as one sent after onConnectClick, closes
    // the page through onClose, which also clears the input.
    CollectEvents(model.dismissDialog) { onClose() }

    // These lambdas are built once per composition and shared by both top bar variants, so both
    // bars drive the same view model state.
    val showGroupBreadcrumbs: () -> Unit = { model.updateGroupBreadcrumbBottomSheetVisibility(true) }
    val selectSortType: (TermiusSortType) -> Unit = { type -> model.updateSelectGroupSortingMode(type) }
    val showSortTypes: () -> Unit = { model.updateSortBottomSheetVisibility(true) }
    val hideSortTypes: () -> Unit = { model.updateSortBottomSheetVisibility(false) }

    // The top bar is rebuilt whenever groupItems changes between empty and non-empty.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (groupItems.isEmpty()) {
                // At the top level there is a fixed title, and the navigation icon closes the
                // dialog.
                CenterAlignedTopAppBar(
                    title = {
                        Text(text = stringResource(R.string.new_connection))
                    },
                    navigationIcon = {
                        IconButton(onClick = { onClose() }) {
                            // The icon has no content description, so screen readers get no label
                            // for it.
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    },
                    actions = {
                        SortTypeSelector(
                            hostsSortingMode,
                            showSortTypes,
                            showSortTypeSelector,
                            selectSortType,
                            hideSortTypes
                        )
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = AppTheme.colors.background
                    )
                )
            } else {
                // Inside a group, the title is a breadcrumb selector labelled with
                // groupItems.first(), the current group. Picking a crumb calls updateList with
                // that group's id.
                CenterAlignedTopAppBar(
                    title = {
                        GroupBreadcrumbsSelector(
                            groupItems.first().title,
                            showGroupBreadcrumbs,
                            showGroupBreadcrumbsSelector,
                            true,
                            groupItems,
                            { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
                            { groupId -> model.updateList(groupId) }
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            // The back arrow runs onBack, so it climbs one group level instead of
                            // closing, until the top level is reached.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        SortTypeSelector(
                            hostsSortingMode,
                            showSortTypes,
                            showSortTypeSelector,
                            selectSortType,
                            hideSortTypes
                        )
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = AppTheme.colors.background
                    )
                )
            }
        }
    ) { innerPaddings ->
        Column(
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first three callbacks forward an id and then close. Serial, SFTP and local
            // device search only forward, leaving navigation or closing to the caller. weight(1f)
            // lets the list take the column height left below the top bar.
            NewConnectionList(
                { id ->
                    onSelectHostId(id)
                    onClose()
                },
                { id ->
                    onSelectRecentHostId(id)
                    onClose()
                },
                { id ->
                    onSelectRecentConnectionId(id)
                    onClose()
                },
                { onOpenSerialConnect() },
                {
                    // A local connection takes no id but closes just like a host choice.
                    onLocalConnect()
                    onClose()
                },
                { onOpenNewSftpConnection() },
                { onOpenBonjourSearch() },
                filteredItems,
                quickConnectInput,
                isValidUri,
                { model.updateQuickConnectInput(it) },
                { model.onConnectClick() },
                { model.updateList(it) },
                focusRequester,
                Modifier.weight(1f)
            )
        }
    }
}
