package app.snippets2

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import snippets.SnippetsAddEntityActionsKt
import snippets.SnippetsEmptyScreenKt
import snippets.SnippetsScreenTopAppBarKt
import com.server.auditor.ssh.client.navigation.ui.compose.components.ContextActionsState
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.vaults.selector.VaultsSelectorState
import androidx.compose.ui.text.input.TextFieldValue
import app.vaults.selector.VaultAccess

/**
 * The snippets screen: the first commit's `SnippetsFragment` lists the packages and snippets; a
 * package opens in place and back returns to the root; a tapped snippet runs (its routes are
 * navigated to). A long press selects a row, and the top bar then shows the selection's actions
 * (the fragment's context menu: edit, duplicate, move or copy to a vault, delete, select all), whose
 * tap the fragment runs. The add button offers the first commit's add actions: a new package, or a
 * new snippet (in the package shown).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnippetsListScreen(
    onBack: () -> Unit,
    onNavigate: (SnippetsNavGraphRoute) -> Unit = {},
    viewModel: SnippetsScreenViewModel = viewModel(),
) {
    // The fragment below takes the screen's model as it starts (as the first commit's screens attach it).
    SnippetsScreenViewModel.attach(viewModel)
    LaunchedEffect(viewModel) {
        viewModel.fragmentActions.collect { action ->
            when (action) {
                is SnippetsScreenViewModel.FragmentAction.Navigate -> (action.route as? SnippetsNavGraphRoute)?.let(onNavigate)
                is SnippetsScreenViewModel.FragmentAction.OpenPackage -> viewModel.updateCurrentPackage(action.packageId)
                else -> Unit
            }
        }
    }
    val state by viewModel.filteredItems.collectAsStateWithLifecycle()
    val packageName by viewModel.currentPackageName.collectAsStateWithLifecycle()
    val actionMode by viewModel.actionMode.collectAsStateWithLifecycle()
    val selection = actionMode is ActionModeState.ActionMode
    val inPackage = state.packageId != -1L
    var showAddActions by remember { mutableStateOf(false) }
    BackHandler(inPackage && !selection) { viewModel.updateCurrentPackage(-1L) }
    BackHandler(selection) { viewModel.sendComposeAction(SnippetsScreenViewModel.ComposeAction.CloseActionMode) }

    val searchMode by viewModel.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by viewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    val sortingType by viewModel.snippetsScreenSortingMode.collectAsStateWithLifecycle()
    val showSortSelector by viewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    var contextActions by remember { mutableStateOf<ContextActionsState>(ContextActionsState.Hidden) }
    val closeSearch = {
        viewModel.updateSearchMode(false)
        viewModel.updateSearchQuery(TextFieldValue())
    }
    val navigateUp = { if (inPackage) viewModel.updateCurrentPackage(-1L) else onBack() }
    // The overflow hands its options as a list where the bar's type names an Int.
    val showMoreActions: (Any?) -> Unit = { options ->
        @Suppress("UNCHECKED_CAST")
        contextActions = ContextActionsState.Expanded(options as List<OptionsItem>)
    }

    Scaffold(topBar = {
        // The first commit's top bar: out of selection its base bar (the title or the open package's,
        // back, search and sort; the search field while searching), in selection the action mode
        // bar (Edit, and the other actions under More), whose tap the fragment runs.
        @Suppress("UNCHECKED_CAST")
        SnippetsScreenTopAppBarKt.SnippetsScreenTopAppBar(
            NavigationSuiteType.NavigationBar.toString(), Modifier, true, actionMode, showSortSelector, searchMode,
            { viewModel.updateSearchMode(true) }, { viewModel.updateSortTypeSelectorVisibility(true) },
            searchQuery, { value: TextFieldValue -> viewModel.updateSearchQuery(value) }, closeSearch, if (inPackage) packageName else "",
            { viewModel.sendComposeAction(SnippetsScreenViewModel.ComposeAction.CloseActionMode) }, navigateUp, {},
            { id: Int -> viewModel.sendComposeAction(SnippetsScreenViewModel.ComposeAction.ActionModeClick(id)) },
            sortingType, VaultsSelectorState(false, emptyList<Any>()), showMoreActions as (Int) -> Unit, showSortSelector,
            { type: TermiusSortType -> viewModel.updateSnippetsScreenSortingMode(type) },
            { viewModel.updateSortTypeSelectorVisibility(false) },
            contextActions, { contextActions = ContextActionsState.Hidden },
            currentComposer, 0, 0, 0, 0,
        )
    }, floatingActionButton = {
        FloatingActionButton(onClick = { showAddActions = true }) {
            Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.snippet_new))
        }
    }) { padding ->
        AndroidFragment(
            clazz = SnippetsFragment::class.java,
            modifier = Modifier.padding(padding).fillMaxSize(),
            fragmentState = rememberFragmentState(),
            arguments = Bundle.EMPTY,
        )
        // An empty list tells why it is empty (the first commit's empty screen).
        val emptyState by viewModel.emptyScreenState.collectAsStateWithLifecycle()
        if (emptyState !is VaultAccess.InvisibleAccess) {
            SnippetsEmptyScreenKt.SnippetsEmptyScreen(emptyState, Modifier.padding(padding), currentComposer, 0, 0)
        }
        if (showAddActions) {
            // The first commit's add actions: a sheet on a phone's navigation bar layout.
            SnippetsAddEntityActionsKt.SnippetsAddEntityActions(
                NavigationSuiteType.NavigationBar.toString(),
                { showAddActions = false },
                { onNavigate(SnippetsNavGraphRoute.EditPackageRoute(null, VaultKeyId.default, false)) },
                { onNavigate(SnippetsNavGraphRoute.EditSnippetRoute(null, VaultKeyId.default, false, viewModel.currentPackageId)) },
                padding,
                currentComposer,
                0,
            )
        }
    }
}
