/*
 * Builds the screen that picks a host for an SSH key, and registers it as a navigation
 * destination. The screen composable collects the view model's state flows and derives the current
 * group path from the breadcrumb list. It sends each user action back to the view model, and turns
 * the view model's one-shot events into the onResult and onNavigationRequest callbacks. The top
 * bar switches between a plain root bar and a breadcrumb bar that also holds the search field. The
 * route registration decides whether leaving the screen pops the back stack or dismisses the
 * detail pane, and it passes the chosen host id to the previous entry.
 */
package keychain2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.DefaultAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt.DefaultEmptyScreen
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsListKt.GroupsAndHostsList
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyHostSelectorScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.vaults.selector.VaultAccess
import app.ssh.ObserveAsEvents
import app.ui.sort.SortingActionIconWithSelectorKt.SortingActionIconWithSelector
import theme.AppTheme
import app.ui.components.VaultInfoForPickerScreensKt.VaultInfoForPickerScreens

/**
 * The default view model is built from the route's id and its three attach-only fields. Because
 * viewModel() reuses an existing instance for the same owner, the factory only runs when none
 * exists yet, so later route values do not reach an existing view model. Every state value below
 * is read with collectAsStateWithLifecycle, so collection stops while the lifecycle is below
 * STARTED.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeSshKeyHostSelectorScreen(
    route: KeychainNavGraphRoute.KeyHostSelectorRoute,
    isNavigationRail: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    hasPreviousEntry: Boolean,
    onDataChanged: () -> Unit,
    onResult: (Long) -> Unit,
    onNavigationRequest: (Any, Boolean) -> Unit,
    viewModel: SshKeyHostSelectorScreenViewModel = viewModel(
        factory = SshKeyHostSelectorScreenViewModel.Factory(
            route.id,
            route.sshKeyAttachOnlyId,
            route.sshKeyAttachOnlyVaultKeyId,
            route.sshKeyAttachOnlyIsBiometric,
        ),
    ),
) {
    val isSearchMode by viewModel.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue by viewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    val groupItems by viewModel.groupItems.collectAsStateWithLifecycle()
    val filteredItems by viewModel.filteredItems.collectAsStateWithLifecycle()
    val emptyScreenState by viewModel.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val attachVaultName by viewModel.attachVaultName.collectAsStateWithLifecycle()
    val isHasTeam by viewModel.isHasTeam.collectAsStateWithLifecycle()
    // groupItems is read as a breadcrumb path with the current group first and its parent second.
    // For [C, B, A] the parent is B's id; for a single entry [C] it is null, and for an empty list
    // it is also null.
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // An empty breadcrumb list means the screen is showing the root level, which also selects the
    // plain top bar below.
    val isInsideGroup by remember { derivedStateOf { groupItems.isNotEmpty() } }
    // Inside a group, back goes up to the parent group instead of leaving the screen.
    val onBack = {
        if (isInsideGroup) {
            // Passing a null id happens when the path has only one entry, so going back from a
            // top-level group asks the view model to reload with no group id.
            viewModel.updateList(parentGroupId)
        } else {
            onBackClick()
        }
    }
    // These flows drive the open state of the sort and breadcrumb bottom sheets and the current
    // sort order; the sheets are opened and closed only through the update calls that follow.
    val showSortTypeSelector by viewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by viewModel.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val hostsSortingMode by viewModel.hostsSortingMode.collectAsStateWithLifecycle()
    val onGroupBreadcrumbsClick = { viewModel.updateGroupBreadcrumbBottomSheetVisibility(true) }
    val onSearchClick = { viewModel.updateSearchMode(true) }
    val onSearchQueryChange = { query: TextFieldValue -> viewModel.updateSearchQuery(query) }
    // Clearing resets the query before leaving search mode, so the view model never sits outside
    // search mode with a stale query.
    val onClearSearch = {
        viewModel.updateSearchQuery(TextFieldValue(""))
        viewModel.updateSearchMode(false)
    }
    val onSortTypeSelected = { type: TermiusSortType -> viewModel.updateSelectGroupSortingMode(type) }
    val onSortClick = { viewModel.updateSortBottomSheetVisibility(true) }
    val onSortDismiss = { viewModel.updateSortBottomSheetVisibility(false) }

    // A host was attached: the id is reported first, then onDataChanged runs. Through the route's
    // onResult this means the pop or dismiss happens before the data-changed callback.
    ObserveAsEvents(viewModel.onAttachedToHostResult) { hostId: Long ->
        onResult(hostId)
        onDataChanged()
    }
    // The pair is passed on as (first, second) to the exporter route. popCurrent is false, so the
    // selector stays on the back stack under the exporter.
    ObserveAsEvents(viewModel.onNavigateToExportAction) { keyIdHostIdPair: Pair<Long, Long> ->
        onNavigationRequest(
            KeychainNavGraphRoute.KeyHostExporterRoute(keyIdHostIdPair.first, keyIdHostIdPair.second),
            false,
        )
    }

    // The top bar is rebuilt whenever search mode or the breadcrumb list changes, and the body
    // always receives the Scaffold's inner padding.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (!isSearchMode && groupItems.isEmpty()) {
                // Only reached at the root, where onBack would call onBackClick anyway, so the
                // outer callback is passed directly.
                SshKeyHostSelectorTopAppBar(
                    onBackClick,
                    onSearchClick,
                    onSortClick,
                    onSortDismiss,
                    onSortTypeSelected,
                    showSortTypeSelector,
                    hostsSortingMode,
                    isNavigationRail,
                    hasPreviousEntry,
                )
            } else {
                // Rail layouts use the panel background, matching the body background chosen
                // further down.
                val containerColor = if (isNavigationRail) {
                    AppTheme.colors.panelBackground
                } else {
                    AppTheme.colors.background
                }
                TopAppBar(
                    title = {
                        if (!isSearchMode) {
                            // The breadcrumb bar is reached only when searching or when groupItems
                            // is non-empty. In search mode the title is left blank, so first()
                            // here only runs on a non-empty list.
                            GroupBreadcrumbsTopBarContent(
                                groupItems.first().title,
                                onGroupBreadcrumbsClick,
                                showGroupBreadcrumbsSelector,
                                false,
                                groupItems,
                                { viewModel.updateGroupBreadcrumbBottomSheetVisibility(false) },
                                { id: Long? -> viewModel.updateList(id) }, currentComposer, 0, 0
                            )
                        }
                    },
                    navigationIcon = {
                        if (!isSearchMode) {
                            // Uses onBack, so inside a group this climbs one level instead of
                            // closing the screen.
                            IconButton(onClick = onBack, content = { SshKeyHostSelectorComposables.instance.backIconLambda.invoke(currentComposer, 0) })
                        }
                    },
                    actions = {
                        if (!isSearchMode) {
                            IconButton(onClick = onSearchClick, content = { SshKeyHostSelectorComposables.instance.searchFieldLambda.invoke(currentComposer, 0) })
                            // The same sort control as on the root bar, so the sort order can be
                            // changed at any group depth.
                            SortingActionIconWithSelector(
                                hostsSortingMode,
                                onSortClick,
                                showSortTypeSelector,
                                onSortTypeSelected,
                                onSortDismiss, currentComposer, 0
                            )
                        } else {
                            // Search mode: the title and navigation icon are left empty, and the
                            // whole actions slot holds the search field.
                            val focusManager = LocalFocusManager.current
                            var isFocused by remember { mutableStateOf(false) }
                            // Regaining focus calls the search click handler again, which sets
                            // search mode to true.
                            LaunchedEffect(isFocused) {
                                if (isFocused) {
                                    onSearchClick()
                                }
                            }
                            val focusRequester = remember { FocusRequester() }
                            // The flag is remembered with the field, so after the first request it
                            // stays false until search mode is left and this branch is composed
                            // again.
                            var requestFocusOnLayout by remember { mutableStateOf(true) }
                            TermiusSearchField(
                                searchQueryFieldValue,
                                true,
                                onSearchQueryChange,
                                {
                                    // The clear action leaves search mode, drops focus so the
                                    // keyboard can close, and then reports an empty query to the
                                    // view model once more.
                                    onClearSearch()
                                    focusManager.clearFocus()
                                    onSearchQueryChange(TextFieldValue())
                                },
                                { focusRequester.requestFocus() },
                                Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .padding(start = 4.dp)
                                    .onFocusChanged { isFocused = it.hasFocus }
                                    .onGloballyPositioned {
                                        // Focus the field once, after its first layout.
                                        if (requestFocusOnLayout) {
                                            // onGloballyPositioned runs after each layout pass.
                                            // Without the flag, the field would pull focus back
                                            // every time the bar is laid out again.
                                            focusRequester.requestFocus()
                                            requestFocusOnLayout = false
                                        }
                                    },
                                placeholder = stringResource(R.string.search_hosts_and_groups_placeholder),
                                singleLine = true,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = containerColor,
                        scrolledContainerColor = MaterialTheme.colorScheme.surface,
                    ),
                )
            }
        },
    ) { innerPaddings ->
        ComposeSshKeyHostSelectorContent(
            isHasTeam,
            attachVaultName,
            emptyScreenState,
            filteredItems,
            isNavigationRail,
            { id: Long -> viewModel.updateList(id) },
            { id: Long -> viewModel.onSelectHostId(id) },
            Modifier
                .padding(innerPaddings)
                .fillMaxWidth()
                .background(
                    if (isNavigationRail) {
                        AppTheme.colors.panelBackground
                    } else {
                        AppTheme.colors.background
                    },
                ),
        )
    }
}

/**
 * The list is shown only for InvisibleAccess; every other state shows one of two empty screens.
 * The two callbacks split list clicks by item type.
 */
@Composable
fun ComposeSshKeyHostSelectorContent(
    isHasTeam: Boolean,
    attachVaultName: String?,
    emptyScreenState: VaultAccess,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    isNavigationRail: Boolean,
    updateList: (Long) -> Unit,
    onSelectHostId: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The vault label row appears only for team users when an attach vault name is known;
        // otherwise the list starts at the top of the column.
        if (isHasTeam && attachVaultName != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VaultInfoForPickerScreens(attachVaultName, Modifier, currentComposer, 0, 0)
            }
        }
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The three branches are checked in order. A DefaultAccess state with a non-empty
            // search query gets the search empty state, and any other state gets the generic empty
            // screen.
            if (emptyScreenState is VaultAccess.InvisibleAccess) {
                // Clicks whose item type equals "GROUP_ITEM_TYPE" open that group by reloading the
                // list with its id. Any other type is treated as a host and sent to
                // onSelectHostId.
                GroupsAndHostsList(filteredItems, isNavigationRail, { itemType: String, id: Long ->
                    if (itemType == "GROUP_ITEM_TYPE") {
                        updateList(id)
                    } else {
                        onSelectHostId(id)
                    }
                }, Modifier, currentComposer, 0, 0)
            } else if (emptyScreenState is VaultAccess.DefaultAccess && emptyScreenState.searchQuery().isNotEmpty()) {
                ChainHostsEmptyState.Content(currentComposer, 0)
            } else {
                DefaultEmptyScreen(
                    ImageVector.vectorResource(R.drawable.ic_nav_hosts),
                    stringResource(R.string.nes_ssh_key_export_host_picker_empty_title),
                    stringResource(R.string.nes_ssh_key_export_host_picker_empty_title_subtitle), currentComposer, 0
                )
            }
        }
    }
}

/**
 * This is the root-level bar: a fixed title, back or close, search, and sort. Unlike the
 * breadcrumb bar, it sets no scrolled container color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SshKeyHostSelectorTopAppBar(
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onSortClick: () -> Unit,
    onSortDismiss: () -> Unit,
    onSortTypeSelected: (TermiusSortType) -> Unit,
    showSortTypeSelector: Boolean,
    sortType: TermiusSortType,
    isNavigationRail: Boolean,
    hasPreviousEntry: Boolean,
) {
    val containerColor = if (isNavigationRail) {
        AppTheme.colors.panelBackground
    } else {
        AppTheme.colors.background
    }
    TopAppBar(
        title = { SshKeyHostSelectorComposables.instance.chooseHostTextLambda.invoke(currentComposer, 0) },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    // At the root of a rail layout the screen is closed rather than popped.
                    if (!hasPreviousEntry && isNavigationRail) {
                        // For example, a rail layout opened with no previous back stack entry
                        // shows Close, because onBackClick will dismiss the detail pane rather
                        // than pop.
                        Icons.Default.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    stringResource(R.string.content_description_back),
                )
            }
        },
        actions = {
            IconButton(onClick = onSearchClick, content = { SshKeyHostSelectorComposables.instance.searchIconLambda.invoke(currentComposer, 0) })
            SortingActionIconWithSelector(sortType, onSortClick, showSortTypeSelector, onSortTypeSelected, onSortDismiss, currentComposer, 0)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}

/**
 * Registers the selector destination, wiring its back and result callbacks to either the back
 * stack or dismissDetailPane, and wrapping the screen for the given navigation suite type.
 */
fun NavGraphBuilder.registerKeyHostSelectorRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    composable<KeychainNavGraphRoute.KeyHostSelectorRoute>(
        typeMap = KeychainNavGraphRoute.KeyHostSelectorRoute.typeMap,
        enterTransition = { DefaultAnimationSpecs.INSTANCE.enterSpec },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.KeyHostSelectorRoute>()
        // The previous-entry check runs once, on first composition of this entry, and is kept for
        // its whole life. Back, result, and icon choice all use this snapshot.
        val hasPreviousEntry by remember { mutableStateOf(navController.previousBackStackEntry != null) }
        val content: @Composable (NavigationSuiteType) -> Unit = { _ ->
            ComposeSshKeyHostSelectorScreen(
                route = route,
                isNavigationRail = navigationSuiteType == NavigationSuiteType.NavigationRail,
                modifier = Modifier.fillMaxSize(),
                onBackClick = {
                    if (hasPreviousEntry) {
                        // Another entry exists below this one, so popping returns to it.
                        navController.popBackStack()
                    } else {
                        // With nothing to pop to, the screen is shown as a detail pane, and
                        // closing the pane is the only way out.
                        dismissDetailPane()
                    }
                },
                hasPreviousEntry = hasPreviousEntry,
                onDataChanged = onDataChanged,
                onResult = { hostId: Long ->
                    navController.previousBackStackEntry?.savedStateHandle
                        ?.set("SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID", hostId)
                    if (hasPreviousEntry) {
                        // The host id is written to the previous entry's saved state under a fixed
                        // key before popping, so that entry can read it when it resumes. With no
                        // previous entry the write is skipped, and only the pane is dismissed.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigationRequest = { target: Any, popCurrent: Boolean ->
                    navController.navigate(target) {
                        // When popCurrent is true, the current destination is popped inclusively,
                        // so the target replaces this screen instead of stacking on it.
                        if (popCurrent) {
                            // If there is no current destination, only the popUpTo step is
                            // skipped; the navigate call to the target still happens.
                            val currentDestination = navController.currentDestination ?: return@navigate
                            popUpTo(currentDestination.id) {
                                inclusive = true
                            }
                        }
                    }
                },
            )
        }
        // The screen content is handed to the panel wrapper together with the suite type's string
        // form. The lambda ignores the suite type it is given and uses the one captured from the
        // registration.
        TabletPanelWrapperCall.call(navigationSuiteType.toString(), uncheckedFunction3(content), currentComposer, 0)
    }
}

/** A composable lambda as the Java composables take it; Kotlin's `as` would check its arity as 2. */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedFunction3(content: Any): T = Function3::class.java.cast(content) as T
