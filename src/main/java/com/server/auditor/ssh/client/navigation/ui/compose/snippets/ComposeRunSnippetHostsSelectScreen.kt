/*
 * Builds the screen for picking the hosts a snippet will run on, with its top bars and its route
 * registration. ComposeRunSnippetHostsSelectScreen collects the view model's flows into state and
 * turns user actions into view model calls. It hands that state to a stateless content composable
 * and to one of two top bars: a plain bar at the root level, or a breadcrumb and search bar once a
 * group is open or search is on. When the view model emits a result on onResult, the chosen host
 * ids go to onNavigateToExecute with the target, the session and the close-after-run flag.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.pluralStringResource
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
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt.DefaultEmptyScreen
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndMultiSelectHostsListKt.GroupsAndMultiSelectHostsList
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.vaults.selector.VaultAccess as EmptyScreenState
import app.ssh.ObserveAsEvents
import app.ui.sort.SortingActionIconWithSelectorKt.SortingActionIconWithSelector
import app.theme.ExtendedMaterialTheme
import palette.SwitchThumb
import app.ui.components.ComposeButton
import app.ui.components.VaultInfoForPickerScreensKt.VaultInfoForPickerScreens

/**
 * Stateful entry point. The view model is built by its Factory from targetId, targetVaultKeyId and
 * initialSnippetHostsListIds, so those three values only take effect when the view model is first
 * created for this screen's owner. Every other input is read from the model's flows on each
 * recomposition.
 */
@Composable
fun ComposeRunSnippetHostsSelectScreen(
    modifier: Modifier = Modifier,
    initialSnippetHostsListIds: List<Long>,
    targetVaultKeyId: VaultKeyId,
    targetId: Long,
    session: String?,
    isTablet: Boolean,
    onBack: () -> Unit = {},
    onNavigateToExecute: (List<Long>, Long, String?, Boolean) -> Unit,
    model: ComposeRunSnippetHostsSelectViewModel = viewModel(
        factory = ComposeRunSnippetHostsSelectViewModel.Factory(
            targetId,
            targetVaultKeyId,
            initialSnippetHostsListIds
        )
    )
) {
    // Read in two places: the switch in the bottom panel, and the navigation call made when a
    // result arrives.
    val closeSessionAfterRunning by model.closeSessionAfterRunning.collectAsStateWithLifecycle()
    // Search
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    // Kept as a TextFieldValue rather than a String, so the cursor and selection in the search
    // field come back through the model along with the text.
    val searchQueryFieldValue by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    // Hosts list
    val groupItems by model.groupItems.collectAsStateWithLifecycle()
    val filteredItems by model.filteredItems.collectAsStateWithLifecycle()
    // Decides whether the content area shows the host list or one of the two empty views.
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val vaultName by model.vaultName.collectAsStateWithLifecycle()
    // Together with vaultName, decides whether the vault badge is drawn above the list.
    val isHasTeam by model.isHasTeam.collectAsStateWithLifecycle()
    // The breadcrumb list starts with the current group, so index 1 is its parent
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // An empty breadcrumb list means the screen is at the root. That selects the plain top bar,
    // and back then leaves the screen.
    val isGroupListNotEmpty by remember { derivedStateOf { groupItems.isNotEmpty() } }
    // A value above zero swaps the Set Target button for the restore button.
    val previousSelectedHostsCount by model.previousSelectedHostsCount.collectAsStateWithLifecycle()
    // Sort
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by model.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val hostsSortingMode by model.hostsSortingMode.collectAsStateWithLifecycle()
    // Enables only the Set Target button. The restore button is always enabled.
    val isSetTargetEnable by model.isSetTargetEnable.collectAsStateWithLifecycle()

    // Each emission on onResult carries the selected host ids. They go out together with this
    // screen's targetId and session and the switch's value at the moment of the event.
    ObserveAsEvents(model.onResult) { selectedHosts ->
        onNavigateToExecute(selectedHosts, targetId, session, closeSessionAfterRunning)
    }

    // Back inside a group climbs one level instead of leaving the screen. For example, breadcrumbs
    // [id 7, id 3] give updateList(3). Breadcrumbs [id 7] give updateList(null), because
    // getOrNull(1) finds nothing. onBack runs only when the list is already empty.
    val onNavigateBack = {
        if (isGroupListNotEmpty) {
            model.updateList(parentGroupId)
        } else {
            onBack()
        }
    }
    val onGroupBreadcrumbClick = { model.updateGroupBreadcrumbBottomSheetVisibility(true) }
    val onSearchClick = { model.updateSearchMode(true) }
    val onSearchQueryChange = { query: TextFieldValue -> model.updateSearchQuery(query) }
    // Clears the query before leaving search mode, so the next time search opens it starts empty.
    val onSearchClose = {
        model.updateSearchQuery(TextFieldValue(""))
        model.updateSearchMode(false)
    }
    // The sort callbacks only pass the chosen type and the sheet's visibility to the model. The
    // sheet itself is drawn by the sorting action icon in either top bar.
    val onSortingChanged = { type: TermiusSortType -> model.updateSelectGroupSortingMode(type) }
    val onSortClick = { model.updateSortBottomSheetVisibility(true) }
    val onDismissSortTypeSelector = { model.updateSortBottomSheetVisibility(false) }

    // The top bar and the content both read the same collected state. A change in the model
    // redraws both.
    Scaffold(
        modifier = modifier,
        topBar = {
            RunHostsSelectBaseTopAppBar(
                onBackClick = { onBack() },
                groupItems = groupItems,
                isTablet = isTablet,
                isSearchMode = isSearchMode,
                onSearchClick = onSearchClick,
                onSortClick = onSortClick,
                sortingType = hostsSortingMode,
                searchQuery = searchQueryFieldValue,
                onSearchQueryChange = onSearchQueryChange,
                onSearchClose = onSearchClose,
                onNavigateBack = onNavigateBack,
                onGroupBreadcrumbClick = onGroupBreadcrumbClick,
                showGroupBreadcrumbsSelector = showGroupBreadcrumbsSelector,
                onDismissGroupBreadcrumb = { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
                onUpdateList = { model.updateList(it) },
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector
            )
        }
    ) { innerPaddings ->
        ComposeRunSnippetHostsSelectContent(
            isHasTeam = isHasTeam,
            vaultName = vaultName,
            emptyScreenState = emptyScreenState,
            filteredItems = filteredItems,
            isTablet = isTablet,
            updateList = { model.updateList(it) },
            onSelectHostId = { model.onSelectHostId(it) },
            isSetTargetEnable = isSetTargetEnable,
            previousSelectedHostsCount = previousSelectedHostsCount,
            onSetTargetDefaultsClick = { model.onSetTargetDefaultsClick() },
            onRestoreClick = { model.onRestoreClick() },
            closeSessionAfterRunning = closeSessionAfterRunning,
            updateCloseSessionAfterRunning = { model.updateCloseSessionAfterRunning(it) },
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxWidth()
                .background(
                    if (isTablet) {
                        // Tablet layouts use the theme's alternate background and phones use the
                        // normal one. The top bars choose their colors the same way, so bar and
                        // content match.
                        Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
                    } else {
                        Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
                    }
                )
        )
    }
}

/**
 * Stateless body of the screen. It stacks an optional vault badge, the list or an empty view, and
 * a bottom panel with the close-after-run switch and one action button. Every change goes back
 * through the callbacks, and nothing is stored here.
 */
@Composable
fun ComposeRunSnippetHostsSelectContent(
    isHasTeam: Boolean,
    vaultName: String?,
    emptyScreenState: EmptyScreenState,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    isTablet: Boolean,
    updateList: (Long) -> Unit,
    onSelectHostId: (Long) -> Unit,
    isSetTargetEnable: Boolean,
    previousSelectedHostsCount: Int = 0,
    onSetTargetDefaultsClick: () -> Unit,
    onRestoreClick: () -> Unit = {},
    closeSessionAfterRunning: Boolean,
    updateCloseSessionAfterRunning: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge is drawn only when the account has a team and a vault name is known. A null
        // name hides it even for team accounts.
        if (isHasTeam && vaultName != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                VaultInfoForPickerScreens(vaultName, Modifier, currentComposer, 0, 0)
            }
        }
        // weight(1f, false) lets the list take the space left over without being forced to fill
        // it. The bottom panel therefore stays visible below a long list, and a short list does
        // not stretch.
        Row(modifier = Modifier.weight(1f, false)) {
            // Three cases. InvisibleAccess shows the list. DefaultAccess with a non-empty search
            // query shows the no-results content. Anything else, including DefaultAccess with an
            // empty query, shows the default empty screen.
            if (emptyScreenState is EmptyScreenState.InvisibleAccess) {
                // A single item callback serves both kinds of row. A "GROUP_ITEM_TYPE" row opens
                // that group through updateList, and any other type passes its id to
                // onSelectHostId.
                GroupsAndMultiSelectHostsList(filteredItems, isTablet, { itemType: String, id: Long ->
                    if (itemType == "GROUP_ITEM_TYPE") {
                        updateList(id)
                    } else {
                        onSelectHostId(id)
                    }
                }, Modifier, currentComposer, 0, 0)
            } else if (emptyScreenState is EmptyScreenState.DefaultAccess && emptyScreenState.searchQuery().isNotEmpty()) {
                ChainHostsEmptyState.Content(currentComposer, 0)
            } else {
                DefaultEmptyScreen(
                    ImageVector.vectorResource(R.drawable.ic_nav_hosts),
                    stringResource(R.string.nes_snippet_default_host_picker_empty_title),
                    stringResource(R.string.nes_snippet_default_host_picker_empty_title_subtitle), currentComposer, 0
                )
            }
        }
        // Bottom panel on the surface color. Its height wraps its content, so it only grows as
        // much as the switch row and the button need.
        Column(
            modifier = Modifier
                .background(Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).surface.toULong()))
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // clip comes after padding and before clickable, so the press ripple stays inside the
            // rounded shape and does not spread into the padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { updateCloseSessionAfterRunning(!closeSessionAfterRunning) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.close_after_run),
                    modifier = Modifier.weight(1f),
                    style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body1
                )
                Spacer(Modifier.width(10.dp))
                // The thumb uses the same color in both states, so only the track color shows
                // whether the switch is on.
                Switch(
                    checked = closeSessionAfterRunning,
                    onCheckedChange = { updateCloseSessionAfterRunning(it) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = SwitchThumb,
                        checkedTrackColor = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).accent.toULong()),
                        uncheckedThumbColor = SwitchThumb,
                        uncheckedTrackColor = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).inactiveIconTint.toULong()),
                        uncheckedBorderColor = Color.Transparent
                    )
                )
                Spacer(Modifier.width(10.dp))
            }
            Spacer(Modifier.height(10.dp))
            // Only one button is drawn at a time. A previous selection to restore takes the place
            // of Set Target.
            if (previousSelectedHostsCount > 0) {
                // The label reads the restore_selection string followed by the plural host count
                // in parentheses. For example, a count of 3 picks the plural form for 3 and
                // inserts 3 into it.
                val restoreLabel: @Composable RowScope.() -> Unit = {
                    Text(
                        text = stringResource(R.string.restore_selection) + " (" +
                            pluralStringResource(
                                R.plurals.number_of_hosts,
                                previousSelectedHostsCount,
                                previousSelectedHostsCount
                            ) + ")",
                        style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).button1
                    )
                }
                // ComposeButton is Java: its label goes in as the compiled lambda it takes.
                ComposeButton.accentTermiusButton(
                    { onRestoreClick() },
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
                    true, Function3::class.java.cast(restoreLabel), currentComposer, 0, 0
                )
            } else {
                // Enabled only while isSetTargetEnable is true, unlike the restore button above,
                // which always passes true.
                val setTargetLabel: @Composable RowScope.() -> Unit = { Text(text = "Set Target") }
                ComposeButton.accentTermiusButton(
                    { onSetTargetDefaultsClick() },
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
                    isSetTargetEnable, Function3::class.java.cast(setTargetLabel), currentComposer, 0, 0
                )
            }
        }
    }
}

/**
 * Chooses the top bar. The plain bar appears only when search is off and no group is open. Every
 * other case goes to RunHostsSelectTopAppBar, which only reads groupItems.first() when search is
 * off, and the list is never empty in that case.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RunHostsSelectBaseTopAppBar(
    onBackClick: () -> Unit,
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
    showGroupBreadcrumbsSelector: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    // The title is left empty on purpose at the root, because there is no group name to show.
    if (!isSearchMode && groupItems.isEmpty()) {
        TopAppBar(
            title = {
                Text("")
            },
            navigationIcon = {
                IconButton(onClick = { onBackClick() }) {
                    // Phones get a back arrow and tablets get a close icon. Both call onBackClick.
                    Icon(
                        imageVector = if (!isTablet) Icons.AutoMirrored.Filled.ArrowBack else Icons.Default.Close,
                        contentDescription = "Close"
                    )
                }
            },
            actions = {
                IconButton(onClick = { onSearchClick() }) {
                    // Turns on search mode. The model's flag then moves this composable to the
                    // else branch, which draws the search field.
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
                SortingActionIconWithSelector(
                    sortingType,
                    onSortClick,
                    showSortTypeSelector,
                    onSortingChanged,
                    onDismissSortTypeSelector, currentComposer, 0
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (isTablet) {
                    Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
                } else {
                    Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
                }
            )
        )
    } else {
        // Passes every argument through unchanged. The only thing the base bar decides is which of
        // the two bars to draw.
        RunHostsSelectTopAppBar(
            modifier = Modifier,
            groupItems = groupItems,
            isSearchMode = isSearchMode,
            isTablet = isTablet,
            onSearchClick = onSearchClick,
            onSortClick = onSortClick,
            sortingType = sortingType,
            searchQuery = searchQuery,
            onSearchQueryChange = onSearchQueryChange,
            onSearchClose = onSearchClose,
            onNavigateBack = onNavigateBack,
            onGroupBreadcrumbClick = onGroupBreadcrumbClick,
            showGroupBreadcrumbsSelector = showGroupBreadcrumbsSelector,
            onDismissGroupBreadcrumb = onDismissGroupBreadcrumb,
            onUpdateList = onUpdateList,
            showSortTypeSelector = showSortTypeSelector,
            onSortingChanged = onSortingChanged,
            onDismissSortTypeSelector = onDismissSortTypeSelector
        )
    }
}

/**
 * Bar with two modes. With search off it shows the current group's breadcrumb, a back button,
 * search and sort. With search on, the title and navigation slots are empty and the search field
 * fills the actions slot. With search off it needs a non-empty groupItems, because it reads
 * first().
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RunHostsSelectTopAppBar(
    modifier: Modifier = Modifier,
    groupItems: List<GroupListItem>,
    isSearchMode: Boolean = false,
    isTablet: Boolean,
    onSearchClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    sortingType: TermiusSortType,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigateBack: () -> Unit = {},
    onGroupBreadcrumbClick: () -> Unit = {},
    showGroupBreadcrumbsSelector: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    TopAppBar(
        title = {
            if (!isSearchMode) {
                // The first breadcrumb item gives the title. The whole list and onUpdateList go to
                // the breadcrumb content, which shows its selector while
                // showGroupBreadcrumbsSelector is true.
                GroupBreadcrumbsTopBarContent(
                    groupItems.first().title,
                    onGroupBreadcrumbClick,
                    showGroupBreadcrumbsSelector,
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
                // Goes through onNavigateBack, so back in this bar moves up one group level rather
                // than closing the screen.
                IconButton(onClick = onNavigateBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = {
            if (!isSearchMode) {
                IconButton(onClick = onSearchClick) {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
                // Same sort control as the plain bar, fed by the same state, so the chosen order
                // stays the same when the bar switches.
                SortingActionIconWithSelector(
                    sortingType,
                    onSortClick,
                    showSortTypeSelector,
                    onSortingChanged,
                    onDismissSortTypeSelector, currentComposer, 0
                )
            } else {
                // Kept so the close action can drop the keyboard focus after leaving search mode.
                val focusManager = LocalFocusManager.current
                var isFocused by remember { mutableStateOf(false) }
                // Keyed on isFocused, so the effect restarts every time focus changes. Gaining
                // focus calls onSearchClick, which sets search mode to true again, and losing
                // focus does nothing.
                LaunchedEffect(isFocused) {
                    if (isFocused) {
                        onSearchClick()
                    }
                }
                // Remembered inside the search branch. Leaving search mode discards it together
                // with shouldRequestFocus, so reopening search asks for focus again.
                val focusRequester = remember { FocusRequester() }
                // Focus the search field once it has been laid out
                var shouldRequestFocus by remember { mutableStateOf(true) }
                // Arguments in order: the query, an always-on flag, the change callback, the close
                // action, and a callback that asks for focus again through focusRequester.
                TermiusSearchField(
                    searchQuery,
                    true,
                    onSearchQueryChange,
                    {
                        // Order: the model clears the query and leaves search mode, then focus is
                        // cleared, then an empty value is sent again through onSearchQueryChange.
                        onSearchClose()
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
                            // onGloballyPositioned runs on every layout pass. The flag limits the
                            // focus request to the first one, so later layouts do not take focus
                            // back after the user moves it elsewhere.
                            if (shouldRequestFocus) {
                                focusRequester.requestFocus()
                                shouldRequestFocus = false
                            }
                        },
                    placeholder = stringResource(id = R.string.search_hosts_and_groups_placeholder),
                    singleLine = true
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (isTablet) {
                Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())
            } else {
                Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
            }
        )
    )
}

/**
 * Adds the host-selection destination to the snippets graph. navController, navigationSuiteType
 * and dismissDetailPane are handed on to SelectRunSnippetHostsRouteContent, and this function does
 * not use them itself.
 */
fun NavGraphBuilder.registerSelectRunSnippetHostsRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // typeMap is passed so that toRoute can rebuild any route field whose type needs a custom
    // NavType. Push and pop use the same enter and exit animations.
    composable<SnippetsNavGraphRoute.SelectRunSnippetHostsRoute>(
        typeMap = SnippetsNavGraphRoute.SelectRunSnippetHostsRoute.typeMap,
        enterTransition = { NavigationTransitions.enterTransition() },
        exitTransition = { NavigationTransitions.exitTransition() },
        popEnterTransition = { NavigationTransitions.enterTransition() },
        popExitTransition = { NavigationTransitions.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<SnippetsNavGraphRoute.SelectRunSnippetHostsRoute>()

        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // The first commit's route content: the picked hosts go on to the run screen.
            SelectRunSnippetHostsRouteContent(route, navigationSuiteType, navController, dismissDetailPane)(navigationSuiteType)
        }
    }
}
