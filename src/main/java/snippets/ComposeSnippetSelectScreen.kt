/*
 * Builds a snippet picker screen. A Compose Scaffold supplies a top bar for search, sorting and
 * leaving an opened package, all backed by SnippetsScreenViewModel, and the list itself is a
 * hosted fragment that is given the target vault key id. Actions the fragment emits come back
 * through the view model's fragmentActions flow and are routed to a package change, a navigation
 * or a snippet choice. registerSelectSnippetRoute adds the screen to a navigation graph. It writes
 * a chosen snippet id into the previous back stack entry's saved state under one key, then pops
 * the stack, or dismisses the detail pane when there is nothing to return to.
 */
package snippets

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.AddFloatingActionButton
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.rememberNavigationResult as observeSavedStateValue
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.ssh.ObserveAsEvents as CollectFragmentActions
import app.vaults.selector.VaultAccess
import app.snippets2.SnippetsPickerFragment as SnippetsListFragment
import app.ui.sort.SortingActionIconWithSelectorKt.SortingActionIconWithSelector
import androidx.compose.runtime.currentComposer
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme

/**
 * Picker content without navigation wiring: all state comes from the view model's flows, and every
 * outcome leaves through one of three callbacks. onDismiss closes the screen, onNavigate opens
 * another route and onSelectedSnippet reports the chosen id.
 */
@Composable
internal fun ComposeSnippetSelectScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    targetVaultKeyId: VaultKeyId,
    navigationSuiteType: NavigationSuiteType,
    onDismiss: () -> Unit = {},
    onNavigate: (Any) -> Unit = {},
    onSelectedSnippet: (Long) -> Unit,
    viewModel: SnippetsScreenViewModel = viewModel(),
) {
    // Both calls run on every composition, so the view model is attached and handed the current
    // panel mode each time this screen composes, not only when it first appears.
    SnippetsScreenViewModel.attach(viewModel)
    viewModel.setInPanel(inPanel)

    // Each flow is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the parts of the screen that read it.
    val currentPackage by viewModel.currentPackageName.collectAsStateWithLifecycle()
    val isSearchMode by viewModel.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by viewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    val sortingType by viewModel.snippetsScreenSortingMode.collectAsStateWithLifecycle()
    val showAddEntityActions by viewModel.showAddEntityActions.collectAsStateWithLifecycle()
    val showSortTypeSelector by viewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    // Holds a VaultAccess value; the content slot below uses it to decide whether the empty-screen
    // layer is drawn.
    val snippetsScreenState by viewModel.emptyScreenStateFlow.collectAsStateWithLifecycle()

    // The lambda receives each FragmentAction emitted by the hosted fragment and maps it to a view
    // model update or to one of this screen's callbacks.
    CollectFragmentActions(viewModel.fragmentActions) { action ->
        when (action) {
            is SnippetsScreenViewModel.FragmentAction.OpenPackage -> {
                // The package id goes to the view model; the top bar then shows whatever
                // currentPackageName it exposes.
                viewModel.updateCurrentPackage(action.packageId)
            }
            is SnippetsScreenViewModel.FragmentAction.Navigate -> {
                onNavigate(action.route)
            }
            is SnippetsScreenViewModel.FragmentAction.SelectSnippet -> {
                // Only the id is passed on; writing the result and closing the screen are left to
                // the caller, as done in registerSelectSnippetRoute.
                onSelectedSnippet(action.snippetId)
            }
            is SnippetsScreenViewModel.FragmentAction.Other -> {
                // not handled on this screen
            }
        }
    }

    // The top bar and the floating button only report intents to the view model; the content slot
    // stacks the fragment list, the optional empty-screen layer and the optional add-entity
    // selector, all padded by the Scaffold's insets.
    Scaffold(
        modifier = modifier,
        topBar = {
            SnippetSelectTopAppBar(
                showTitle = true,
                currentPackageName = currentPackage,
                inPanel = inPanel,
                compactSearch = false,
                isSearchMode = isSearchMode,
                onSearchClick = { viewModel.updateSearchMode(true) },
                onSortClick = { viewModel.updateSortTypeSelectorVisibility(true) },
                searchQuery = searchQuery,
                onSearchQueryChange = { value -> viewModel.updateSearchQuery(value) },
                onSearchClose = { viewModel.updateSearchMode(false) },
                onNavigationClick = {
                    // Leave the opened package first, otherwise close the screen
                    if (currentPackage.isNotEmpty()) {
                        // The screen stays open here. For example, with "Deploy" opened, the first
                        // back press sends -1L, and onDismiss can only run once currentPackage
                        // reads as empty.
                        viewModel.updateCurrentPackage(-1L)
                    } else {
                        // Reached only when no package name is shown, so this back press leaves
                        // the picker.
                        onDismiss()
                    }
                },
                sortingType = sortingType,
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = { sortType -> viewModel.updateSnippetsScreenSortingMode(sortType) },
                onDismissSortTypeSelector = { viewModel.updateSortTypeSelectorVisibility(false) },
            )
        },
        floatingActionButton = {
            AddFloatingActionButton {
                // The button does not open the selector itself; it sends AddEntityClicked to the
                // view model, and the selector below appears once showAddEntityActions turns true.
                viewModel.sendComposeAction(SnippetsScreenViewModel.ComposeAction.AddEntityClicked)
            }
        },
    ) { innerPaddings ->
        val bundle = Bundle()
        // The target vault reaches the hosted fragment only through this argument key, so
        // VaultKeyId has to be Parcelable for putParcelable to accept it.
        bundle.putParcelable("current_vault_key_id", targetVaultKeyId)
        // rememberFragmentState keeps the fragment's saved state across recompositions; onUpdate
        // is empty, so nothing is applied to the fragment after it is created with these
        // arguments.
        AndroidFragment<SnippetsListFragment>(
            modifier = Modifier.padding(innerPaddings),
            fragmentState = rememberFragmentState(),
            arguments = bundle,
            onUpdate = {},
        )
        // The empty-screen layer is drawn in the same padded slot as the fragment, so it overlaps
        // the list whenever the state is not InvisibleAccess.
        if (snippetsScreenState !is VaultAccess.InvisibleAccess) {
            SnippetsEmptyScreenKt.SnippetsEmptyScreen(snippetsScreenState, Modifier.padding(innerPaddings), currentComposer, 0, 0)
        }
        if (showAddEntityActions) {
            // The callbacks are, in order: hide the selector, open the package editor, and open
            // the snippet editor.
            SnippetsAddEntityActionsKt.SnippetsAddEntityActions(
                navigationSuiteType.toString(),
                { viewModel.updateAddEntitySelectorVisibility(false) },
                {
                    // id = null passes no existing package, and isFromPicker = true marks the
                    // editor as opened from this picker.
                    onNavigate(
                        SnippetsNavGraphRoute.EditPackageRoute(
                            targetVaultKeyId = targetVaultKeyId,
                            id = null, isFromPicker = true,
                        )
                    )
                },
                {
                    // Same as the package entry, but packageId is null too, so the snippet editor
                    // gets no package.
                    onNavigate(
                        SnippetsNavGraphRoute.EditSnippetRoute(
                            targetVaultKeyId = targetVaultKeyId,
                            id = null, isFromPicker = true, packageId = null,
                        )
                    )
                },
                innerPaddings, currentComposer, 0,
            )
        }
    }
}

/**
 * Chooses its layout from showTitle, compactSearch and isSearchMode. ComposeSnippetSelectScreen
 * always passes showTitle = true and compactSearch = false, so it shows a search icon and a sort
 * icon, or a focused full-width field while searching. With showTitle = false and compactSearch =
 * false, an inline field and a sort icon are always shown, and focusing the field calls
 * onSearchClick. With showTitle = false and compactSearch = true, the search and sort icons appear
 * only outside search mode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnippetSelectTopAppBar(
    showTitle: Boolean,
    currentPackageName: String,
    inPanel: Boolean,
    compactSearch: Boolean = false,
    isSearchMode: Boolean = false,
    onSearchClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigationClick: () -> Unit = {},
    sortingType: TermiusSortType,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    // Inside a panel the bar takes the panel background so it blends with the surrounding panel;
    // otherwise it uses the regular background.
    val containerColor = if (inPanel) {
        ExtendedMaterialTheme.colors.panelBackground
    } else {
        ExtendedMaterialTheme.colors.background
    }
    TopAppBar(
        title = {
            if (!isSearchMode && currentPackageName.isNotEmpty()) {
                // An open package name wins over the generic title, and both are hidden in search
                // mode so the search field has the room.
                Row(
                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Spacing reads 10 dp, then the 20 dp package icon, then 10 dp, the name, and
                    // 5 dp at the end.
                    Spacer(modifier = Modifier.width(10.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_snippet_package),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // Long package names are cut to one line with an ellipsis instead of pushing
                    // the actions aside.
                    Text(
                        text = currentPackageName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ExtendedMaterialTheme.typography.topBarTitle,
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
            } else if (!isSearchMode && showTitle) {
                // Reached only outside search mode with no package open and showTitle set.
                Text(
                    text = stringResource(R.string.select_snippet),
                    style = ExtendedMaterialTheme.typography.topBarTitle,
                )
            }
        },
        navigationIcon = {
            if (showTitle || currentPackageName.isNotEmpty()) {
                // The icon is kept while a package is open even when showTitle is false, so the
                // user can always step back out of a package.
                IconButton(onClick = onNavigationClick) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = {
            if ((showTitle || compactSearch) && isSearchMode) {
                // Both values are remembered only while this branch is composed. Leaving search
                // mode drops them, so the next search entry starts again with requestFocus = true.
                val focusRequester = remember { FocusRequester() }
                var requestFocus by remember { mutableStateOf(true) }
                TermiusSearchField(
                    searchQuery,
                    true,
                    onSearchQueryChange,
                    {
                        // Search mode is closed first, then the query is reset to an empty
                        // TextFieldValue, so the next search starts blank.
                        onSearchClose()
                        onSearchQueryChange(TextFieldValue())
                    },
                    {},
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .padding(start = 4.dp, end = 4.dp)
                        .onGloballyPositioned {
                            // Focus the field once when it first appears
                            if (requestFocus) {
                                // This runs after layout, when the focusRequester modifier is
                                // attached to the field; clearing the flag keeps later layout
                                // passes from pulling focus back.
                                focusRequester.requestFocus()
                                requestFocus = false
                            }
                        },
                    placeholder = stringResource(R.string.search_snippets_items_placeholder),
                    singleLine = true,
                )
            }
            if (!showTitle && !compactSearch) {
                // The focus manager is needed so closing the inline field can drop focus, which
                // the focus-driven search entry below depends on.
                val focusManager = LocalFocusManager.current
                var isFocused by remember { mutableStateOf(false) }
                // The effect restarts each time isFocused changes, but only a change to true calls
                // onSearchClick, so focusing the field enters search mode while losing focus does
                // nothing.
                LaunchedEffect(isFocused) {
                    if (isFocused) {
                        onSearchClick()
                    }
                }
                val focusRequester = remember { FocusRequester() }
                TermiusSearchField(
                    searchQuery,
                    isSearchMode,
                    onSearchQueryChange,
                    {
                        // Clearing focus sets isFocused back to false, so focusing the field again
                        // later calls onSearchClick once more; the query is emptied last.
                        onSearchClose()
                        focusManager.clearFocus()
                        onSearchQueryChange(TextFieldValue())
                    },
                    { focusRequester.requestFocus() },
                    Modifier
                        .widthIn(max = 300.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { isFocused = it.isFocused },
                    placeholder = stringResource(R.string.search_snippets_items_placeholder),
                    singleLine = true,
                )
                // In this layout the sort icon sits beside the always-visible field and stays
                // there in search mode as well.
                SortingActionIconWithSelector(
                    sortingType,
                    onSortClick,
                    showSortTypeSelector,
                    onSortingChanged,
                    onDismissSortTypeSelector, currentComposer, 0,
                )
            } else if (!isSearchMode) {
                // Reached when showTitle or compactSearch is true and search is not active; the
                // search icon only asks to enter search mode.
                IconButton(onClick = onSearchClick) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }
                SortingActionIconWithSelector(
                    sortingType,
                    onSortClick,
                    showSortTypeSelector,
                    onSortingChanged,
                    onDismissSortTypeSelector, currentComposer, 0,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}

/**
 * Registers the picker destination. A chosen id is delivered back under SNIPPET_SELECT_ROUTE_TAG
 * whether it comes from this screen or from a destination opened above it.
 */
fun NavGraphBuilder.registerSelectSnippetRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // typeMap lets toRoute rebuild the route's typed arguments, including targetVaultKeyId; all
    // four transitions use the dialog animation specs.
    composable<SnippetsNavGraphRoute.SelectSnippetRoute>(
        typeMap = SnippetsNavGraphRoute.SelectSnippetRoute.typeMap,
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<SnippetsNavGraphRoute.SelectSnippetRoute>()
        // Reads this entry's own saved state under the tag. A destination above this one can fill
        // it the same way onSelectedSnippet fills the previous entry here.
        val selectedSnippetId = navBackStackEntry.observeSavedStateValue<Long>(SNIPPET_SELECT_ROUTE_TAG)

        // Pass a snippet chosen further down the stack on to the previous destination
        LaunchedEffect(selectedSnippetId) {
            // The value is null until something is written, so the first run of the effect does
            // nothing.
            selectedSnippetId?.let {
                // The id is copied onward before popping, so the destination below receives it
                // just as if it had been picked on this screen.
                navController.previousBackStackEntry?.savedStateHandle?.set(SNIPPET_SELECT_ROUTE_TAG, it)
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    dismissDetailPane()
                }
            }
        }

        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // Panel styling is used only with the NavigationDrawer suite type.
            ComposeSnippetSelectScreen(
                modifier = Modifier.fillMaxSize(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationDrawer,
                targetVaultKeyId = route.targetVaultKeyId,
                navigationSuiteType = navigationSuiteType,
                onDismiss = {
                    if (navController.previousBackStackEntry != null) {
                        // Pops when a destination below exists; otherwise this screen is the
                        // bottom entry, and the detail pane is closed instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigate = { navController.navigate(it) },
                onSelectedSnippet = { snippetId ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(SNIPPET_SELECT_ROUTE_TAG, snippetId)
                    if (navController.previousBackStackEntry != null) {
                        // The id is written before popping, so the destination below already has
                        // it in its saved state when it resumes. With no previous entry, the safe
                        // calls skip the write and only the detail pane is dismissed.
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
 * One key is used both for reading this entry's saved state and for writing the previous entry's,
 * so a destination receiving the result must read this same key.
 */
private const val SNIPPET_SELECT_ROUTE_TAG = "selected_snippet_id"
