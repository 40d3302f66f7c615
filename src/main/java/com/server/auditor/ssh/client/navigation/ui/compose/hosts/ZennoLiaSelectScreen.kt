/*
 * Registers a navigation destination for picking one host out of a vault's groups and hosts, and
 * draws that picker. The route's vault key id and filtered host ids go into the view model
 * factory. The screen then collects the view model's state flows into a Scaffold. Its top bar is
 * either a plain title bar at the root, or a breadcrumb or search bar inside a group or in search
 * mode. Its body shows a list, a nothing-found notice or an empty placeholder. Moving between
 * groups and going back out of a group only call updateList, so group depth lives in the view
 * model rather than on the navigation back stack. Picking a host hands its id to the previous
 * back-stack entry's saved state and leaves the screen.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.components.EmptyScreenPlaceholder
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.components.HostsAndGroupsList
import com.server.auditor.ssh.client.navigation.ui.compose.components.NavigationSuiteContainer
import com.server.auditor.ssh.client.navigation.ui.compose.components.NothingFoundPlaceholder
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField as SearchTextField
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.vaults.selector.VaultAccess as EmptyScreenData
import sorting.SortTypeSelector
import theme.AppTheme as ExtendedMaterialTheme
import vaultlabel.VaultNameLabel

/**
 * Callers must supply dismissDetailPane. Both the back and the select paths fall back to it
 * whenever the nav controller has no previous entry to pop to.
 */
fun NavGraphBuilder.registerSelectZennoLiaRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // The route's typeMap supplies the argument types that toRoute needs to rebuild vaultKeyId and
    // filteredHostIds from the back-stack entry.
    composable<HostsNavGraphRoute.ZennoLiaSelectRoute>(
        typeMap = HostsNavGraphRoute.ZennoLiaSelectRoute.typeMap,
        enterTransition = { NavigationTransitions.enterTransition() },
        exitTransition = { NavigationTransitions.exitTransition() },
        popEnterTransition = { NavigationTransitions.enterTransition() },
        popExitTransition = { NavigationTransitions.exitTransition() },
    ) { navBackStackEntry ->
        val zennoLiaSelectRoute: HostsNavGraphRoute.ZennoLiaSelectRoute = navBackStackEntry.toRoute()
        NavigationSuiteContainer(navigationSuiteType) {
            ComposeZennoLiaSelectScreen(
                modifier = Modifier.fillMaxSize(),
                isNavigationBar = navigationSuiteType == NavigationSuiteType.NavigationBar,
                navigationSuiteType = navigationSuiteType,
                vaultKeyId = zennoLiaSelectRoute.vaultKeyId,
                filteredHostIds = zennoLiaSelectRoute.filteredHostIds,
                onNavigateBack = {
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onSelectHostId = { hostId ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_host_id", hostId)
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
            )
        }
    }
}

/**
 * The default view model is created through a factory from vaultKeyId and filteredHostIds.
 * viewModel() returns the existing instance for the current owner, so the factory only takes
 * effect the first time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeZennoLiaSelectScreen(
    modifier: Modifier = Modifier,
    isNavigationBar: Boolean,
    navigationSuiteType: NavigationSuiteType,
    vaultKeyId: VaultKeyId,
    filteredHostIds: LongArray,
    onNavigateBack: () -> Unit,
    onSelectHostId: (Long) -> Unit,
    viewModel: ZennoLiaSelectScreenViewModel = viewModel<ZennoLiaSelectScreenViewModel>(
        factory = ZennoLiaSelectScreenViewModel.ViewModelFactory(vaultKeyId, filteredHostIds),
    ),
) {
    val isSearchMode by viewModel.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue by viewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    // Breadcrumb list of the currently opened group. The first item is the current group, whose
    // title is shown, and the list is empty at the root.
    val groupItems by viewModel.groupItems.collectAsStateWithLifecycle()
    val filteredItems by viewModel.filteredItems.collectAsStateWithLifecycle()
    val emptyScreenState by viewModel.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val vaultName by viewModel.vaultName.collectAsStateWithLifecycle()
    val isHasTeam by viewModel.isHasTeam.collectAsStateWithLifecycle()
    // The second breadcrumb entry is the group one level up.
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // Because the delegate reads State, these derived values recompute whenever groupItems emits,
    // even though remember has no keys.
    val isInsideGroup by remember { derivedStateOf { groupItems.isNotEmpty() } }
    val showSortTypeSelector by viewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by viewModel.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val hostsSortingMode by viewModel.hostsSortingMode.collectAsStateWithLifecycle()

    // Back climbs one group level before it ever leaves the screen. For example, with groupItems =
    // [B, A], back lists A. With [A], it calls updateList(null). Only with an empty list does it
    // call onNavigateBack.
    val onBackClick: () -> Unit = {
        if (isInsideGroup) {
            viewModel.updateList(parentGroupId)
        } else {
            onNavigateBack()
        }
    }
    val onShowGroupBreadcrumbs: () -> Unit = { viewModel.updateGroupBreadcrumbBottomSheetVisibility(true) }
    val onSearchClick: () -> Unit = { viewModel.updateSearchMode(true) }
    val onSearchQueryChange: (TextFieldValue) -> Unit = { query -> viewModel.updateSearchQuery(query) }
    // The query is cleared first, so leaving search mode does not keep an old filter.
    val onCloseSearch: () -> Unit = {
        viewModel.updateSearchQuery(TextFieldValue(""))
        viewModel.updateSearchMode(false)
    }
    val onSortTypeSelected: (TermiusSortType) -> Unit = { type -> viewModel.updateSelectGroupSortingMode(type) }
    val onShowSortSelector: () -> Unit = { viewModel.updateSortBottomSheetVisibility(true) }
    val onHideSortSelector: () -> Unit = { viewModel.updateSortBottomSheetVisibility(false) }

    // The top bars' icons: the first commit's compiled singletons (each icon with its content description).
    val topBarIcons = ComposableSingletonsComposeZennoLiaSelectScreen.INSTANCE
    // There are two top bar shapes. The simple bar is used only when not searching and at the
    // root; every other case uses the second bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (!isSearchMode && groupItems.isEmpty()) {
                TopAppBar(
                    title = {
                        Text(text = stringResource(id = R.string.host_picker_label))
                    },
                    navigationIcon = {
                        IconButton(onClick = { onNavigateBack() }) {
                            (topBarIcons.backIcon as ComposableLambda).invoke(currentComposer, 0)
                        }
                    },
                    actions = {
                        IconButton(onClick = { onSearchClick() }) {
                            (topBarIcons.searchIcon as ComposableLambda).invoke(currentComposer, 0)
                        }
                        SortTypeSelector(
                            hostsSortingMode,
                            onShowSortSelector,
                            showSortTypeSelector,
                            onSortTypeSelected,
                            onHideSortSelector,
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = if (isNavigationBar) {
                            // backgroundSecondary for the navigation bar layout, background
                            // otherwise; the content area below repeats the same choice.
                            ExtendedMaterialTheme.colors.backgroundSecondary
                        } else {
                            ExtendedMaterialTheme.colors.background
                        },
                    ),
                )
            } else {
                TopAppBar(
                    title = {
                        if (!isSearchMode) {
                            // first() cannot fail here. This bar with search mode off is reached
                            // only when groupItems is not empty. Picking a breadcrumb jumps
                            // straight to that group through updateList, and the hide callback
                            // closes the breadcrumb sheet.
                            GroupBreadcrumbsTitle(
                                groupItems.first().title,
                                onShowGroupBreadcrumbs,
                                showGroupBreadcrumbsSelector,
                                false,
                                groupItems,
                                { viewModel.updateGroupBreadcrumbBottomSheetVisibility(false) },
                                { groupId -> viewModel.updateList(groupId) },
                            )
                        }
                    },
                    navigationIcon = {
                        if (!isSearchMode) {
                            // Unlike the root bar, back here goes through onBackClick, so it moves
                            // to the parent group first.
                            IconButton(onClick = onBackClick) {
                                (topBarIcons.secondBackIcon as ComposableLambda).invoke(currentComposer, 0)
                            }
                        }
                    },
                    actions = {
                        if (!isSearchMode) {
                            IconButton(onClick = onSearchClick) {
                                (topBarIcons.secondSearchIcon as ComposableLambda).invoke(currentComposer, 0)
                            }
                            SortTypeSelector(
                                hostsSortingMode,
                                onShowSortSelector,
                                showSortTypeSelector,
                                onSortTypeSelected,
                                onHideSortSelector,
                            )
                        } else {
                            // Search branch. Its remembered state is dropped when search mode ends
                            // and the branch leaves composition, so each new search starts
                            // unfocused and focuses again.
                            val focusManager = LocalFocusManager.current
                            var isFocused by remember { mutableStateOf(false) }
                            // Keyed by isFocused, so it runs again on each focus change and calls
                            // onSearchClick only when the field gains focus.
                            LaunchedEffect(isFocused) {
                                if (isFocused) {
                                    onSearchClick()
                                }
                            }
                            // Remembered so that the modifier and the callbacks keep addressing
                            // the same requester across recompositions.
                            val focusRequester = remember { FocusRequester() }
                            var requestFocusOnPlacement by remember { mutableStateOf(true) }
                            SearchTextField(
                                searchQueryFieldValue,
                                true,
                                onSearchQueryChange,
                                {
                                    // Clears the query and ends search mode, then drops focus from
                                    // the field, then sends an empty value through the query
                                    // callback.
                                    onCloseSearch()
                                    focusManager.clearFocus()
                                    onSearchQueryChange(TextFieldValue())
                                },
                                { focusRequester.requestFocus() },
                                Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .padding(start = 4.dp)
                                    .onFocusChanged { isFocused = it.isFocused }
                                    .onGloballyPositioned {
                                        // Focus the search field once, when it is first placed.
                                        if (requestFocusOnPlacement) {
                                            // requestFocus needs the requester attached through
                                            // the focusRequester modifier, and by placement time
                                            // it is attached. The flag then turns false, so later
                                            // re-layouts do not pull focus back.
                                            focusRequester.requestFocus()
                                            requestFocusOnPlacement = false
                                        }
                                    },
                                placeholder = stringResource(id = R.string.search_hosts_and_groups_placeholder),
                                singleLine = true,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = if (isNavigationBar) {
                            ExtendedMaterialTheme.colors.backgroundSecondary
                        } else {
                            ExtendedMaterialTheme.colors.background
                        },
                        scrolledContainerColor = MaterialTheme.colorScheme.surface,
                    ),
                )
            }
        },
    ) { innerPaddings ->
        ComposeZennoLiaSelectScreenContent(
            hasTeam = isHasTeam,
            vaultName = vaultName,
            emptyScreenState = emptyScreenState,
            filteredItems = filteredItems,
            isNavigationBar = isNavigationBar,
            onGroupClick = { groupId -> viewModel.updateList(groupId) },
            onHostClick = onSelectHostId,
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxWidth()
                .background(
                    if (isNavigationBar) {
                        // Same colour rule as the top bars, so bar and content match in each
                        // layout.
                        ExtendedMaterialTheme.colors.backgroundSecondary
                    } else {
                        ExtendedMaterialTheme.colors.background
                    },
                ),
        )
    }
}

/**
 * Draws the body below the top bar: an optional vault name row, then one of three states filling
 * the rest of the height.
 */
@Composable
private fun ComposeZennoLiaSelectScreenContent(
    hasTeam: Boolean,
    vaultName: String?,
    emptyScreenState: EmptyScreenData,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    isNavigationBar: Boolean,
    onGroupClick: (Long) -> Unit,
    onHostClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The vault label appears only for accounts with a team and only when a vault name is
        // known; otherwise the body starts at the top.
        if (hasTeam && vaultName != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VaultNameLabel(vaultName, Modifier)
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        ) {
            // Cases are checked in order. InvisibleAccess shows the list. DefaultAccess with a
            // non-empty query shows the nothing-found notice. Everything else shows the empty
            // placeholder. For example, DefaultAccess with query "db" shows nothing found, while
            // with an empty query it shows the empty placeholder.
            when {
                emptyScreenState is EmptyScreenData.InvisibleAccess -> {
                    HostsAndGroupsList(
                        filteredItems,
                        isNavigationBar,
                        { itemType: String, id: Long ->
                            if (itemType == "GROUP_ITEM_TYPE") {
                                onGroupClick(id)
                            } else {
                                onHostClick(id)
                            }
                        },
                    )
                }
                emptyScreenState is EmptyScreenData.DefaultAccess &&
                    emptyScreenState.searchQuery().isNotEmpty() -> {
                    NothingFoundPlaceholder()
                }
                else -> {
                    // Shown for any state not matched above, with the hosts icon and the picker's
                    // empty title and subtitle strings.
                    EmptyScreenPlaceholder(
                        ImageVector.vectorResource(id = R.drawable.ic_nav_hosts),
                        stringResource(id = R.string.nes_chain_host_picker_empty_title),
                        stringResource(id = R.string.nes_chain_host_picker_empty_title_subtitle),
                    )
                }
            }
        }
    }
}
