/*
 * Shows the port forwarding rules screen as an adaptive list-detail layout, tying three
 * activity-scoped view models to a stateless content composable. The list pane hosts the rule list
 * fragment under a top bar and an add button, with empty or no-access screens drawn over it. The
 * detail pane hosts a navigation graph of rule and host editors, keyed by the navigator's current
 * content key. Fragment events, vault selector changes and team invites flow into the port
 * forwarding view model as actions. Opening a detail goes through an unsaved-changes check, which
 * can park the target id in a discard dialog until the user confirms.
 */
package portforwarding

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.material3.adaptive.layout.rememberPaneExpansionState
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.NavigableListDetailPaneScaffold
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.AddFloatingActionButton
import com.server.auditor.ssh.client.navigation.ui.compose.calculatePaneScaffoldDirective
import com.server.auditor.ssh.client.navigation.ui.compose.components.ContextActionsState
import com.server.auditor.ssh.client.navigation.ui.compose.components.ListPaneTopAppBar
import com.server.auditor.ssh.client.navigation.ui.compose.components.navHostContent
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.ssh.ObserveAsEvents
import app.utils.ObserveAsEvents as CollectEvents
import app.portforwarding.ui.PortForwardingFragment as PortForwardingListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import snippets.DiscardUnsavedChangesDialogKt.DiscardUnsavedChangesDialog
import snippets.DiscardUnsavedChangesDialogState
import ui.vaults.presentation.NoAccessToTeamVaultEmptyScreenKt.NoAccessToTeamVaultEmptyScreen
import portforwarding.PortForwardingScreensKt.PortForwardingEmptyScreen
import app.vaults.selector.VaultAccess
import app.vaults.selector.VaultsSelectorState

/**
 * Entry composable that collects view model state and hands it, with callbacks, to
 * PortForwardingScreenContent. Each default view model is taken from the current activity's
 * ViewModelStore, so it is the same instance that other composables get when they ask that owner
 * for the same class. The cast fails with an exception if the activity is not a
 * ViewModelStoreOwner. When the detail pane opens, the navigation bar is hidden through
 * onUpdateNavBarMustBeHidden, and it is shown again when the pane closes.
 */
@OptIn(markerClass = [ExperimentalMaterial3AdaptiveApi::class])
@Composable
fun ComposePortForwardingScreen(
    showSwipeRefresh: Boolean,
    onNavigateBack: () -> Unit = {},
    navigationBarHeight: Float,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    model: PortForwardingScreenViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner
    ),
    homeViewModel: HomeScreenViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner
    ),
    dirtyCheckViewModel: DirtyCheckViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner
    )
) {
    // This call sits in the composable body, so it runs on every recomposition of this function,
    // not only the first.
    PortForwardingScreenViewModel.register(model)
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(windowAdaptiveInfo)
    val paneExpansionState = rememberPaneExpansionState()
    // The scaffold directive is recalculated on each recomposition from the window size, the
    // navigation suite type, the bar height and the shared pane expansion state. The same
    // paneExpansionState object is later given to the scaffold itself, so the directive and the
    // drag handle work from one state.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculatePaneScaffoldDirective(
            adaptiveInfo = windowAdaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            navigationBarHeight = navigationBarHeight,
            density = density,
            paneExpansionState = paneExpansionState
        )
    )
    // Reads through this delegate return the holder's current value at the moment of access. The
    // check inside the launched coroutine therefore sees the dirty state when the coroutine runs,
    // not when this line composed.
    val discardChangesHandler by dirtyCheckViewModel.dirtyCheckHolder.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Events from the list fragment arrive here. OpenDetail carries the id of the rule to show,
    // and UpdateActionMode carries the fragment's selection mode for the top bar.
    model.fragmentActions.CollectEvents { action ->
        when (action) {
            is PortForwardingScreenViewModel.FragmentAction.OpenDetail -> {
                // Main.immediate runs the block without re-posting when the caller is already on
                // the main thread, so the dirty check and navigation happen straight after the
                // event.
                coroutineScope.launch(Dispatchers.Main.immediate) {
                    // With unsaved edits, the target id is stored in the dialog state instead of
                    // navigating. The confirm path of DiscardUnsavedChangesDialog below performs
                    // the navigation later.
                    if (discardChangesHandler.hasUnsavedChanges) {
                        model.showDiscardChangesDialog(action.id)
                    } else {
                        navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, action.id)
                    }
                }
            }

            is PortForwardingScreenViewModel.FragmentAction.UpdateActionMode ->
                model.updateActionMode(action.actionMode)
        }
    }

    val discardChangesDialog by model.discardChangesDialog.collectAsStateWithLifecycle()
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val vaultsSelectorState by homeViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    // An invite request raised by the home view model is turned into this screen's own
    // InviteTeamMember action, so the port forwarding model handles it.
    ObserveAsEvents(homeViewModel.showInviteTeamMember) {
        model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.InviteTeamMember)
    }

    // Keyed on the selector state, so this runs on first composition and again whenever the state
    // changes by equality. The model learns the new vault mode before the Refresh action, so the
    // refresh uses the new vault.
    LaunchedEffect(vaultsSelectorState) {
        model.onVaultsModeUpdated(vaultsSelectorState)
        model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.Refresh)
    }

    val actionMode by model.actionMode.collectAsStateWithLifecycle()
    val sortingMode by model.portForwardingSortingMode.collectAsStateWithLifecycle()
    val showContextActions by model.showContextActions.collectAsStateWithLifecycle()
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    // ListDetailPaneScaffoldRole.Detail maps to the Primary role, so this is true only while a
    // detail destination is current. A null destination counts as closed.
    val isDetailPaneOpen = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary

    // The navigation bar stays hidden while the detail pane is the current destination.
    LaunchedEffect(isDetailPaneOpen) {
        // This also runs on first composition. With no detail open, the bar is shown and any
        // leftover editing state is cleared. Leaving the detail pane by any route also resets
        // editing.
        if (!isDetailPaneOpen) {
            onUpdateNavBarMustBeHidden(false)
            model.resetEditing()
        } else {
            onUpdateNavBarMustBeHidden(true)
        }
    }

    // Passed down to the edit rule route so that saving or deleting a rule refreshes the list.
    val onDataChanged: () -> Unit = {
        model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.Refresh)
    }
    val isFabVisible by model.isFabVisible.collectAsStateWithLifecycle()

    // The dialog is part of the composition only while the state is Visible. Dismissing it through
    // the model removes it on the next recomposition.
    if (discardChangesDialog is DiscardUnsavedChangesDialogState.Visible) {
        // Remembered without a key, so the destination is fixed when the dialog first appears.
        // Later changes to pendingDestination are ignored while it stays visible, and the value is
        // taken fresh the next time it appears.
        val pendingDestination by remember {
            mutableStateOf((discardChangesDialog as DiscardUnsavedChangesDialogState.Visible).pendingDestination)
        }
        // The first callback only closes the dialog and keeps the current edit. The second
        // discards the edit and continues to the parked destination.
        DiscardUnsavedChangesDialog(
            { model.dismissDiscardChangesDialog() },
            {
                // The dialog is closed and the editing state cleared before navigation is
                // launched. navigateTo is a suspend call, so it needs the coroutine.
                model.dismissDiscardChangesDialog()
                model.resetEditing()
                coroutineScope.launch {
                    navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, pendingDestination)
                }
            }, currentComposer, 0
        )
    }

    // Composition locals can be read only during composition. They are captured here so the
    // dismissDetailPane lambda can use them later from a coroutine.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    PortForwardingScreenContent(
        onDataChanged = onDataChanged,
        onEditingIdChanged = { model.updateEditingId(it) },
        navigator = navigator,
        isFabVisible = isFabVisible,
        navigationSuiteType = navigationSuiteType,
        showSwipeRefresh = showSwipeRefresh,
        onNavigateBack = onNavigateBack,
        topBarMode = actionMode,
        isDetailPaneOpen = isDetailPaneOpen,
        isSearchMode = isSearchMode,
        searchQuery = searchQuery,
        onSearchQueryChange = { query -> model.updateSearchQuery(query) },
        onSearchClicked = { model.updateSearchMode(true) },
        onSearchClose = {
            model.updateSearchQuery(TextFieldValue(""))
            model.updateSearchMode(false)
        },
        onTitleClick = { homeViewModel.onVaultsButtonClick() },
        onActionModeClick = {
            model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.ActionModeClick(it))
        },
        onActionModeClose = { model.dismissActionMode() },
        onShowMoreContextActionsClick = { model.updateShowContextActions(true, it) },
        showContextActions = showContextActions,
        onDismissContextActionsMenu = { model.updateShowContextActions(false) },
        onAddNewRuleClick = {
            model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.AddNewRule)
        },
        onSortClicked = { model.updateSortTypeSelectorVisibility(true) },
        onDismissSortTypeSelector = { model.updateSortTypeSelectorVisibility(false) },
        isSortTypeSelectorVisible = showSortTypeSelector,
        onSortingChanged = { type ->
            model.updatePortForwardingSortingMode(type)
            model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.Refresh)
        },
        currentSortType = sortingMode,
        vaultsSelectorState = vaultsSelectorState,
        dismissDetailPane = {
            coroutineScope.launch {
                // Focus is cleared and the keyboard hidden before navigating back, so an editor's
                // text field does not leave the keyboard open over the list. The controller may be
                // null, hence the safe call.
                focusManager.clearFocus()
                keyboardController?.hide()
                navigator.navigateBack()
            }
        },
        expansionState = paneExpansionState,
        emptyScreenState = emptyScreenState,
        onBackToPersonalVaultClick = { model.onBackToPersonalVaultClick() }
    )
}

/**
 * Stateless layout that places the list and detail panes in a navigable list-detail scaffold
 * driven by the caller's navigator. PopLatest makes system back pop the most recent destination.
 * All state arrives as parameters, and every user action goes out through the callbacks.
 */
@OptIn(markerClass = [ExperimentalMaterial3AdaptiveApi::class])
@Composable
fun PortForwardingScreenContent(
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    navigator: ThreePaneScaffoldNavigator<Any>,
    modifier: Modifier = Modifier,
    isFabVisible: Boolean,
    navigationSuiteType: NavigationSuiteType,
    showSwipeRefresh: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: ActionModeState,
    isDetailPaneOpen: Boolean,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onAddNewRuleClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    dismissDetailPane: () -> Unit,
    expansionState: PaneExpansionState,
    emptyScreenState: VaultAccess,
    onBackToPersonalVaultClick: () -> Unit
) {
    // The detail pane gets the current destination's contentKey. That is the value given to
    // navigateTo, such as a rule id from OpenDetail, or null when no detail has been opened.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            PortForwardingListPaneContent(
                Modifier,
                isFabVisible,
                navigationSuiteType,
                showSwipeRefresh,
                onNavigateBack,
                topBarMode,
                isDetailPaneOpen,
                isSearchMode,
                searchQuery,
                onSearchQueryChange,
                onSearchClicked,
                onSearchClose,
                onTitleClick,
                onActionModeClick,
                onActionModeClose,
                onShowMoreContextActionsClick,
                showContextActions,
                onDismissContextActionsMenu,
                onAddNewRuleClick,
                onSortClicked,
                onDismissSortTypeSelector,
                isSortTypeSelectorVisible,
                onSortingChanged,
                currentSortType,
                vaultsSelectorState,
                emptyScreenState,
                onBackToPersonalVaultClick
            )
        },
        detailPane = {
            PortForwardingDetailPane(
                onDataChanged,
                onEditingIdChanged,
                navigator.currentDestination?.contentKey,
                navigationSuiteType,
                dismissDetailPane
            )
        },
        modifier = modifier,
        defaultBackBehavior = BackNavigationBehavior.PopLatest,
        paneExpansionState = expansionState
    )
}

/**
 * List pane: a Scaffold with the shared top app bar, an add button and the rule list fragment as
 * its body. The body may be covered by an empty-search or no-access screen, chosen by
 * emptyScreenState.
 */
@Composable
fun PortForwardingListPaneContent(
    modifier: Modifier = Modifier,
    isFabVisible: Boolean,
    navigationSuiteType: NavigationSuiteType,
    showSwipeRefresh: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: ActionModeState,
    isDetailPaneOpen: Boolean,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onAddNewRuleClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    emptyScreenState: VaultAccess,
    onBackToPersonalVaultClick: () -> Unit
) {
    val density = LocalDensity.current
    // The IME bottom inset usually includes the system navigation bar area, so that inset is
    // subtracted to get the keyboard's own height. The app's bottom bar height is also subtracted.
    val firstInset = with(density) { WindowInsets.ime.getBottom(this).toDp() }
    // Example: IME 300dp, system bar 48dp and a NavigationBar suite give max(0, 300 − 48 − 80) =
    // 172dp of bottom padding. With the keyboard hidden the IME inset is 0, the result is negative
    // and it is clamped to 0dp.
    val secondInset = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
    // Space taken by a bottom navigation bar is subtracted from the bottom padding.
    val navigationBarPadding = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp
    // The extra 15dp top padding applies only when a navigation rail is shown. In the other suite
    // types the list starts at the top edge.
    Scaffold(
        modifier = modifier.padding(
            top = if (navigationSuiteType == NavigationSuiteType.NavigationRail) 15.dp else 0.dp,
            bottom = max(0.dp, firstInset - secondInset - navigationBarPadding)
        ),
        topBar = {
            ListPaneTopAppBar(
                stringResource(R.string.vaults_navigation_port_forwarding_short),
                showSwipeRefresh,
                topBarMode,
                isDetailPaneOpen,
                stringResource(R.string.search_pf_rules_items_placeholder),
                isSearchMode,
                onSearchClicked,
                onSortClicked,
                searchQuery,
                onSearchQueryChange,
                onSearchClose,
                onActionModeClose,
                onNavigateBack,
                onTitleClick,
                onActionModeClick,
                currentSortType,
                vaultsSelectorState,
                onShowMoreContextActionsClick,
                isSortTypeSelectorVisible = isSortTypeSelectorVisible,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
                showContextActions = showContextActions,
                onDismissContextActionsMenu = onDismissContextActionsMenu
            )
        },
        floatingActionButton = {
            if (!isDetailPaneOpen && isFabVisible) {
                // The add button is hidden while a detail destination is open, and also whenever
                // the model reports it as not visible.
                AddFloatingActionButton(onClick = onAddNewRuleClick)
            }
        }
    ) { innerPaddings ->
        AndroidFragment<PortForwardingListFragment>(modifier = Modifier.padding(innerPaddings))
        // The empty and no-access screens are drawn over the same content area as the fragment
        // list, using the same padding. For InvisibleAccess, only the list is shown.
        when (emptyScreenState) {
            is VaultAccess.InvisibleAccess -> Unit
            is VaultAccess.Search -> PortForwardingEmptyScreen(emptyScreenState, Modifier.padding(innerPaddings), currentComposer, 0, 0)
            is VaultAccess.NoTeamVaultAccess -> NoAccessToTeamVaultEmptyScreen(
                onBackToPersonalVaultClick,
                Modifier.padding(innerPaddings), currentComposer, 0, 0
            )
        }
    }
}

/**
 * Detail pane: a navigation host keyed by contentKey, with the editor routes registered inside.
 * Every route gets dismissDetailPane, so any nested editor can close the whole detail pane. That
 * path clears focus and the keyboard, then navigates the outer scaffold back.
 */
@OptIn(markerClass = [ExperimentalMaterial3AdaptiveApi::class])
@Composable
fun ThreePaneScaffoldPaneScope.PortForwardingDetailPane(
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // Only the edit rule route receives onEditingIdChanged and onDataChanged. It is therefore the
    // only screen here that reports the edited id to the model or asks the list to refresh.
    navHostContent(contentKey) { navController ->
        registerEditRuleRoute(
            navController,
            onEditingIdChanged,
            navigationSuiteType,
            onDataChanged,
            dismissDetailPane
        )
        // The remaining destinations get only the nav controller, the suite type and the dismiss
        // callback. They are reached by navigating from within this graph, not from the list.
        registerIntermediateHostSelectorRoute(navController, navigationSuiteType, dismissDetailPane)
        ruleTypeSelectionDestination(navController, navigationSuiteType, dismissDetailPane)
        bindAddressEditorDestination(navController, navigationSuiteType, dismissDetailPane)
        localPortEditorDestination(navController, navigationSuiteType, dismissDetailPane)
        destinationHostEditorDestination(navController, navigationSuiteType, dismissDetailPane)
        destinationPortEditorDestination(navController, navigationSuiteType, dismissDetailPane)
        labelEditorDestination(navController, navigationSuiteType, dismissDetailPane)
        hostCreationDestination(navController, navigationSuiteType, dismissDetailPane)
        groupSelectionDestination(navController, navigationSuiteType, dismissDetailPane)
        identitySelectionDestination(navController, navigationSuiteType, dismissDetailPane)
        hostEditorDestination(navController, navigationSuiteType, dismissDetailPane)
    }
}
