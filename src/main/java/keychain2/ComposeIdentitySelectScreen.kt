/*
 * Shows a screen for picking an identity for a given vault key and purpose, and registers it as a
 * navigation destination. The screen composable watches view model flows for search mode, query,
 * sort order, sort selector visibility and empty state, and hosts a fragment that renders the
 * identity list. A selection arrives as a fragment action, is written into the previous back stack
 * entry's saved state together with the purpose, and the screen then pops. The route also forwards
 * an identity id that lands in its own saved state to the entry below, then pops, so a result can
 * pass down two levels.
 */
package keychain2

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.rounded.Search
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
import androidx.compose.runtime.currentComposer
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
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import app.utils.collectAsEffect
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt.DefaultEmptyScreen
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.AddFloatingActionButton
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.DefaultAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.consumeSavedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import keychain.KeychainIdentityPickerFragment
import app.ui.sort.SortingActionIconWithSelectorKt.SortingActionIconWithSelector

/**
 * Top bar, add button and hosted list fragment for choosing an identity. Every state it shows is
 * read from the view model, and the view model gets updates only through the callbacks wired
 * below.
 */
@Composable
fun ComposeIdentitySelectScreen(
    modifier: Modifier = Modifier,
    isInPanel: Boolean,
    navigationSuiteType: NavigationSuiteType,
    targetVaultKeyId: VaultKeyId,
    purpose: SelectPurpose,
    onBack: () -> Unit = {},
    onNavigate: (Any) -> Unit = {},
    onSelectedIdentity: (Long, SelectPurpose) -> Unit,
    model: KeychainScreenViewModel = viewModel(),
) {
    // Runs on each composition of this screen, before fragment actions are collected.
    KeychainScreenViewModel.register(model)
    // Edit and share actions are ignored here. Only a selection produces a result.
    model.fragmentActions.collectAsEffect {
        when (it) {
            is KeychainScreenViewModel.FragmentAction.EditIdentity -> Unit
            is KeychainScreenViewModel.FragmentAction.ShareIdentity -> Unit
            is KeychainScreenViewModel.FragmentAction.IdentitySelected -> {
                // The result is written through the caller's callback before onBack pops. The
                // callback writes to whatever entry is previous at that moment, so popping first
                // would send the result to the wrong entry or to none.
                onSelectedIdentity(it.identityId, purpose)
                onBack()
            }
        }
    }

    // Each flow is collected with lifecycle awareness, and any emission recomposes the top bar or
    // the empty state.
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val selectSortingMode by model.selectIdentitySortingMode.collectAsStateWithLifecycle()
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()


    // The add button opens the identity editor for the same vault key with fromIdentitySelect set.
    // The content slot builds a new argument bundle on each recomposition and reuses one padding
    // modifier for both the fragment and the empty screen.
    Scaffold(
        modifier = modifier,
        topBar = {
            IdentitySelectBaseTopAppBar(
                onBack = onBack,
                isInPanel = isInPanel,
                isSearchMode = isSearchMode,
                onSearchModeOn = { model.updateSearchMode(true) },
                onSortTypeSelectorOn = { model.updateSortTypeSelectorVisibility(true) },
                selectSortingMode = selectSortingMode,
                searchQueryFieldValue = searchQueryFieldValue,
                onSearchQueryChange = { model.updateSearchQuery(it) },
                onSearchModeOff = { model.updateSearchMode(false) },
                showSortTypeSelector = showSortTypeSelector,
                onSortTypeSelected = { model.updateSelectIdentitySortingMode(it)
                    model.sendComposeAction(KeychainScreenViewModel.ComposeAction.SortTypeChanged)
                },
                onSortTypeSelectorOff = { model.updateSortTypeSelectorVisibility(false) },
            )
        },
        floatingActionButton = {
            AddFloatingActionButton(
                onClick = {
                    onNavigate(
                        KeychainNavGraphRoute.EditIdentityRoute(
                            targetVaultKeyId = targetVaultKeyId,
                            fromIdentitySelect = true
                        )
                    )
                }
            )
        },
        content = { innerPaddings ->
            var fragmentModifier = Modifier.padding(innerPaddings)
            val bundle = Bundle()
            bundle.putBoolean("isInPanel", isInPanel)
            bundle.putParcelable("current_vault_key_id", targetVaultKeyId)
            AndroidFragment<KeychainIdentityPickerFragment>(
                modifier = fragmentModifier,
                fragmentState = rememberFragmentState(),
                arguments = bundle,
                onUpdate = {})

            if (emptyScreenState is VaultAccess.DefaultAccess) {
                // Emitted after the fragment and only for DefaultAccess, so other access states
                // show the fragment alone.
                IdentitySelectEmptyScreen(emptyScreenState, fragmentModifier)
            }
        }
    )
}

/**
 * Switches between two bars on isSearchMode. The normal bar has a title, back, search and sort
 * actions. The search bar holds only the search field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IdentitySelectBaseTopAppBar(
    onBack: () -> Unit,
    isInPanel: Boolean,
    isSearchMode: Boolean = false,
    onSearchModeOn: () -> Unit = {},
    onSortTypeSelectorOn: () -> Unit = {},
    selectSortingMode: TermiusSortType,
    searchQueryFieldValue: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchModeOff: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortTypeSelected: (TermiusSortType) -> Unit,
    onSortTypeSelectorOff: () -> Unit,
) {
    if (!isSearchMode) {
        // Choosing a sort type goes through onSortTypeSelected. The screen's lambda for it stores
        // the type and also sends SortTypeChanged to the view model.
        TopAppBar(
            title = {
                Text(text = stringResource(id = R.string.select_identity))
            },
            navigationIcon = {
                IconButton(
                    onClick = onBack,
                ) {
                    // The back and search icons use the theme foreground tint so they stay
                    // readable on either container color.
                    Icon(
                        tint = ExtendedMaterialTheme.colors.foreground,
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            },
            actions = {
                IconButton(
                    onClick = onSearchModeOn,
                ) {
                    // Tapping search only flips the mode. The search bar variant then takes over
                    // and focuses its field.
                    Icon(
                        Icons.Rounded.Search,
                        contentDescription = "Search",
                        tint = ExtendedMaterialTheme.colors.foreground
                    )
                }
                SortingActionIconWithSelector(
                    selectSortingMode,
                    onSortTypeSelectorOn,
                    showSortTypeSelector,
                    onSortTypeSelected,
                    onSortTypeSelectorOff, currentComposer, 0
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (isInPanel) {
                    // A panel uses panelBackground and a full screen uses background, so the bar
                    // matches the surface behind it.
                    ExtendedMaterialTheme.colors.panelBackground
                } else {
                    ExtendedMaterialTheme.colors.background
                }
            )
        )
    } else {
        // Unlike the normal bar, this variant also sets scrolledContainerColor to the
        // surfaceContainer color when content scrolls under it.
        TopAppBar(
            title = {},
            modifier = Modifier,
            navigationIcon = {},
            actions = {
                IdentitySelectTitle(searchQueryFieldValue, onSearchModeOn, onSearchQueryChange, onSearchModeOff)
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (isInPanel) {
                    ExtendedMaterialTheme.colors.panelBackground
                } else {
                    ExtendedMaterialTheme.colors.background
                },
                scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
            )
        )
    }
}

/**
 * Search field for the search-mode bar. It focuses itself once after its first layout, reports
 * focus gains back as search mode on, and fully resets the search when closed.
 */
@Composable
private fun IdentitySelectTitle(
    searchQueryFieldValue: TextFieldValue,
    onSearchModeOn: () -> Unit,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchModeOff: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Focus state is tracked locally so the effect below can react to it.
    var isSearchFieldFocused by remember { mutableStateOf(false) }
    // The effect restarts on every focus change but acts only on gaining focus. Focus loss does
    // not leave search mode; only the close action does that.
    LaunchedEffect(isSearchFieldFocused) {
        if (isSearchFieldFocused) {
            onSearchModeOn()
        }
    }
    // Remembered so the same requester stays attached to the field's modifier across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Remembered flag, so later layouts such as a resize do not pull focus back after the user has
    // moved it elsewhere.
    var shouldRequestFocus by remember { mutableStateOf(true) }

    TermiusSearchField(
        searchQueryFieldValue,
        true,
        onSearchQueryChange,
        {
            // Close leaves search mode, drops focus, then sends an empty TextFieldValue. This
            // clears both the text and the selection, so the list stops being filtered.
            onSearchModeOff()
            focusManager.clearFocus()
            onSearchQueryChange(TextFieldValue())
        },
        { focusRequester.requestFocus() },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .padding(start = 4.dp)
            .onFocusChanged {
                // Also fires when focus is lost, and that sets the flag back to false.
                isSearchFieldFocused = it.isFocused
            }
            .onGloballyPositioned {
                // Focus the field once, after its first layout
                if (shouldRequestFocus) {
                    focusRequester.requestFocus()
                    // Cleared right after the first request, so each mount of this field asks for
                    // focus at most once.
                    shouldRequestFocus = false
                }
            },
        placeholder = stringResource(id = R.string.search_hosts_and_groups_placeholder),
        singleLine = true,
    )

}

/**
 * Picks between two empty states. A DefaultAccess whose search query is not empty shows the
 * no-search-results content. Any other state, including DefaultAccess with a blank query, shows
 * the identity card image with its title and message.
 */
@Composable
fun IdentitySelectEmptyScreen(emptyScreenState: VaultAccess, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        if (emptyScreenState is VaultAccess.DefaultAccess && emptyScreenState.searchQuery().isNotEmpty()) {
            ChainHostsEmptyState.Content(currentComposer, 0)
        } else {
            val identitiesImage = ImageVector.vectorResource(R.drawable.ic_identity_card)
            DefaultEmptyScreen(
                identitiesImage,
                stringResource(id = R.string.nes_select_identity_empty_title),
                stringResource(id = R.string.nes_select_identity_empty_message), currentComposer, 0
            )
        }
    }
}

/**
 * Adds the identity select destination. It decodes the route with its type map and uses
 * dialog-style transitions for exit and pop enter, and default transitions for enter and pop exit.
 */
fun NavGraphBuilder.registerIdentitySelectRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType
) {
    composable<HostsNavGraphRoute.IdentitySelectRoute>(
        typeMap = HostsNavGraphRoute.IdentitySelectRoute.Companion.typeMap(),
        deepLinks = emptyList(),
        enterTransition = { DefaultAnimationSpecs.INSTANCE.enterSpec },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DefaultAnimationSpecs.INSTANCE.exitSpec },
        exitTransition = { DialogAnimationSpecs.exitTransition() }
    ) { entry ->
        val selectIdentityRoute = entry.toRoute<HostsNavGraphRoute.IdentitySelectRoute>()
        // Reads selected_identity_id from this entry's saved state through consumeSavedState. A
        // null result means nothing is waiting.
        val selectedIdentityId = entry.consumeSavedState<Long>("selected_identity_id")
        // Keyed on the id, so the forwarding runs once for each distinct non-null value rather
        // than on every recomposition.
        LaunchedEffect(selectedIdentityId) {
            if (selectedIdentityId != null) {
                // The purpose forwarded is always this route's own purpose. Any purpose stored
                // alongside the id in this entry is not read.
                val target = navController.previousBackStackEntry
                target?.savedStateHandle?.apply {
                    set("selected_identity_id", selectedIdentityId)
                    set("selected_identity_purpose", selectIdentityRoute.purpose)
                }
                // Pops only when an entry exists below, so this screen is never popped off an
                // otherwise empty back stack. When there is no previous entry, nothing is written
                // and nothing is popped.
                if (navController.previousBackStackEntry != null) navController.popBackStack()
            }
        }

        // The screen is shown as a panel only for NavigationRail. Selection writes into the
        // previous entry and leaves popping to the screen's own onBack, and onBack keeps the same
        // guard as the forwarding effect above.
        val content: @Composable (NavigationSuiteType) -> Unit = {
            ComposeIdentitySelectScreen(
                modifier = Modifier
                    .fillMaxSize(),
                isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                navigationSuiteType = navigationSuiteType,
                targetVaultKeyId = selectIdentityRoute.targetVaultKeyId,
                purpose = selectIdentityRoute.purpose,
                onBack = { if (navController.previousBackStackEntry != null) navController.popBackStack() },
                onNavigate = { route -> navController.navigate(route) },
                onSelectedIdentity = { id, purpose ->
                    navController.previousBackStackEntry?.savedStateHandle?.apply {
                        set("selected_identity_id", id)
                        set("selected_identity_purpose", purpose)
                    }
                }
            )
        }
        // The suite type is passed as its string form, and the content lambda is passed as the
        // three-argument function type the call accepts.
        TabletPanelWrapperCall.call(navigationSuiteType.toString(), uncheckedFunction3(content), currentComposer, 0)
    }
}

/** A composable lambda as the Java composables take it; Kotlin's `as` would check its arity as 2. */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedFunction3(content: Any): T = Function3::class.java.cast(content) as T
