/*
 * Shows an editor for one multi-key and registers it as a navigation destination. Each time the
 * screen composes, it passes the view model to a static setter and loads the route's fields into
 * it. The public keys themselves are shown by a hosted fragment below a top bar. Save sends a
 * compose action to the model, and a Close action from the fragment side pops back. Both paths
 * also report that data changed. The registration decodes the route, decides panel mode from the
 * navigation suite type, and hands the content to a Java wrapper.
 */
package keychain2

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationTransitions
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ComposeMultiKeyEditorScreenViewModel
import theme.AppTheme as ExtendedMaterialTheme
import ui.MultiKeyPublicKeysFragment
import app.utils.collectAsEffect

@Composable
fun ComposeMultiKeyEditorScreen(
    route: KeychainNavGraphRoute.EditMultiKeyRoute,
    onEditingIdChanged: (Long) -> Unit = {},
    isInPanel: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    model: ComposeMultiKeyEditorScreenViewModel = viewModel(),
) {
    // This state holds whether the username is empty, not the username. Collecting it recomposes
    // the screen, and so re-runs the two model calls below, whenever it changes.
    val username by model.isUsernameEmpty().collectAsState()

    // This sits in the composable body, not in an effect, so it runs on every recomposition.
    ComposeMultiKeyEditorScreenViewModel.setInstance(model)

    // Every recomposition builds a new item from the same route values and sets it again.
    model.setMultiKey(SshMultiKeyItem(
            id = route.id,
            name = route.name,
            username = route.username,
            type = route.type,
            vaultKeyId = route.vaultKeyId)
    )

    // The save action is offered only when the model allows it and the username is not empty.
    val isSaveEnabled = model.isSaveEnabled && username.not()

    // Close calls onBackClick before onDataChanged.
    model.fragmentActions
        .collectAsEffect { action ->
            when (action) {
                ComposeMultiKeyEditorScreenViewModel.FragmentAction.Close -> {
                    onBackClick()
                    onDataChanged()
                }
            }
        }

    LaunchedEffect(Unit) {
        // The id is the string hash of "multikey" followed by the route id, widened from Int to
        // Long. With Unit as the key, it is reported once while the screen stays in composition.
        val multiKeyId = "multikey${route.id}".hashCode().toLong()
        onEditingIdChanged(multiKeyId)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            MultiKeyEditorTopAppBar(
                onBackClick = onBackClick,
                isSaveEnabled = isSaveEnabled,
                onSaveClick = {
                    model.sendComposeAction(ComposeMultiKeyEditorScreenViewModel.ComposeAction.Save)
                    onDataChanged()
                },
                showCloseIcon = isInPanel
            )
        },
        content = { innerPadding ->
            AndroidFragment<MultiKeyPublicKeysFragment>(
                modifier = modifier.padding(innerPadding).fillMaxWidth(),
                arguments = Bundle().apply {
                    // The fragment gets the panel flag under the key "isInPanel".
                    putBoolean("isInPanel", isInPanel)
                }
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MultiKeyEditorTopAppBar(
    onBackClick: () -> Unit,
    isSaveEnabled: Boolean,
    onSaveClick: () -> Unit,
    showCloseIcon: Boolean,
) {
    // Panel mode and the close icon share one flag, so the bar takes the panel background exactly
    // when it shows a close icon.
    val containerColor = if (showCloseIcon) {
        ExtendedMaterialTheme.colors.panelBackground
    } else {
        ExtendedMaterialTheme.colors.background
    }
    TopAppBar(
        title = {
            Text(text = stringResource(R.string.multikey_editor_title))
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // Outside a panel this shows a back arrow, and inside one a close icon. Both use
                // the same back content description.
                Icon(
                    imageVector = if (!showCloseIcon) {
                        Icons.AutoMirrored.Default.ArrowBack
                    } else {
                        Icons.Filled.Close
                    },
                    contentDescription = stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            if (isSaveEnabled) {
                // When saving isn't allowed, the button is removed rather than disabled.
                IconButton(onClick = onSaveClick) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    )
}

fun NavGraphBuilder.registerEditMultiKeyRoute(
    navController: NavHostController,
    onEditingIdChanged: (Long) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // The typeMap tells navigation how to read the route's argument types from the back stack
    // entry.
    composable<KeychainNavGraphRoute.EditMultiKeyRoute>(
        typeMap = KeychainNavGraphRoute.EditMultiKeyRoute.typeMap,
        enterTransition = { NavigationTransitions.enterTransition() },
        exitTransition = { NavigationTransitions.exitTransition() },
        popEnterTransition = { NavigationTransitions.enterTransition() },
        popExitTransition = { NavigationTransitions.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.EditMultiKeyRoute>()
        // The lambda ignores its own parameter and uses the navigationSuiteType captured from the
        // registration call.
        val content: @Composable (NavigationSuiteType) -> Unit = {
            ComposeMultiKeyEditorScreen(
                route = route,
                onEditingIdChanged = onEditingIdChanged,
                isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                modifier = Modifier.fillMaxSize(),
                onBackClick = {
                    // Go back within the pane if possible, otherwise close the detail pane
                    if (navController.previousBackStackEntry != null) {
                        // This pops within the pane only when an earlier entry exists.
                        navController.popBackStack()
                    } else {
                        // With no earlier entry, going back closes the whole detail pane.
                        dismissDetailPane()
                    }
                },
                onDataChanged = onDataChanged
            )
        }
        // The suite type goes to the wrapper as its string form. The content is cast without an
        // arity check so the Java side can accept it.
        TabletPanelWrapperCall.call(navigationSuiteType.toString(), uncheckedFunction3(content), currentComposer, 0)
    }
}

/** A composable lambda as the Java composables take it; Kotlin's `as` would check its arity as 2. */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedFunction3(content: Any): T = Function3::class.java.cast(content) as T
