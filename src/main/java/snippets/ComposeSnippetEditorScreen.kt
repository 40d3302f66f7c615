/*
 * Shows the snippet editor as a Material 3 top bar over the fragment-based `SnippetEditorScreen`,
 * which is hosted through `AndroidFragment`, and registers that screen as a navigation
 * destination. The composable and the fragment talk only through `SnippetEditorScreenViewModel`.
 * The composable sends compose actions such as save clicks and selection results to the view
 * model. It also observes the view model's fragment actions and turns them into navigation
 * callbacks. The route registration reads route arguments and returned selection results, and for
 * back and save it either pops the stack or dismisses the detail pane.
 */
package snippets

import app.di.ServiceContainer as DatabaseProvider
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.rememberNavigationResult
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import theme.AppTheme as ExtendedMaterialTheme
import app.utils.ObserveAsEvents

/**
 * Snippet editor screen: a top app bar over the fragment-based snippet editor.
 */
@Composable
fun ComposeSnippetEditorScreen(
    snippetId: Long? = null,
    snippetCreationSource: String? = null,
    targetVaultKeyId: VaultKeyId,
    packageId: Long?,
    initialScript: String? = null,
    inPanel: Boolean,
    selectedPackageId: Long?,
    selectedDefaultHostsIds: List<Long>?,
    isFromPicker: Boolean,
    showCloseButton: Boolean = false,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSnippetSaved: (Long) -> Unit = {},
    onNavigateToSelectPackage: (VaultKeyId) -> Unit,
    onNavigateToSelectDefaultHosts: (VaultKeyId, List<Long>) -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    viewModel: SnippetEditorScreenViewModel = viewModel { SnippetEditorScreenViewModel(initialScript) },
) {
    // Runs on every recomposition, before the fragment below is created, so the view model in use
    // is registered as the shared active instance and its panel flag is refreshed each time.
    SnippetEditorScreenViewModel.setActiveInstance(viewModel)
    viewModel.setInPanel(inPanel)

    val hasUnsavedChanges by viewModel.hasUnsavedChanges.collectAsStateWithLifecycle()

    // Keyed on the value, so the callback fires on first composition and again only when the
    // unsaved-changes flag actually flips.
    LaunchedEffect(hasUnsavedChanges) {
        onHasUnsavedChanges(hasUnsavedChanges)
    }

    // `String.hashCode()` returns an `Int`, so the widened `Long` always lies in the `Int` range.
    // For example, id 5 hashes the text "snippet5". The effect runs again only when `snippetId`
    // changes.
    LaunchedEffect(snippetId) {
        // Editing id is derived from the local snippet id; null for a new snippet
        onEditingIdChanged(snippetId?.let { "snippet$it".hashCode().toLong() })
    }

    // Each fragment action is consumed as a one-shot event and mapped to the matching callback.
    // `NavigateBack` reuses `onBackClick`, so it follows the same pop-or-dismiss path as the
    // toolbar button.
    viewModel.fragmentActions.ObserveAsEvents {
        when (it) {
            SnippetEditorScreenViewModel.FragmentAction.NavigateBack -> onBackClick()
            is SnippetEditorScreenViewModel.FragmentAction.NavigateToSelectPackage ->
                onNavigateToSelectPackage(it.vaultKeyId)
            is SnippetEditorScreenViewModel.FragmentAction.SnippetSaved -> onSnippetSaved(it.snippetId)
            is SnippetEditorScreenViewModel.FragmentAction.NavigateToSelectDefaultHosts ->
                onNavigateToSelectDefaultHosts(it.vaultKeyId, it.hostsIds)
        }
    }

    // Saving is not done here; the click only becomes a `SaveClicked` compose action on the view
    // model.
    val onSaveClick = {
        viewModel.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.SaveClicked)
    }

    // Forward results returned from the select package screen
    LaunchedEffect(selectedPackageId) {
        // A null value means no package result has arrived. Because the effect is keyed on the id,
        // an equal id does not restart it unless the value changes in between.
        if (selectedPackageId != null) {
            viewModel.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.PackageSelected(selectedPackageId))
        }
    }

    // Forward results returned from the select default hosts screen
    LaunchedEffect(selectedDefaultHostsIds) {
        // The list is compared by equality as the effect key, so an identical list of host ids is
        // not forwarded twice in a row.
        if (selectedDefaultHostsIds != null) {
            viewModel.sendComposeAction(
                SnippetEditorScreenViewModel.ComposeAction.DefaultHostsSelected(selectedDefaultHostsIds)
            )
        }
    }

    // This flag decides whether the check action is shown at all in the top bar.
    val isSaveEnabled by viewModel.isSaveEnabled.collectAsStateWithLifecycle()
    // A null `snippetId` selects the "new" title, and any id selects the "edit" title, matching
    // the two fragment branches below.
    val title = stringResource(if (snippetId == null) R.string.snippet_new else R.string.snippet_edit)

    Scaffold(
        modifier = modifier,
        topBar = {
            SnippetEditorTopAppBar(
                onBackClick,
                onSaveClick,
                isSaveEnabled,
                isFromPicker,
                showCloseButton,
                title,
                inPanel,
            )
        },
    ) { innerPaddings ->
        if (snippetId == null) {
            // Arguments for a new snippet use `-1L` to stand for "no package". The creation source
            // key is written only when a source is given. The key strings must match the ones the
            // fragment reads.
            val bundle = Bundle().apply {
                putBoolean("bundle_vault_should_be_locked", isFromPicker)
                putLong("bundle_package_id_key", packageId ?: -1L)
                putParcelable("bundle_vault_key_id_to_be_locked", targetVaultKeyId)
                if (snippetCreationSource != null) {
                    putString("bundle_snippet_creation_source", snippetCreationSource)
                }
            }
            // Both branches host the same fragment class and differ only in the arguments bundle.
            // The Scaffold's inner padding keeps the fragment below the top bar.
            AndroidFragment<SnippetEditorScreen>(
                modifier = Modifier.padding(innerPaddings).fillMaxSize(),
                arguments = bundle,
            )
        } else {
            // The stored snippet is read by its local id during composition and handed to the
            // fragment as a parcelable under the snippet key. No creation source is passed on this
            // editing path.
            val snippet = DatabaseProvider.getInstance().getSnippetDBAdapter().getItemByLocalId(snippetId)
            val bundle = Bundle().apply {
                putParcelable("bundle_snippet_key", snippet)
                putLong("bundle_package_id_key", packageId ?: -1L)
                putBoolean("bundle_vault_should_be_locked", isFromPicker)
                putParcelable("bundle_vault_key_id_to_be_locked", targetVaultKeyId)
            }
            AndroidFragment<SnippetEditorScreen>(
                modifier = Modifier.padding(innerPaddings).fillMaxSize(),
                arguments = bundle,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SnippetEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isSaveEnabled: Boolean,
    isFromPicker: Boolean,
    showCloseButton: Boolean,
    title: String,
    inPanel: Boolean,
) {
    // The bar matches the panel background when shown in a panel and the normal background
    // otherwise.
    val containerColor = if (inPanel) {
        ExtendedMaterialTheme.colors.panelBackground
    } else {
        ExtendedMaterialTheme.colors.background
    }
    TopAppBar(
        title = {
            Text(
                text = title,
                style = ExtendedMaterialTheme.typography.title,
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // Arrow when no close button is forced and the screen is either opened from the
                // picker or not in a panel. Example: inPanel = true and isFromPicker = false gives
                // Close, while inPanel = false gives Arrow unless showCloseButton is set. Both
                // icons call the same `onBackClick`.
                Icon(
                    imageVector = if (!showCloseButton && (isFromPicker || !inPanel)) {
                        Icons.AutoMirrored.Filled.ArrowBack
                    } else {
                        Icons.Filled.Close
                    },
                    contentDescription = stringResource(R.string.content_description_back),
                )
            }
        },
        actions = {
            if (isSaveEnabled) {
                // The check button exists only while saving is enabled and carries no content
                // description.
                IconButton(onClick = { onSaveClick() }) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}

/**
 * Registers the snippet editor destination in the navigation graph.
 */
fun NavGraphBuilder.registerEditSnippetRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onEditingIdChanged: (Long?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    dismissDetailPane: () -> Unit,
) {
    // The type map lets the route's custom argument types, such as the vault key id, be restored
    // by `toRoute`. All four transitions use the dialog animation specs, so entering and popping
    // look alike.
    composable<SnippetsNavGraphRoute.EditSnippetRoute>(
        typeMap = SnippetsNavGraphRoute.EditSnippetRoute.typeMap(),
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<SnippetsNavGraphRoute.EditSnippetRoute>()
        // Captured here so every exit path and every navigation to a selection screen can hide the
        // keyboard first.
        val keyboardController = LocalSoftwareKeyboardController.current

        // The selection screens return their results under these string keys. Each value stays
        // null until a result arrives and is then forwarded to the view model by the effects in
        // the screen.
        val selectedPackageId = navBackStackEntry.rememberNavigationResult<Long?>("selected_package_id")
        val selectedDefaultHostsIds =
            navBackStackEntry.rememberNavigationResult<List<Long>?>("selected_default_hosts_ids")

        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // Panel mode is tied to the navigation drawer suite type. `initialScript`,
            // `snippetCreationSource` and `showCloseButton` keep their defaults on this route.
            ComposeSnippetEditorScreen(
                snippetId = route.id,
                targetVaultKeyId = route.targetVaultKeyId,
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationDrawer,
                isFromPicker = route.isFromPicker,
                modifier = Modifier.fillMaxSize(),
                packageId = route.packageId,
                selectedPackageId = selectedPackageId,
                selectedDefaultHostsIds = selectedDefaultHostsIds,
                onBackClick = {
                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        // A previous entry exists, so going back is a normal pop.
                        navController.popBackStack()
                    } else {
                        // With no previous entry this destination is the root of its stack, so the
                        // containing detail pane is closed instead.
                        dismissDetailPane()
                    }
                },
                onSnippetSaved = { snippetId ->
                    // Hand the saved snippet id back to the previous destination
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_snippet_id", snippetId)
                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        // The id is written before popping, while `previousBackStackEntry` still
                        // refers to the receiving destination. With no previous entry the id has
                        // nowhere to go and only the pane is dismissed.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigateToSelectPackage = { vaultKeyId ->
                    keyboardController?.hide()
                    navController.navigate(
                        SnippetsNavGraphRoute.SelectPackageRoute(vaultKeyId, route.isFromPicker)
                    )
                },
                onNavigateToSelectDefaultHosts = { targetVaultKeyId, initialHostsIds ->
                    keyboardController?.hide()
                    navController.navigate(
                        SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute(targetVaultKeyId, initialHostsIds)
                    )
                },
                onEditingIdChanged = onEditingIdChanged,
                onHasUnsavedChanges = onHasUnsavedChanges,
            )
        }
    }
}
