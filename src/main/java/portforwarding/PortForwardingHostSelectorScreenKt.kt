/*
 * Registers and draws a host picker for the port forwarding wizard, where the user browses groups
 * and picks one host. The route registration decodes the wizard data from the back stack entry and
 * builds the screen. On a host tap it stores the chosen id in the previous entry's saved state
 * under "selected_host_id", then goes back or dismisses the detail pane. The screen collects its
 * state from a view model keyed by the wizard's target vault key id and sends every user action
 * back to it, so the model owns search mode, query, group path, sorting and sheet visibility. The
 * content composable picks the grouped list or one of two empty screens from the vault access
 * state.
 */
package portforwarding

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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt.DefaultEmptyScreen
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsListKt.GroupsAndHostsList
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingHostSelectorScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.ui.sort.SortingActionIconWithSelectorKt.SortingActionIconWithSelector
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import app.vaults.selector.VaultAccess
import app.ui.components.VaultInfoForPickerScreensKt.VaultInfoForPickerScreens

/**
 * Adds the intermediate host selector destination to the graph. navController drives back
 * navigation, navigationSuiteType decides the full-screen colors, and dismissDetailPane is the
 * fallback when there is no earlier back stack entry to pop to.
 */
fun NavGraphBuilder.registerIntermediateHostSelectorRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // The type map lets toRoute decode the route's PortForwardingWizardData field. All four
    // transitions use the same dialog enter and exit specs, so pushing and popping look alike.
    composable<PortForwardingNavGraphRoute.IntermediateHostSelectorRoute>(
        typeMap = mapOf(PortForwardingWizardData.navTypeMapEntry),
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PortForwardingNavGraphRoute.IntermediateHostSelectorRoute>()
        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // showFullScreen is true only for the navigation rail layout. onHostClick writes the
            // id into the previous entry's savedStateHandle before popping, so that screen can
            // read it when it resumes. When there is no previous entry, the safe calls skip the
            // write and the pane is just dismissed, so no id is delivered.
            ComposePortForwardingHostSelectorScreen(
                modifier = Modifier.fillMaxSize(),
                showFullScreen = navigationSuiteType == NavigationSuiteType.NavigationRail,
                wizardData = route.wizardData,
                onNavigateBack = {
                    // Check if there's a previous entry in the back stack
                    val previousEntry = navController.previousBackStackEntry
                    if (previousEntry != null) {
                        // Navigate to previous screen
                        navController.popBackStack()
                    } else {
                        // No previous screen - hide the detail pane
                        dismissDetailPane()
                    }
                },
                onHostClick = { id ->
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("selected_host_id", id)

                    // Check if there's a previous entry in the back stack
                    val previousEntry = navController.previousBackStackEntry
                    if (previousEntry != null) {
                        // Navigate back to previous screen
                        navController.popBackStack()
                    } else {
                        // No previous screen - hide the detail pane
                        dismissDetailPane()
                    }
                }
            )
        }
    }
}

/**
 * Stateful picker screen that reads every state flow from the model and chooses between a plain
 * title bar at the root and a breadcrumb or search bar. The default model comes from viewModel,
 * which returns the instance the current owner already holds, so the factory and its vault key id
 * take effect only on first creation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposePortForwardingHostSelectorScreen(
    modifier: Modifier = Modifier,
    showFullScreen: Boolean,
    wizardData: PortForwardingWizardData,
    onNavigateBack: () -> Unit = {},
    onHostClick: (Long) -> Unit = {},
    model: PortForwardingHostSelectorScreenViewModel = viewModel(
        factory = PortForwardingHostSelectorScreenViewModel.Factory(wizardData.targetVaultKeyId)
    )
) {
    // Every state here is collected with the lifecycle, so collection pauses while the screen's
    // lifecycle is below started.
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val groupItems by model.groupItems.collectAsStateWithLifecycle()
    val filteredItems by model.filteredItems.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val vaultName by model.vaultName.collectAsStateWithLifecycle()
    val isHasTeam by model.isHasTeam.collectAsStateWithLifecycle()
    // This is the second entry of groupItems, not the first. With [A, B, C] it is B's id, and with
    // fewer than two items it is null, which is then passed to updateList.
    val firstId by remember {
        derivedStateOf { groupItems.getOrNull(1)?.id }
    }
    // These derived values are read when back is pressed rather than captured. The remembered
    // lambda below therefore sees the current list even though its only keys are model and
    // onNavigateBack.
    val hasGroupItems by remember { derivedStateOf { groupItems.isNotEmpty() } }
    // While groups are listed, back reloads the list for the second group item instead of leaving
    val onNavigateBackWithRedirect = remember(model, onNavigateBack) {
        { if (hasGroupItems) model.updateList(firstId) else onNavigateBack() }
    }
    // These three drive the sort sheet, the breadcrumb sheet and the current sort order. The
    // update callbacks below toggle them through the model.
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by model.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val sortingMode by model.hostsSortingMode.collectAsStateWithLifecycle()

    // Opens the breadcrumb sheet. The bar is given a separate lambda that sets the same flag back
    // to false.
    val onShowGroupBreadcrumbs = { model.updateGroupBreadcrumbBottomSheetVisibility(true) }
    val onSearchClick = { model.updateSearchMode(true) }
    val onSearchQueryChange: (TextFieldValue) -> Unit = { query -> model.updateSearchQuery(query) }
    // Clears the query before leaving search mode, so the next search session starts with an empty
    // field.
    val onSearchClose = {
        model.updateSearchQuery(TextFieldValue(""))
        model.updateSearchMode(false)
    }
    // The chosen sort type goes to the model's group sorting setter. The sheet's own visibility is
    // handled by the two callbacks below.
    val onSortTypeSelected: (TermiusSortType) -> Unit = { type -> model.updateSelectGroupSortingMode(type) }
    val onSortClick = { model.updateSortBottomSheetVisibility(true) }
    val onSortDismiss = { model.updateSortBottomSheetVisibility(false) }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (!isSearchMode && groupItems.isEmpty()) {
                // Root-level bar, used only outside search mode while groupItems is empty. Its
                // back arrow calls onNavigateBack directly, and it offers the search and sort
                // actions.
                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.nes_port_forwarding_host_picker_title))
                    },
                    navigationIcon = {
                        IconButton(onClick = { onNavigateBack() }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = onSearchClick) {
                            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                        }
                        SortingActionIconWithSelector(
                            sortingMode,
                            onSortClick,
                            showSortTypeSelector,
                            onSortTypeSelected,
                            onSortDismiss, currentComposer, 0
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = if (showFullScreen) {
                            // The full-screen layout uses the secondary background and other
                            // layouts the primary one. The same choice is repeated for the second
                            // bar and for the content area.
                            ExtendedMaterialTheme.colors.secondaryBackground
                        } else {
                            ExtendedMaterialTheme.colors.primaryBackground
                        }
                    )
                )
            } else {
                // Reached in search mode or whenever groupItems is non-empty. Outside search mode
                // this branch therefore always has at least one group item, which the last() call
                // below relies on, since last() throws on an empty list.
                TopAppBar(
                    title = {
                        if (!isSearchMode) {
                            // Shows the last group item's title. Tapping it opens the breadcrumb
                            // sheet, dismissing hides the sheet, and picking a breadcrumb reloads
                            // the list for that id, which may be null.
                            GroupBreadcrumbsTopBarContent(
                                groupItems.last().title,
                                onShowGroupBreadcrumbs,
                                showGroupBreadcrumbsSelector,
                                false,
                                groupItems,
                                { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
                                { id: Long? -> model.updateList(id) }, currentComposer, 0, 0
                            )
                        }
                    },
                    navigationIcon = {
                        if (!isSearchMode) {
                            // Back here uses the redirect lambda, so while group items exist it
                            // reloads the list for firstId instead of leaving the picker.
                            IconButton(onClick = onNavigateBackWithRedirect) {
                                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    },
                    actions = {
                        if (!isSearchMode) {
                            IconButton(onClick = onSearchClick) {
                                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                            }
                            SortingActionIconWithSelector(
                                sortingMode,
                                onSortClick,
                                showSortTypeSelector,
                                onSortTypeSelected,
                                onSortDismiss, currentComposer, 0
                            )
                        } else {
                            // Search branch. The focus manager is captured here so the close
                            // action can drop keyboard focus.
                            val focusManager = LocalFocusManager.current
                            var isFocused by remember { mutableStateOf(false) }
                            // Each focus change restarts this effect. Gaining focus sets search
                            // mode on again through onSearchClick, and losing focus does nothing.
                            LaunchedEffect(isFocused) {
                                if (isFocused) {
                                    onSearchClick()
                                }
                            }
                            val focusRequester = remember { FocusRequester() }
                            // This flag is remembered only while the search branch is composed,
                            // and leaving search mode drops it. Each new search session therefore
                            // focuses the field on its first layout, while later layouts in the
                            // same session do not pull focus back.
                            var shouldRequestFocus by remember { mutableStateOf(true) }
                            val fieldModifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .padding(start = 4.dp)
                                .onFocusChanged { isFocused = it.isFocused }
                                .onGloballyPositioned {
                                    // Focus the field once, the first time it is laid out
                                    if (shouldRequestFocus) {
                                        focusRequester.requestFocus()
                                        shouldRequestFocus = false
                                    }
                                }
                            val searchHint = stringResource(R.string.search_hosts_and_groups_placeholder)

                            // Arguments are positional: the current query, a true flag, the change
                            // handler, the close action, and a lambda that requests focus on this
                            // field again. The close action resets the query, leaves search mode,
                            // clears focus, and then also sends an empty value through the change
                            // handler.
                            TermiusSearchField(
                                searchQueryFieldValue,
                                true,
                                onSearchQueryChange,
                                {
                                    onSearchClose()
                                    focusManager.clearFocus()
                                    onSearchQueryChange(TextFieldValue())
                                },
                                { focusRequester.requestFocus() },
                                fieldModifier,
                                placeholder = searchHint,
                                singleLine = true
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = if (showFullScreen) {
                            ExtendedMaterialTheme.colors.secondaryBackground
                        } else {
                            ExtendedMaterialTheme.colors.primaryBackground
                        },
                        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
                    )
                )
            }
        }
    ) { innerPaddings ->
        ComposePortForwardingHostSelectorContent(
            isHasTeam = isHasTeam,
            vaultName = vaultName,
            emptyScreenState = emptyScreenState,
            filteredItems = filteredItems,
            showFullScreen = showFullScreen,
            updateList = { id: Long -> model.updateList(id) },
            onSelectHostId = onHostClick,
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxWidth()
                .background(
                    if (showFullScreen) {
                        ExtendedMaterialTheme.colors.secondaryBackground
                    } else {
                        ExtendedMaterialTheme.colors.primaryBackground
                    }
                )
        )
    }
}

/**
 * Stateless body below the bar. It shows an optional vault label row on top, then the grouped list
 * or an empty screen, chosen only from emptyScreenState.
 */
@Composable
fun ComposePortForwardingHostSelectorContent(
    isHasTeam: Boolean,
    vaultName: String?,
    emptyScreenState: VaultAccess,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    showFullScreen: Boolean,
    updateList: (Long) -> Unit,
    onSelectHostId: (id: Long) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The vault label appears only for team accounts with a known vault name. A null name
        // hides the row even for a team.
        if (isHasTeam && vaultName != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                VaultInfoForPickerScreens(vaultName, Modifier, currentComposer, 0, 0)
            }
        }
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // InvisibleAccess is the only case that shows the list. The callback splits taps by
            // item type string.
            if (emptyScreenState is VaultAccess.InvisibleAccess) {
                GroupsAndHostsList(
                    filteredItems,
                    showFullScreen,
                    { itemType: String, id: Long ->
                        if (itemType == "GROUP_ITEM_TYPE") {
                            // Group rows reload the list for that group's id instead of finishing
                            // the picker.
                            updateList(id)
                        } else {
                            // Every item type other than the group type ends up here and is
                            // reported as the selected host id.
                            onSelectHostId(id)
                        }
                    }, Modifier, currentComposer, 0, 0
                )
            } else if (emptyScreenState is VaultAccess.DefaultAccess && emptyScreenState.searchQuery().isNotEmpty()) {
                // DefaultAccess with a non-empty search query shows the no-results state. The
                // query is read from the state object, not from the search field in the bar.
                ChainHostsEmptyState.Content(currentComposer, 0)
            } else {
                // Fallback for every other case, including DefaultAccess with an empty query and
                // any other VaultAccess type. It shows the hosts icon with the picker's empty
                // title and subtitle.
                DefaultEmptyScreen(
                    ImageVector.vectorResource(R.drawable.ic_nav_hosts),
                    stringResource(R.string.nes_port_forwarding_host_picker_empty_title),
                    stringResource(R.string.nes_port_forwarding_host_picker_empty_title_subtitle), currentComposer, 0
                )
            }
        }
    }
}
