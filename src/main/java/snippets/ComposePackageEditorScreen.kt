package snippets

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
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import theme.AppTheme as ExtendedMaterialTheme
import app.utils.collectAsEffect
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreen
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreenArgs
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageEditorScreenViewModel

/**
 * Compose screen for the package editor.
 *
 * @param packageId The ID of the package to edit, or null for creating a new one
 * @param isInPanel Whether the screen is displayed in a detail panel/tablet mode
 * @param fromPicker Whether the screen is opened from a picker
 * @param modifier Modifier for the screen
 * @param onEditingIdChanged Callback when editing item ID changes
 * @param onHasUnsavedChanges Callback when unsaved changes state changes
 * @param onBackClick Callback when back button is clicked
 * @param onPackageSelected Callback when a package is selected (for picker mode)
 * @param viewModel ViewModel for the screen
 */
@Composable
fun ComposePackageEditorScreen(
    packageId: Long? = null,
    isInPanel: Boolean,
    fromPicker: Boolean,
    modifier: Modifier = Modifier,
    onEditingIdChanged: (Long?) -> Unit = { },
    onHasUnsavedChanges: (Boolean) -> Unit = { },
    onBackClick: () -> Unit,
    onPackageSelected: (Long) -> Unit = { },
    viewModel: PackageEditorScreenViewModel = viewModel()
) {
    // Runs on every recomposition because it sits outside any effect, so both attach and
    // setInPanel are called again each time, with attach always first.
    PackageEditorScreenViewModel.attach(viewModel)
    // The panel flag is pushed on each recomposition, so when a layout change flips isInPanel, the
    // view model picks up the new value on the next pass.
    viewModel.setInPanel(isInPanel)
    // Update editing ID when packageId changes
    LaunchedEffect(key1 = packageId) {
        // The effect reruns only when packageId changes. A non-null id such as 5 becomes the Int
        // hash of "package5" widened to Long, so it stays within Int range and may be negative. A
        // null id reports null, which means a new package is being created.
        onEditingIdChanged(packageId?.let { "package$it".hashCode().toLong() })
    }

    // Handle fragment actions
    viewModel.fragmentActions.collectAsEffect { action ->
        when (action) {
            // Dismiss goes through the same onBackClick the top bar uses, so a dismissal from the
            // view model hides the keyboard and either pops or closes the pane exactly like the
            // back icon.
            PackageEditorScreenViewModel.ScreenAction.Dismiss -> onBackClick()
            is PackageEditorScreenViewModel.ScreenAction.PackageSelected -> onPackageSelected(action.id)
        }
    }

    // Lifecycle-aware collection stops while the owner is below STARTED. The value decides whether
    // the save icon is drawn at all.
    val isSaveEnabled by viewModel.isSaveEnabled.collectAsStateWithLifecycle()
    val hasUnsavedChanges by viewModel.hasUnsavedChanges.collectAsStateWithLifecycle()

    // Notify about unsaved changes state
    LaunchedEffect(key1 = hasUnsavedChanges) {
        // Keyed on the value, so the callback fires once on first composition with the initial
        // state and then once per change, not once per recomposition.
        onHasUnsavedChanges(hasUnsavedChanges)
    }

    // A null packageId picks the creation title, and any id, including 0, picks the edition title.
    // The same null check below decides whether the fragment gets an id argument.
    val title = stringResource(
        if (packageId == null) {
            R.string.snippet_package_creation_title
        } else {
            R.string.snippet_package_edition_title
        }
    )

    // The save icon does not write anything itself. It only sends ComposeAction.Save to the view
    // model, while the hosted fragment supplies the editing content.
    Scaffold(
        modifier = modifier,
        topBar = {
            PackageEditorTopAppBar(
                onBackClick = onBackClick,
                onSave = { viewModel.sendComposeAction(PackageEditorScreenViewModel.ComposeAction.Save) },
                isSaveEnabled = isSaveEnabled,
                fromPicker = fromPicker,
                title = title,
                isInPanel = isInPanel
            )
        },
        content = { innerPadding ->
            // Host the fragment inside the scaffold's content padding
            if (packageId == null) {
                // A new package gets an empty Bundle, so the fragment receives no id argument. The
                // caller's modifier is reused here with innerPadding added so the fragment sits
                // below the top bar.
                AndroidFragment<SnippetPackageEditorScreen>(
                    modifier = modifier.padding(innerPadding),
                    arguments = Bundle(),
                    onUpdate = { /* No updates needed */ }
                )
            } else {
                // The generated args builder carries the id, and toBundle converts it into the
                // fragment's arguments.
                val args = SnippetPackageEditorScreenArgs.Builder().setId(packageId).build()
                AndroidFragment<SnippetPackageEditorScreen>(
                    modifier = modifier.padding(innerPadding),
                    arguments = args.toBundle(),
                    onUpdate = { /* No updates needed */ }
                )
            }
        }
    )
}

/**
 * The opt-in is required because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PackageEditorTopAppBar(
    onBackClick: () -> Unit,
    onSave: () -> Unit,
    isSaveEnabled: Boolean,
    fromPicker: Boolean,
    title: String,
    isInPanel: Boolean
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                style = ExtendedMaterialTheme.typography.title
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // Close appears only in panel mode when not opened from a picker. Every other case
                // shows ArrowBack: for example, panel plus picker gives ArrowBack, and a non-panel
                // layout always gives ArrowBack. Both icons share the back content description.
                Icon(
                    imageVector = if (!fromPicker && isInPanel) {
                        Icons.Filled.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            if (isSaveEnabled) {
                // When saving is not enabled the button is removed from the bar entirely rather
                // than shown disabled.
                IconButton(onClick = onSave) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (isInPanel) {
                // The bar takes the panel background in panel mode so it blends with the detail
                // pane, and the regular background otherwise.
                ExtendedMaterialTheme.colors.panelBackground
            } else {
                ExtendedMaterialTheme.colors.background
            }
        )
    )
}

/**
 * Registers the edit-package destination. Only the NavigationDrawer suite type counts as panel
 * mode, and dismissDetailPane is the fallback when this controller has nothing to pop back to.
 */
fun NavGraphBuilder.registerEditPackageRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    onEditingIdChanged: (Long?) -> Unit = { },
    onHasUnsavedChanges: (Boolean) -> Unit = { },
    dismissDetailPane: () -> Unit
) {
    // The typeMap lets toRoute decode the route's argument types. All four transitions use the
    // dialog specs, so pushing and popping animate the same way.
    composable<SnippetsNavGraphRoute.EditPackageRoute>(
        typeMap = SnippetsNavGraphRoute.EditPackageRoute.typeMap,
        enterTransition = { DialogAnimationSpecs.INSTANCE.enterAnimation },
        exitTransition = { DialogAnimationSpecs.INSTANCE.exitAnimation },
        popEnterTransition = { DialogAnimationSpecs.INSTANCE.enterAnimation },
        popExitTransition = { DialogAnimationSpecs.INSTANCE.exitAnimation }
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<SnippetsNavGraphRoute.EditPackageRoute>()
        // The controller is read during composition so the callbacks below can use it later. It
        // may be null, hence the safe calls.
        val keyboardController = LocalSoftwareKeyboardController.current
        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // For example, a NavigationBar or NavigationRail layout gives isInPanel false, while a
            // NavigationDrawer layout gives true.
            ComposePackageEditorScreen(
                packageId = route.id,
                isInPanel = navigationSuiteType == NavigationSuiteType.NavigationDrawer,
                fromPicker = route.isFromPicker,
                modifier = Modifier.fillMaxSize(),
                onEditingIdChanged = onEditingIdChanged,
                onHasUnsavedChanges = onHasUnsavedChanges,
                onBackClick = {
                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        // A previous entry exists, so popping returns to it inside this NavHost.
                        navController.popBackStack()
                    } else {
                        // With no previous entry there is nothing to pop, so the detail pane is
                        // closed instead.
                        dismissDetailPane()
                    }
                },
                onPackageSelected = { packageId ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_package_id", packageId)
                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        // The selected id was written under "selected_package_id" into the
                        // previous entry's saved state before this pop, so that entry can read it
                        // once it is back on top.
                        navController.popBackStack()
                    } else {
                        // Here the safe call above had no entry to write to, so the selected id is
                        // not stored anywhere and the pane is simply closed.
                        dismissDetailPane()
                    }
                }
            )
        }
    }
}
