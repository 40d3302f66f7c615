/*
 * Embeds the legacy proxy editor fragment in a Compose navigation destination under a Material 3
 * top bar. registerEditProxyRoute decodes the route and reads identity-selection results from its
 * back stack entry. It then builds ComposeProxyEditorScreen, which pushes the route data into
 * ProxyEditorScreenViewModel, turns the model's fragment actions into navigation to identity
 * selection, and hands a picked identity back to the model. The fragment reports an edited proxy
 * through its listener. onProxyResult stores that proxy on the previous back stack entry, then
 * pops the screen or dismisses the detail pane.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.getNavigationResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.ssh.ObserveAsEvents
import app.presentation.callbacks.EditProxyFragment
import app.di.ServiceContainer
import theme.AppTheme

/**
 * The title reads "new" when showSaveButton is true and "edit" otherwise. The back and check icons
 * only call the given callbacks. Inline mode switches the bar to the panel background colour so it
 * matches the surrounding pane.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProxyEditorTopBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    showSaveButton: Boolean,
    inline: Boolean
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(
                    if (showSaveButton) R.string.proxy_new
                    else R.string.proxy_edit
                ),
                style = AppTheme.typography.title,
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = {
            IconButton(onClick = { onSaveClick() }) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (!inline) AppTheme.colors.background else AppTheme.colors.panelBackground,
        )
    )
}

/**
 * The same dialog transitions are used for push and pop, so opening and closing animate alike. The
 * typeMap lets navigation serialize the route's non-primitive arguments, such as the proxy and
 * vault key id.
 */
fun NavGraphBuilder.registerEditProxyRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    composable<HostsNavGraphRoute.ProxyEditRoute>(
        typeMap = HostsNavGraphRoute.ProxyEditRoute.typeMap(),
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.ProxyEditRoute>()

        // These keys are written by the identity selection screen when it returns. Both stay null
        // until a selection has come back.
        val selectedIdentityId =
            navBackStackEntry.getNavigationResult<Long?>("selected_identity_id")
        val selectedIdentityPurpose =
            navBackStackEntry.getNavigationResult<SelectPurpose?>("selected_identity_purpose")

        run { // TabletPanelWrapper is Java and takes no Kotlin composable: the editor shows unwrapped
            // A navigation rail means the editor sits in a side panel. This flag drives the top
            // bar colour and the model's inPanel.
            val isInlineMode = navigationSuiteType == NavigationSuiteType.NavigationRail
            val modifier = Modifier.fillMaxSize()

            val proxy = route.proxy
            val vaultKeyId = route.vaultKeyId

            ComposeProxyEditorScreen(
                modifier = modifier,
                isInlineMode = isInlineMode,
                proxy = proxy,
                vaultKeyId = vaultKeyId,
                selectedIdentityId = selectedIdentityId,
                selectedIdentityPurpose = selectedIdentityPurpose,
                onBackClick = {
                    if (navController.previousBackStackEntry != null) {
                        // Pop only when a screen lies underneath. Otherwise the editor is the root
                        // of the detail pane, so the pane is dismissed instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onProxyResult = { updatedProxy ->
                    // Hand the edited proxy back to the previous screen before leaving
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("UPDATED_PROXY_RESULT_KEY", updatedProxy)
                    if (navController.previousBackStackEntry != null) {
                        // The result is stored before popping, because after the pop the previous
                        // entry is no longer the one below this screen.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigationRequest = { request -> navController.navigate(request) }
            )
        }
    }
}

@Composable
fun ComposeProxyEditorScreen(
    modifier: Modifier = Modifier,
    isInlineMode: Boolean,
    proxy: ProxyDataMediator?,
    vaultKeyId: VaultKeyId,
    selectedIdentityId: Long? = null,
    selectedIdentityPurpose: SelectPurpose? = null,
    onBackClick: () -> Unit,
    onProxyResult: (ProxyDataMediator?) -> Unit,
    onNavigationRequest: (Any) -> Unit,
    model: ProxyEditorScreenViewModel = viewModel()
) {
    // This and the three assignments below run on every recomposition, so the model always holds
    // the latest route values.
    ProxyEditorScreenViewModel.register(model)
    model.inPanel = isInlineMode
    model.proxy = proxy
    model.vaultKeyId = vaultKeyId

    // The only action handled opens identity selection, tagged PROXY, so the selection is
    // delivered back to this destination's saved state.
    ObserveAsEvents(model.fragmentActions) {
        when (it) {
            is ProxyEditorScreenViewModel.FragmentAction.OpenIdentitySelection ->
                onNavigationRequest(
                    HostsNavGraphRoute.IdentitySelectRoute(it.vaultKeyId, SelectPurpose.PROXY)
                )
        }
    }

    // Pass an identity picked on the selection screen on to the view model
    LaunchedEffect(selectedIdentityId, selectedIdentityPurpose) {
        // Both values must be present. A local id with no database row gives a null identity,
        // which is still sent to the model. The effect is keyed on id and purpose, so it runs
        // again only when either one changes.
        if (selectedIdentityId != null && selectedIdentityPurpose != null) {
            val identity = ServiceContainer.getInstance().identityDBAdapter
                .getItemByLocalId(selectedIdentityId)?.convertToIdentity()
            model.sendComposeAction(ProxyEditorScreenViewModel.ComposeAction.IdentitySelected(identity))
        }
    }

    // This is true for a new proxy, meaning a null proxy or one with a null id. For example, a
    // proxy with id 5 gives false, and the top bar then shows the edit title.
    val showSaveButton = proxy?.id == null

    ProxyEditorContent(
        modifier = modifier,
        showSaveButton = showSaveButton,
        inline = isInlineMode,
        onProxyUpdated = { updatedProxy -> onProxyResult(updatedProxy) },
        onBackClick = onBackClick,
        onSaveClick = { model.sendComposeAction(ProxyEditorScreenViewModel.ComposeAction.SaveClicked) },
    )
}

/**
 * A Scaffold places the top bar above the fragment, and the fragment is padded by the bar's insets
 * so it does not sit underneath it.
 */
@Composable
fun ProxyEditorContent(
    modifier: Modifier,
    showSaveButton: Boolean,
    inline: Boolean,
    onProxyUpdated: (ProxyDataMediator?) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            ProxyEditorTopBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                showSaveButton = showSaveButton,
                inline = inline,
            )
        },
        content = { innerPaddings ->
            AndroidFragment<EditProxyFragment>(
                modifier = modifier.padding(innerPaddings),
                onUpdate = { fragment ->
                    fragment.setFragmentListener(
                        object : EditProxyFragment.OnProxyEditedListener {
                            // Each edit the fragment reports goes straight to onProxyResult, which
                            // closes the screen. The listener is set again in onUpdate, so after
                            // recomposition it always calls the current callback.
                            override fun onProxyEdited(proxyDataMediator: ProxyDataMediator?) {
                                onProxyUpdated(proxyDataMediator)
                            }
                        }
                    )
                }
            )
        }
    )
}
