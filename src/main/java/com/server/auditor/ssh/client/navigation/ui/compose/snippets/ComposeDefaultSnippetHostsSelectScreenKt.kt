/*
 * Shows a picker where the user marks hosts as default targets for a snippet, browsing into groups
 * as needed, and hands the chosen host ids back to the previous screen.
 * ComposeDefaultSnippetHostsSelectScreen collects all of its state from
 * ComposeDefaultSnippetHostsSelectViewModel and turns user actions into view-model calls, so the
 * view model owns the state and these composables only render it. DefaultHostsSelectBaseTopAppBar
 * picks the top bar: a plain titled bar at the root, or DefaultHostsSelectTopAppBar with group
 * breadcrumbs or a search field. ComposeDefaultSnippetHostsSelectContent draws the vault label,
 * the list or an empty state, and the confirm button. registerSelectDefaultSnippetHostsRoute
 * mounts the screen in the navigation graph and writes the result onto the previous back stack
 * entry before popping.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import app.vaults.selector.VaultAccess
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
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
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt.DefaultEmptyScreen
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndMultiSelectHostsListKt.GroupsAndMultiSelectHostsList
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.ssh.ObserveAsEvents
import app.ui.sort.SortingActionIconWithSelectorKt.SortingActionIconWithSelector as SortActionBottomSheet
import app.theme.ExtendedMaterialTheme
import app.ui.components.ComposeButton
import app.ui.components.VaultInfoForPickerScreensKt.VaultInfoForPickerScreens

/**
 * Stateful entry screen for the host picker. The default view model is built by a factory from
 * targetVaultKeyId and initialSnippetHostsListIds. viewModel() keeps one instance per owner, here
 * the navigation back stack entry, so those arguments only count when the instance is first
 * created. Later changes to them are not seen. onBack only leaves the screen. The chosen ids reach
 * onSelectedDefaultSnippetHosts only through the view model's onResult events, which follow a call
 * to onSetTargetDefaultsClick.
 */
@Composable
fun ComposeDefaultSnippetHostsSelectScreen(
    modifier: Modifier = Modifier,
    isTablet: Boolean,
    initialSnippetHostsListIds: List<Long>,
    targetVaultKeyId: VaultKeyId,
    onBack: () -> Unit = {},
    onSelectedDefaultSnippetHosts: (List<Long>) -> Unit,
    viewModel: ComposeDefaultSnippetHostsSelectViewModel = viewModel(
        factory = ComposeDefaultSnippetHostsSelectViewModel.Factory(
            targetVaultKeyId,
            initialSnippetHostsListIds
        )
    ),
) {
    // Each flow is collected with the lifecycle, so collection stops while the screen is below
    // STARTED and the last value is kept.
    val isSearchMode by viewModel.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue by viewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    val groupItems by viewModel.groupItems.collectAsStateWithLifecycle()
    val filteredItems by viewModel.filteredItems.collectAsStateWithLifecycle()
    val emptyScreenState by viewModel.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val vaultName by viewModel.vaultName.collectAsStateWithLifecycle()
    val isHasTeam by viewModel.isHasTeam.collectAsStateWithLifecycle()
    // Index 0 of the breadcrumb list is the group shown as the title, so index 1 is taken as its
    // parent. With breadcrumbs [Prod, Servers] the parent id is that of Servers. With a single
    // entry getOrNull gives null, and null is what updateList then receives.
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // True while inside any group. It decides whether back climbs one level or leaves the screen.
    val hasGroupItems by remember { derivedStateOf { groupItems.isNotEmpty() } }
    val showSortTypeSelector by viewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by viewModel.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val hostsSortingMode by viewModel.hostsSortingMode.collectAsStateWithLifecycle()
    val isSetTargetEnable by viewModel.isSetTargetEnable.collectAsStateWithLifecycle()

    // Each list of host ids the view model emits on onResult goes straight to the caller. This is
    // the only path by which a selection leaves the screen.
    ObserveAsEvents(viewModel.onResult) {
        onSelectedDefaultSnippetHosts(it)
    }

    // Goes up to the parent group while inside a group, otherwise leaves the screen.
    val onNavigateBack: () -> Unit = {
        if (hasGroupItems) {
            // parentGroupId is read when the click happens, so it matches the breadcrumbs shown at
            // that moment.
            viewModel.updateList(parentGroupId)
        } else {
            onBack()
        }
    }
    val onGroupBreadcrumbClick: () -> Unit = {
        viewModel.updateGroupBreadcrumbBottomSheetVisibility(true)
    }
    val onSearchClick: () -> Unit = {
        viewModel.updateSearchMode(true)
    }
    val onSearchQueryChange: (TextFieldValue) -> Unit = { query ->
        viewModel.updateSearchQuery(query)
    }
    // The query is cleared before search mode is switched off, so reopening search starts from an
    // empty field.
    val onSearchClose: () -> Unit = {
        viewModel.updateSearchQuery(TextFieldValue(""))
        viewModel.updateSearchMode(false)
    }
    // Sorting changes go through updateSelectGroupSortingMode, and the chosen value comes back as
    // hostsSortingMode.
    val onSortingChanged: (TermiusSortType) -> Unit = { type ->
        viewModel.updateSelectGroupSortingMode(type)
    }
    val onSortClick: () -> Unit = {
        viewModel.updateSortBottomSheetVisibility(true)
    }
    val onDismissSortTypeSelector: () -> Unit = {
        viewModel.updateSortBottomSheetVisibility(false)
    }

    // onClose pops the screen directly, while onNavigateBack first climbs out of groups. The plain
    // root bar uses onClose and the breadcrumb bar uses onNavigateBack.
    Scaffold(
        modifier = modifier,
        topBar = {
            DefaultHostsSelectBaseTopAppBar(
                onClose = { onBack() },
                isTablet = isTablet,
                groupItems = groupItems,
                isSearchMode = isSearchMode,
                onSearchClick = onSearchClick,
                onSortClick = onSortClick,
                sortingType = hostsSortingMode,
                searchQuery = searchQueryFieldValue,
                onSearchQueryChange = onSearchQueryChange,
                onSearchClose = onSearchClose,
                onNavigateBack = onNavigateBack,
                onGroupBreadcrumbClick = onGroupBreadcrumbClick,
                showGroupBreadcrumbs = showGroupBreadcrumbsSelector,
                onDismissGroupBreadcrumb = {
                    viewModel.updateGroupBreadcrumbBottomSheetVisibility(false)
                },
                onUpdateList = { viewModel.updateList(it) },
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector
            )
        },
    ) { innerPaddings ->
        ComposeDefaultSnippetHostsSelectContent(
            isHasTeam = isHasTeam,
            vaultName = vaultName,
            emptyScreenState = emptyScreenState,
            filteredItems = filteredItems,
            isTablet = isTablet,
            updateList = { viewModel.updateList(it) },
            onSelectHostId = { viewModel.onSelectHostId(it) },
            isSetTargetEnable = isSetTargetEnable,
            onSetTargetDefaultsClick = { viewModel.onSetTargetDefaultsClick() },
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxWidth()
                .background(
                    if (isTablet) {
                        // Tablets use the alternate background so the panel stands apart, and
                        // phones use the plain one. Both top bars repeat the same choice, and they
                        // must stay in step with this one.
                        Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
                    } else {
                        Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
                    }
                )
        )
    }
}

/**
 * Stateless body of the picker: an optional vault label at the top, the list or an empty state in
 * the middle, and the confirm button at the bottom. Group rows pass their id to updateList to open
 * that group, and host rows pass their id to onSelectHostId.
 */
@Composable
fun ComposeDefaultSnippetHostsSelectContent(
    isHasTeam: Boolean,
    vaultName: String?,
    emptyScreenState: VaultAccess,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    isTablet: Boolean,
    updateList: (Long) -> Unit,
    onSelectHostId: (Long) -> Unit,
    isSetTargetEnable: Boolean,
    onSetTargetDefaultsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The vault label shows only for team accounts and only once a vault name is known. A null
        // name hides it.
        if (isHasTeam && vaultName != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 10.dp, horizontal = 15.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                VaultInfoForPickerScreens(vaultName, Modifier, currentComposer, 0, 0)
            }
        }
        // A weight with fill = false lets the middle row take at most the space left after the
        // label and button rows, and shrink to its content when that is shorter. This keeps the
        // button row on screen.
        Row(modifier = Modifier.weight(1f, fill = false)) {
            when {
                // The list is drawn only in the InvisibleAccess state. Every other state shows one
                // of the two empty screens below.
                emptyScreenState is VaultAccess.InvisibleAccess -> {
                    // The callback gets an item type and an id. Items of type "GROUP_ITEM_TYPE"
                    // open that group, and any other type is treated as a host.
                    GroupsAndMultiSelectHostsList(
                        filteredItems,
                        isTablet,
                        { itemType: String, id: Long ->
                            if (itemType == "GROUP_ITEM_TYPE") {
                                updateList(id)
                            } else {
                                onSelectHostId(id)
                            }
                        }, Modifier, currentComposer, 0, 0
                    )
                }

                // A default state with a non-empty search query means the search found nothing, so
                // the no-results view replaces the general empty screen.
                emptyScreenState is VaultAccess.DefaultAccess &&
                    emptyScreenState.searchQuery().isNotEmpty() -> {
                    ChainHostsEmptyState.Content(currentComposer, 0)
                }

                else -> {
                    // Reached for a default state with an empty query and for any other state that
                    // is not the list: the vault has no hosts to offer.
                    DefaultEmptyScreen(
                        ImageVector.vectorResource(R.drawable.ic_nav_hosts),
                        stringResource(R.string.nes_snippet_default_host_picker_empty_title),
                        stringResource(R.string.nes_snippet_default_host_picker_empty_title_subtitle), currentComposer, 0
                    )
                }
            }
        }
        // The button row is present on every state, empty screens included. Only isSetTargetEnable
        // decides whether it can be pressed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // ComposeButton is Java: its label goes in as the compiled lambda it takes.
            val label: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(R.string.nes_snippet_default_host_picker_set_target))
            }
            // Pressing the button asks the view model to confirm. The selection arrives later
            // through onResult, not as a return from this call.
            ComposeButton.accentTermiusButton(
                { onSetTargetDefaultsClick() },
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 15.dp, horizontal = 20.dp),
                isSetTargetEnable, Function3::class.java.cast(label), currentComposer, 0, 0
            )
        }
    }
}

/**
 * Chooses between the two top bars. At the root with search closed, groupItems is empty and a
 * simple titled bar is drawn whose back arrow closes the screen. Inside a group, or in search
 * mode, the breadcrumb and search bar takes over. Both bars carry the same search button and sort
 * selector.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DefaultHostsSelectBaseTopAppBar(
    onClose: () -> Unit,
    isTablet: Boolean,
    groupItems: List<GroupListItem>,
    isSearchMode: Boolean = false,
    onSearchClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    sortingType: TermiusSortType,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigateBack: () -> Unit = {},
    onGroupBreadcrumbClick: () -> Unit = {},
    showGroupBreadcrumbs: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // This check also means DefaultHostsSelectTopAppBar is reached outside search mode only when
    // groupItems is non-empty, which its call to first() depends on.
    if (!isSearchMode && groupItems.isEmpty()) {
        val containerColor = if (isTablet) {
            Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
        } else {
            Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
        }
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.nes_snippet_default_host_picker_title))
            },
            navigationIcon = {
                IconButton(onClick = { onClose() }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = { onSearchClick() }) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }
                SortActionBottomSheet(
                    sortingType,
                    onSortClick,
                    showSortTypeSelector,
                    onSortingChanged,
                    onDismissSortTypeSelector, currentComposer, 0
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
        )
    } else {
        // Arguments are positional and must follow the order of DefaultHostsSelectTopAppBar's
        // parameters. Several share a type, so a swapped pair would go unnoticed by the type
        // checker.
        DefaultHostsSelectTopAppBar(
            Modifier,
            groupItems,
            isTablet,
            isSearchMode,
            onSearchClick,
            onSortClick,
            sortingType,
            searchQuery,
            onSearchQueryChange,
            onSearchClose,
            onNavigateBack,
            onGroupBreadcrumbClick,
            showGroupBreadcrumbs,
            onDismissGroupBreadcrumb,
            onUpdateList,
            showSortTypeSelector,
            onSortingChanged,
            onDismissSortTypeSelector
        )
    }
}

/**
 * Top bar used inside groups and during search. Outside search mode it shows the current group as
 * a breadcrumb title, a back arrow that runs onNavigateBack, and the search and sort actions. In
 * search mode the title and back arrow are hidden, and the actions slot holds only the search
 * field. Precondition: when isSearchMode is false, groupItems must hold at least one item, because
 * first() throws NoSuchElementException on an empty list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultHostsSelectTopAppBar(
    modifier: Modifier = Modifier,
    groupItems: List<GroupListItem>,
    isTablet: Boolean,
    isSearchMode: Boolean = false,
    onSearchClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    sortingType: TermiusSortType,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigateBack: () -> Unit = {},
    onGroupBreadcrumbClick: () -> Unit = {},
    showGroupBreadcrumbs: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    val containerColor = if (isTablet) {
        Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
    } else {
        Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
    }
    TopAppBar(
        title = {
            if (!isSearchMode) {
                // The first breadcrumb is the current group and gives the title. The whole list
                // feeds the breadcrumb selector, whose picks go to onUpdateList.
                GroupBreadcrumbsTopBarContent(
                    groupItems.first().title,
                    onGroupBreadcrumbClick,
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
            if (!isSearchMode) {
                IconButton(onClick = onNavigateBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = {
            if (!isSearchMode) {
                IconButton(onClick = onSearchClick) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }
                SortActionBottomSheet(
                    sortingType,
                    onSortClick,
                    showSortTypeSelector,
                    onSortingChanged,
                    onDismissSortTypeSelector, currentComposer, 0
                )
            } else {
                // focusManager is kept so that closing search can drop focus and hide the
                // keyboard.
                val focusManager = LocalFocusManager.current
                var isFocused by remember { mutableStateOf(false) }
                // Whenever the field gains focus, onSearchClick sets search mode on again. Losing
                // focus does nothing.
                LaunchedEffect(isFocused) {
                    if (isFocused) {
                        onSearchClick()
                    }
                }
                // remember keeps one FocusRequester across recompositions, so the requester
                // attached to the field is the same one later asked for focus.
                val focusRequester = remember { FocusRequester() }
                // Focus the search field once, right after it is first laid out.
                var shouldRequestFocus by remember { mutableStateOf(true) }
                val searchFieldModifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(start = 4.dp)
                    .onFocusChanged { isFocused = it.isFocused }
                    .onGloballyPositioned {
                        // The flag is remembered and set to false only here, so later layout
                        // passes, such as those caused by typing, leave focus where the user put
                        // it.
                        if (shouldRequestFocus) {
                            focusRequester.requestFocus()
                            shouldRequestFocus = false
                        }
                    }
                val placeholder = stringResource(R.string.search_hosts_and_groups_placeholder)
                // Typing goes to onSearchQueryChange, which updates the view model's query and,
                // through it, the filtered list.
                TermiusSearchField(
                    searchQuery,
                    true,
                    onSearchQueryChange,
                    {
                        // The order is: leave search mode first, then clear focus so the keyboard
                        // closes, then reset the query to an empty value.
                        onSearchClose()
                        focusManager.clearFocus()
                        onSearchQueryChange(TextFieldValue())
                    },
                    { focusRequester.requestFocus() },
                    searchFieldModifier,
                    placeholder = placeholder,
                    singleLine = true
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
        )
    )
}

/**
 * Registers the picker destination. The route carries the initial host ids and the target vault
 * key id. Any navigation suite other than the bottom NavigationBar counts as a tablet layout. A
 * finished selection is stored on the previous entry's SavedStateHandle before this entry is
 * popped and the detail pane dismissed, so the value is in place when the previous screen resumes.
 */
fun NavGraphBuilder.registerSelectDefaultSnippetHostsRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // typeMap supplies NavTypes for route argument types the navigation library does not handle by
    // itself. Pushing and popping use the same enter and exit animations.
    composable<SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute>(
        typeMap = SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute.typeMap,
        enterTransition = { NavigationTransitions.enterTransition() },
        exitTransition = { NavigationTransitions.exitTransition() },
        popEnterTransition = { NavigationTransitions.enterTransition() },
        popExitTransition = { NavigationTransitions.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute>()
        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // Back only pops this entry and leaves the detail pane open. A confirmed selection
            // also dismisses the pane.
            ComposeDefaultSnippetHostsSelectScreen(
                isTablet = navigationSuiteType != NavigationSuiteType.NavigationBar,
                initialSnippetHostsListIds = route.initialSnippetHostsListIds,
                targetVaultKeyId = route.targetVaultKeyId,
                onBack = { navController.popBackStack() },
                onSelectedDefaultSnippetHosts = {
                    // The editor reads the chosen hosts under this key (SelectDefaultSnippetHostsRouteContent hands them on the same way).
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_default_hosts_ids", it)
                    navController.popBackStack()
                    dismissDetailPane()
                },
            )
        }
    }
}
