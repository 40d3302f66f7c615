/*
 * Lets the user pick a group, moving down into groups and back up through their parents, and
 * returns the chosen group's id, or null for the top level. GroupSelectScreen turns view-model
 * flows into plain values and maps user actions back to view-model calls. GroupSelectScreenContent
 * lays those values out in a Scaffold, and GroupSelectBaseTopAppBar chooses between a plain bar at
 * the top level and GroupSelectTopAppBar inside a group or during search. GroupListContent shows
 * the entries or an empty state. The groupItems list is shared throughout: its first item is the
 * open group, and it is empty at the top level.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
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
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt.DefaultEmptyScreen
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsListKt.GroupsAndHostsList
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.DefaultAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.NewItemFab
import com.server.auditor.ssh.client.navigation.ui.compose.NavBackStackEntryExtensionsKt
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.ui.components.VaultInfoForPickerScreensKt.VaultInfoForPickerScreens
import app.vaults.selector.VaultAccess
import app.theme.ExtendedMaterialTheme
import app.ui.sort.SortingActionIconWithSelectorKt.SortingActionIconWithSelector

/**
 * Stateful entry point that reads every UI value from the view model and turns callbacks into
 * view-model calls. Inside the callback lambdas below, onNavigateBack() refers to this function's
 * parameter, which leaves the screen. It does not refer to the onNavigateBack lambda handed to
 * GroupSelectScreenContent, which only steps up one level while a group is open. viewModel returns
 * an existing instance for the same owner, so vaultKeyIdSpecification and vaultId reach the
 * factory only when the model is first created.
 */
@Composable
fun GroupSelectScreen(
    modifier: Modifier,
    isTabletMode: Boolean,
    canNavigateBack: Boolean,
    vaultId: Long?,
    vaultKeyIdSpecification: VaultKeyIdSpecification,
    needUpdateList: Boolean? = null,
    showVaultInfo: Boolean,
    onNavigateBack: () -> Unit = {},
    onSelectedGroup: (Long?) -> Unit,
    onNavigateTo: (HostsNavGraphRoute) -> Unit = {},
    model: GroupSelectScreenViewModel = viewModel(
        factory = GroupSelectScreenViewModel.ViewModelFactory(vaultKeyIdSpecification, vaultId)
    )
) {
    // Each collectAsStateWithLifecycle call stops collecting while the lifecycle is below STARTED
    // and recomposes this function when its flow emits.
    val isSearchMode by model.isSearchMode().collectAsStateWithLifecycle()
    val query by model.getSearchQueryFieldValue().collectAsStateWithLifecycle()
    val groupItems by model.getGroupItems().collectAsStateWithLifecycle()
    // The second breadcrumb item is the parent of the currently opened group
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // True whenever a group is open. derivedStateOf recomposes readers only when this boolean
    // flips, not on every new breadcrumb list.
    val hasGroupItems by remember { derivedStateOf { groupItems.isNotEmpty() } }
    val showSortTypeSelector by model.getShowSortTypeSelector().collectAsStateWithLifecycle()
    val showBreadcrumbs by model.getShowGroupBreadcrumbsSelector().collectAsStateWithLifecycle()
    val isFabVisible by model.isFabVisible().collectAsStateWithLifecycle()
    val hostsSortingMode by model.getHostsSortingMode().collectAsStateWithLifecycle()
    val emptyScreenState by model.getEmptyScreenStateFlow().collectAsStateWithLifecycle()
    val vaultName by model.getVaultName().collectAsStateWithLifecycle()
    val hasTeam by model.isHasTeam().collectAsStateWithLifecycle()
    val filteredItems by model.getFilteredItems().collectAsStateWithLifecycle()

    // Runs on first composition and again whenever needUpdateList changes. Null or false does
    // nothing, so only an explicit true triggers a reload.
    LaunchedEffect(needUpdateList) {
        if (needUpdateList == true) {
            // Reloads the open group, or passes null at the top level because groupItems is empty
            // there.
            model.updateList(groupItems.firstOrNull()?.id)
        }
    }

    // onSaveClick reports the open group's id (null at the top level) and then leaves the screen,
    // while onBackClick leaves without reporting anything. onSortingChanged stores the new mode
    // and then reloads the same group, so the new order applies to what is on screen.
    // onCreateNewGroupClick opens the group editor with the open group as its parent.
    GroupSelectScreenContent(
        modifier = modifier,
        onNavigateBack = {
            if (hasGroupItems) {
                // Steps up one level. With items [C, B, A] this reloads B. With the single item
                // [C], parentGroupId is null, so the list reloads at the top level.
                model.updateList(parentGroupId)
            } else {
                // Back leaves the screen only when no group is open.
                onNavigateBack()
            }
        },
        canNavigateBack = canNavigateBack,
        isTabletMode = isTabletMode,
        isFabVisible = isFabVisible,
        onUpdateList = { model.updateList(it) },
        isSearchMode = isSearchMode,
        searchQuery = query,
        onSearchQueryChange = { model.updateSearchQuery(it) },
        onSearchClicked = { model.updateSearchMode(true) },
        onSearchClose = {
            model.updateSearchQuery(TextFieldValue(text = ""))
            model.updateSearchMode(false)
        },
        onSaveClick = {
            onSelectedGroup(groupItems.firstOrNull()?.id)
            onNavigateBack()
        },
        onSortClicked = { model.updateSortBottomSheetVisibility(true) },
        onDismissSortTypeSelector = { model.updateSortBottomSheetVisibility(false) },
        showSortTypeSelector = showSortTypeSelector,
        onSortingChanged = { type ->
            model.updateSelectGroupSortingMode(type)
            model.updateList(groupItems.firstOrNull()?.id)
        },
        currentSortType = hostsSortingMode,
        onGroupTitleClick = { model.updateGroupBreadcrumbBottomSheetVisibility(true) },
        onDismissGroupBreadcrumb = { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
        showGroupBreadcrumbs = showBreadcrumbs,
        groupItems = groupItems,
        onBackClick = { onNavigateBack() },
        onCreateNewGroupClick = {
            onNavigateTo(
                HostsNavGraphRoute.EditGroupRoute(parentGroupId = groupItems.firstOrNull()?.id)
            )
        },
        hasTeam = hasTeam,
        vaultName = vaultName,
        emptyScreenState = emptyScreenState,
        filteredItems = filteredItems,
        updateList = { id: Long -> model.updateList(id) },
        showVaultInfo = showVaultInfo,
    )
}

/**
 * Holds no state of its own; every value and callback comes from the caller's arguments and is
 * passed on unchanged to the bar, the FAB and the body.
 */
@Composable
fun GroupSelectScreenContent(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit,
    canNavigateBack: Boolean,
    isTabletMode: Boolean,
    isFabVisible: Boolean,
    onUpdateList: (Long?) -> Unit,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onSaveClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    onGroupTitleClick: () -> Unit,
    onDismissGroupBreadcrumb: () -> Unit,
    showGroupBreadcrumbs: Boolean,
    groupItems: List<GroupListItem>,
    onBackClick: () -> Unit,
    onCreateNewGroupClick: () -> Unit,
    hasTeam: Boolean,
    vaultName: String?,
    emptyScreenState: VaultAccess,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    updateList: (Long) -> Unit,
    showVaultInfo: Boolean,
) {
    // The content lambda receives padding for the top bar, which GroupListContent applies first so
    // the list is not drawn under the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            GroupSelectBaseTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                isTabletMode = isTabletMode,
                groupItems = groupItems,
                isSearchMode = isSearchMode,
                canNavigateBack = canNavigateBack,
                onSearchClicked = onSearchClicked,
                onSortClicked = onSortClicked,
                sortingType = currentSortType,
                searchQuery = searchQuery,
                onSearchQueryChange = onSearchQueryChange,
                onSearchClose = onSearchClose,
                onNavigateBack = onNavigateBack,
                onGroupTitleClick = onGroupTitleClick,
                showGroupBreadcrumbs = showGroupBreadcrumbs,
                onDismissGroupBreadcrumb = onDismissGroupBreadcrumb,
                onUpdateList = onUpdateList,
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
            )
        },
        floatingActionButton = {
            if (isFabVisible) {
                // When isFabVisible is false the FAB is left out of composition entirely, not just
                // hidden.
                NewItemFab(onClick = onCreateNewGroupClick)
            }
        },
    ) { innerPaddings ->
        GroupListContent(
            innerPaddings = innerPaddings,
            isTabletMode = isTabletMode,
            hasTeam = hasTeam,
            vaultName = vaultName,
            showVaultInfo = showVaultInfo,
            emptyScreenState = emptyScreenState,
            filteredItems = filteredItems,
            updateList = updateList
        )
    }
}

/**
 * Chooses the bar from state. The top level outside search gets the fixed-title bar here, while an
 * open group, or search at any level, goes to GroupSelectTopAppBar. This split means
 * GroupSelectTopAppBar never reads the first breadcrumb of an empty list outside search.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GroupSelectBaseTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isTabletMode: Boolean,
    groupItems: List<GroupListItem>,
    isSearchMode: Boolean = false,
    canNavigateBack: Boolean,
    onSearchClicked: () -> Unit = {},
    onSortClicked: () -> Unit = {},
    sortingType: TermiusSortType,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigateBack: () -> Unit = {},
    onGroupTitleClick: () -> Unit = {},
    showGroupBreadcrumbs: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    if (!isSearchMode && groupItems.isEmpty()) {
        val containerColor = if (isTabletMode) {
            // Tablet mode uses the alternate background, the same choice GroupListContent makes
            // for the body, so the bar and the list share one colour.
            Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
        } else {
            Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
        }
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.group_picker_title))
            },
            navigationIcon = {
                IconButton(onClick = { onBackClick() }) {
                    // This button calls onBackClick, which leaves the screen directly. This bar
                    // installs no BackHandler, so system back at the top level is not intercepted
                    // here.
                    Icon(
                        // On a tablet without a previous screen the pane is closed instead
                        if (!canNavigateBack && isTabletMode) {
                            Icons.Default.Close
                        } else {
                            Icons.AutoMirrored.Filled.ArrowBack
                        },
                        stringResource(R.string.content_description_back)
                    )
                }
            },
            actions = {
                IconButton(onClick = { onSearchClicked() }) {
                    Icon(Icons.Default.Search, null)
                }
                SortingActionIconWithSelector(
                    sortingType,
                    onSortClicked,
                    showSortTypeSelector,
                    onSortingChanged,
                    onDismissSortTypeSelector, currentComposer, 0
                )
                IconButton(onClick = { onSaveClick() }) {
                    // Save on this branch always reports null as the chosen group, because
                    // groupItems is empty here.
                    Icon(Icons.Default.Check, null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
        )
    } else {
        // This bar receives onNavigateBack, which steps up one group while one is open, instead of
        // onBackClick.
        GroupSelectTopAppBar(
            modifier = Modifier,
            groupItems = groupItems,
            isTabletMode = isTabletMode,
            isSearch = isSearchMode,
            onSearchClicked = onSearchClicked,
            onSortClicked = onSortClicked,
            sortingType = sortingType,
            searchQuery = searchQuery,
            onSearchQueryChange = onSearchQueryChange,
            onSearchClose = onSearchClose,
            onNavigateBack = onNavigateBack,
            onGroupTitleClick = onGroupTitleClick,
            onSaveClick = onSaveClick,
            showGroupBreadcrumbs = showGroupBreadcrumbs,
            onDismissGroupBreadcrumb = onDismissGroupBreadcrumb,
            onUpdateList = onUpdateList,
            showSortTypeSelector = showSortTypeSelector,
            onSortingChanged = onSortingChanged,
            onDismissSortTypeSelector = onDismissSortTypeSelector,
        )
    }
}

/**
 * Bar for an open group or for search mode. Outside search it shows the open group's title with
 * breadcrumbs, a back arrow, search, sort and save, and in search it replaces all of them with a
 * single search field. groupItems must be non-empty whenever isSearch is false, because the title
 * calls first() on it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupSelectTopAppBar(
    modifier: Modifier = Modifier,
    groupItems: List<GroupListItem>,
    isTabletMode: Boolean,
    isSearch: Boolean = false,
    onSearchClicked: () -> Unit = {},
    onSortClicked: () -> Unit = {},
    sortingType: TermiusSortType,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigateBack: () -> Unit = {},
    onGroupTitleClick: () -> Unit = {},
    onSaveClick: () -> Unit,
    showGroupBreadcrumbs: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    // System back is intercepted only while searching or while a group is open; otherwise it falls
    // through to other handlers.
    BackHandler(enabled = isSearch || groupItems.isNotEmpty()) {
        // Search takes priority. With a group open and search active, the first back closes search
        // and keeps the group, and a second back steps up.
        if (isSearch) {
            onSearchClose()
        } else if (groupItems.isNotEmpty()) {
            onNavigateBack()
        }
    }

    // The resting colour follows tablet mode as in the top-level bar, and the scrolled colour
    // comes from the theme's surfaceContainer.
    val containerColor = if (isTabletMode) {
        Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
    } else {
        Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
    }
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
    )

    TopAppBar(
        title = {
            if (!isSearch) {
                // The title shows the open group's name. The full list, sheet visibility, dismiss
                // callback and onUpdateList go to the breadcrumb component, so a chosen crumb can
                // be routed back to the view model's updateList.
                GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent(
                    groupItems.first().title,
                    onGroupTitleClick,
                    showGroupBreadcrumbs,
                    false,
                    groupItems,
                    onDismissGroupBreadcrumb,
                    onUpdateList, currentComposer, 0, 0
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            if (!isSearch) {
                // Unlike the top-level bar, this arrow calls onNavigateBack, which moves up one
                // group rather than leaving the screen.
                IconButton(onClick = onNavigateBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        stringResource(R.string.content_description_back)
                    )
                }
            }
        },
        actions = {
            if (!isSearch) {
                IconButton(onClick = onSearchClicked) {
                    Icon(Icons.Default.Search, null)
                }
                SortingActionIconWithSelector(
                    sortingType,
                    onSortClicked,
                    showSortTypeSelector,
                    onSortingChanged,
                    onDismissSortTypeSelector, currentComposer, 0
                )
                IconButton(onClick = { onSaveClick() }) {
                    Icon(Icons.Default.Check, null)
                }
            } else {
                // In search mode the bar shows only the search field, with no title or navigation
                // icon.
                val focusManager = LocalFocusManager.current
                var isFocused by remember { mutableStateOf(false) }
                // Gaining focus reports search mode again through onSearchClicked. Losing focus
                // does nothing, so search ends only through the close callback or system back.
                LaunchedEffect(isFocused) {
                    if (isFocused) {
                        onSearchClicked()
                    }
                }
                // Remembered so the same requester stays attached to the field across
                // recompositions.
                val focusRequester = remember { FocusRequester() }
                // Focus is requested only once, on the first layout of the search field
                var shouldRequestFocus by remember { mutableStateOf(true) }
                val searchModifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(start = 4.dp)
                    .onFocusChanged { isFocused = it.isFocused }
                    .onGloballyPositioned {
                        // The flag is cleared right after the request because this callback runs
                        // on every layout pass. Repeated requests would pull focus back after the
                        // user moved it elsewhere.
                        if (shouldRequestFocus) {
                            focusRequester.requestFocus()
                            shouldRequestFocus = false
                        }
                    }
                val placeholder = stringResource(R.string.search_hosts_and_groups_placeholder)
                // Positional arguments are the current query, a true flag, the change callback,
                // the close callback, a callback that requests focus again, and the modifier
                // carrying the focus wiring.
                TermiusSearchField(
                    searchQuery,
                    true,
                    onSearchQueryChange,
                    {
                        // Closing first leaves search mode, then clears focus, then resets the
                        // query. onSearchClose in GroupSelectScreen already empties the query, so
                        // the last call repeats that with an empty TextFieldValue.
                        onSearchClose()
                        focusManager.clearFocus()
                        onSearchQueryChange(TextFieldValue())
                    },
                    { focusRequester.requestFocus() },
                    searchModifier,
                    placeholder = placeholder,
                    singleLine = true,
                )
            }
        },
        colors = colors
    )
}

/**
 * Body of the screen: an optional vault caption on top, then either the group and host list or one
 * of two empty states, chosen from emptyScreenState.
 */
@Composable
private fun GroupListContent(
    innerPaddings: androidx.compose.foundation.layout.PaddingValues,
    isTabletMode: Boolean,
    hasTeam: Boolean,
    vaultName: String?,
    showVaultInfo: Boolean,
    emptyScreenState: VaultAccess,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    updateList: (Long) -> Unit
) {
    // Padding is applied before the background, so the coloured area starts below the top bar
    // instead of under it.
    Column(
        modifier = Modifier
            .padding(innerPaddings)
            .fillMaxWidth()
            .background(
                if (isTabletMode) {
                    Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
                } else {
                    Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
                }
            )
    ) {
        // The caption appears only when all three conditions hold. A team account with no vault
        // name, or a caller that set showVaultInfo to false, gets none.
        if (hasTeam && vaultName != null && showVaultInfo) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VaultInfoForPickerScreens(vaultName, Modifier, currentComposer, 0, 0)
            }
        }
        Row(modifier = Modifier.fillMaxSize()) {
            // The list is shown only for InvisibleAccess; every other state leads to one of the
            // empty screens below.
            if (emptyScreenState is VaultAccess.InvisibleAccess) {
                // The click handler is remembered per updateList, so the list receives the same
                // lambda instance until that callback changes.
                GroupsAndHostsList(
                    filteredItems,
                    isTabletMode,
                    remember(updateList) {
                        { itemType: String, id: Long ->
                            if (itemType == "GROUP_ITEM_TYPE") {
                                // Only clicks on items of type GROUP_ITEM_TYPE open that group;
                                // clicks on any other item type are ignored.
                                updateList(id)
                            }
                        }
                    }, Modifier, currentComposer, 0, 0
                )
            } else if (emptyScreenState is VaultAccess.DefaultAccess &&
                emptyScreenState.searchQuery().isNotEmpty()
            ) {
                // DefaultAccess with a non-empty search query selects this no-results state.
                // DefaultAccess with an empty query falls through to the generic empty screen
                // below.
                ChainHostsEmptyState.Content(currentComposer, 0)
            } else {
                // Fallback for any other access state, including DefaultAccess without a query.
                DefaultEmptyScreen(
                    ImageVector.vectorResource(R.drawable.ic_group),
                    stringResource(R.string.nes_group_picker_empty_title),
                    stringResource(R.string.nes_group_picker_empty_subtitle), currentComposer, 0
                )
            }
        }
    }
}

/**
 * Registers the picker destination. Its arguments come from the typed route decoded with typeMap,
 * and the selected id goes straight to onSelectedGroup. Leaving either pops this entry or, when
 * nothing is below it, calls dismissDetailPane.
 */
fun NavGraphBuilder.registerGroupSelectRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    onSelectedGroup: (Long?) -> Unit,
    dismissDetailPane: () -> Unit
) {
    // Enter and pop-exit use the dialog animations. Exit and pop-enter, which run when another
    // screen such as the group editor is pushed on top and later popped, use the default ones.
    composable<HostsNavGraphRoute.GroupSelectRoute>(
        typeMap = HostsNavGraphRoute.GroupSelectRoute.typeMap,
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DefaultAnimationSpecs.INSTANCE.exitSpec },
        popEnterTransition = { DefaultAnimationSpecs.INSTANCE.enterSpec },
        popExitTransition = { DialogAnimationSpecs.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.GroupSelectRoute>()
        // True when another entry sits below this one on the back stack. rememberUpdatedState lets
        // the onNavigateBack lambda read the current value each time it is called.
        val canNavigateBack by rememberUpdatedState(navController.previousBackStackEntry != null)
        // Flag read from this entry's saved state under the need_update_list key. It is null when
        // absent, and only true makes GroupSelectScreen reload the open group.
        val needUpdateList = NavBackStackEntryExtensionsKt.consumeSavedState(navBackStackEntry, "need_update_list", currentComposer, 0) as Boolean?
        // Tablet mode is the navigation rail's layout, and the screen colours and back icon change with it.
        run { val isTabletMode = navigationSuiteType == NavigationSuiteType.NavigationRail
            GroupSelectScreen(
                modifier = Modifier,
                isTabletMode = isTabletMode,
                canNavigateBack = canNavigateBack,
                vaultId = route.vaultId,
                vaultKeyIdSpecification = route.vaultKeyIdSpecification,
                needUpdateList = needUpdateList,
                showVaultInfo = route.showVaultInfo,
                onNavigateBack = {
                    if (canNavigateBack) {
                        // With an entry below, back pops to it.
                        navController.popBackStack()
                    } else {
                        // With nothing below, the screen cannot pop, so dismissDetailPane closes
                        // the pane instead.
                        dismissDetailPane()
                    }
                },
                onSelectedGroup = onSelectedGroup,
                onNavigateTo = { navController.navigate(it) },
            )
        }
    }
}
