/*
 * Registers a navigation destination for picking a package for a target vault key, and hosts a
 * PackageSelector fragment inside a Compose Scaffold with a back-arrow top bar. A picked package
 * id reaches the caller in one of two ways: a PackageSelected event from the view model calls
 * onSelect, or a non-null value read from this entry's saved state triggers a LaunchedEffect. Both
 * paths write the id into the previous back stack entry's saved state under "selected_package_id"
 * and then close the screen. Closing pops the back stack when a previous entry exists; otherwise
 * it calls dismissDetailPane. The inPanel flag is true only for a NavigationDrawer suite, and it
 * sets the top bar color and is passed to the view model.
 */
package snippets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import theme.AppTheme as ExtendedMaterialTheme
import app.utils.collectAsEffect
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.PackageSelector
import com.server.auditor.ssh.client.navigation.PackageSelectorArgs
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.savedState as consumeSavedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageSelectScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

public fun NavGraphBuilder.registerSelectPackageRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    composable<SnippetsNavGraphRoute.SelectPackageRoute>(
        typeMap = SnippetsNavGraphRoute.SelectPackageRoute.typeMap,
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() },
    ) { backStackEntry ->
        val args = backStackEntry.toRoute<SnippetsNavGraphRoute.SelectPackageRoute>()
        // A non-null value means a package id was already stored under this key for this entry,
        // and it is forwarded just as onSelect forwards one.
        val result: Long? = backStackEntry.consumeSavedState("selected_package_id")

        // Keyed on result, so the effect restarts only when the value read changes. A null result
        // does nothing.
        LaunchedEffect(result) {
            if (result != null) {
                // The write must come before popBackStack, because after the pop
                // previousBackStackEntry no longer names the caller. With no previous entry, the
                // safe call skips the write, so no id is handed back.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "selected_package_id",
                    result,
                )

                // The same pop-or-dismiss choice is repeated in onDismiss and onSelect below, so
                // the three must stay in step.
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    dismissDetailPane()
                }
            }
        }

        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            ComposePackageSelectScreen(
                modifier = Modifier.fillMaxSize(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationDrawer,
                targetVaultKeyId = args.targetVaultKeyId,
                onDismiss = {
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onSelect = { selectedPackage ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "selected_package_id",
                        selectedPackage,
                    )

                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
            )
        }
    }
}

@Composable
public fun ComposePackageSelectScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    targetVaultKeyId: VaultKeyId,
    onDismiss: () -> Unit = {},
    onSelect: (Long) -> Unit = {},
    model: PackageSelectScreenViewModel = viewModel<PackageSelectScreenViewModel>(),
) {
    // attach and setInPanel run on every recomposition of this function, not once per model.
    PackageSelectScreenViewModel.attach(model)
    model.setInPanel(inPanel)
    // Each PackageSelected event is turned into one onSelect call with its packageId.
    model.fragmentActions.collectAsEffect { action ->
        when (action) {
            is PackageSelectScreenViewModel.UiEvent.PackageSelected -> {
                onSelect(action.packageId)
            }
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = { PackageSelectTopAppBar(onDismiss, inPanel) },
    ) { paddings ->
        val args = PackageSelectorArgs.Builder(false, targetVaultKeyId).build().toBundle()

        Box(
            modifier = Modifier.padding(paddings).fillMaxSize(),
        ) {
            // The fragment fills the padded box, so it sits below the top bar and does not sit
            // under it.
            AndroidFragment<PackageSelector>(
                modifier = Modifier.fillMaxSize(),
                arguments = args,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PackageSelectTopAppBar(
    onDismiss: () -> Unit,
    inPanel: Boolean,
) {
    // For example, a NavigationDrawer suite gives inPanel true and the panelBackground color. Any
    // other suite type gives the plain background color.
    val containerColor = if (inPanel) {
        ExtendedMaterialTheme.colors.panelBackground
    } else {
        ExtendedMaterialTheme.colors.background
    }

    TopAppBar(
        title = { Text(text = stringResource(R.string.pkg_select_screen_title)) },
        navigationIcon = {
            IconButton({ onDismiss() }) {
                // The back arrow only calls onDismiss. At the route level, that pops or dismisses
                // without writing any id.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.action_back),
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}
