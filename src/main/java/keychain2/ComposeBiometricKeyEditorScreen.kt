/*
 * Builds the navigation destination for editing a biometric SSH key, where a Compose scaffold and
 * top bar host a fragment-based editor and a view model links the two. The route reads its
 * arguments from the back stack entry and takes the results left by the certificate paste and host
 * selector screens from saved state. It forwards those results to the view model as compose
 * actions. The fragment actions the view model emits become navigation calls, such as popping the
 * stack or opening the paste and host selector routes. Top bar clicks only send actions to the
 * view model, and the menu's open state lives in the view model's state flows.
 */
package keychain2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreen
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreenArgs
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.consumeSavedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import theme.AppTheme as ExtendedMaterialTheme
import app.utils.collectAsEffect

/**
 * A stateless top bar where each click is passed straight to a callback. The caller owns whether
 * the actions menu is open and which buttons are visible, and isDark switches both the container
 * color and the navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BiometricKeyEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onMoreClick: () -> Unit,
    isSaveVisible: Boolean,
    isFromPicker: Boolean,
    isMoreVisible: Boolean,
    showMoreMenu: Boolean,
    dismissMenu: () -> Unit,
    onLinkHostClick: () -> Unit,
    onExportClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onRenameClick: () -> Unit,
    onShareClick: () -> Unit,
    onCopyPublicKeyClick: () -> Unit,
    onViewDetailsClick: () -> Unit,
    isDark: Boolean
) {
    // The panel background applies when the editor is shown as a panel (isDark), and the plain
    // background applies otherwise.
    val containerColor = if (isDark) {
        ExtendedMaterialTheme.colors.panelBackground
    } else {
        ExtendedMaterialTheme.colors.background
    }
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // Close appears only for the pair isFromPicker=false, isDark=true. The other three
                // combinations, for example isFromPicker=true with isDark=true, show the back
                // arrow, and both icons call the same onBackClick.
                Icon(
                    if (!isFromPicker && isDark) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                    stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            if (isMoreVisible) {
                // The more button appears only while the view model reports more actions as
                // enabled. Clicking it asks the caller to open the menu rather than toggling any
                // local state.
                IconButton(onClick = { onMoreClick() }) {
                    Icon(Icons.Filled.MoreVert, "Save")
                    // The dropdown is composed inside the button's content, so it exists only
                    // while the more button is visible and showMoreMenu is true. Dismissing it
                    // calls dismissMenu, which the screen maps to closing the menu in the view
                    // model.
                    if (showMoreMenu) {
                        KeyActionsDropdownMenu(
                            true,
                            isFromPicker,
                            true,
                            onDismissRequest = dismissMenu,
                            onLinkHostClick = onLinkHostClick,
                            onExportClick = onExportClick,
                            onRemoveClick = onRemoveClick,
                            onRenameClick = onRenameClick,
                            onShareClick = onShareClick,
                            onCopyPublicKeyClick = onCopyPublicKeyClick,
                            onViewDetailsClick = onViewDetailsClick
                        )
                    }
                }
            }
            if (isSaveVisible) {
                // Save is shown only when isSaveVisible is true, so the save path cannot be
                // triggered from the bar while the view model disables it.
                IconButton(onClick = { onSaveClick() }) {
                    Icon(Icons.Filled.Check, "Save")
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    )
}

/**
 * Connects the top bar and the hosted fragment to one view model. Results from other screens go
 * into the model as actions, and fragment actions come back out as the caller's navigation
 * callbacks.
 */
@Composable
fun ComposeBiometricKeyEditorScreen(
    id: Long? = null,
    onEditingIdChanged: (Long?) -> Unit = {},
    label: String,
    funnelId: String,
    publicKey: String,
    dateTime: String,
    certificate: String,
    isFromPicker: Boolean,
    isInPanel: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    onSshKeyCreatedForSelector: (Long) -> Unit,
    onNavigateToPasteCertificate: (String) -> Unit,
    onNavigateToHostSelector: (Long?, VaultKeyId) -> Unit,
    pasteResult: CertificatePasteScreen.PasteCertificateResultData?,
    cancelResult: Boolean?,
    hostId: Long?,
    model: BiometricKeyEditorScreenViewModel = viewModel()
) {
    // This runs on every recomposition, and viewModel() returns the same instance for the same
    // store owner, so the same model is passed each time.
    BiometricKeyEditorScreenViewModel.register(model)
    val fragmentActions = model.fragmentActions

    // onDataChanged runs right after the Save action is sent and does not wait for any result of
    // the save.
    val onSaveClick = {
        model.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.Save)
        onDataChanged()
    }

    // The effect restarts whenever one of the three results changes. The when block forwards only
    // the first non-null result in the order paste, cancel, host. For example, pasteResult=null,
    // cancelResult=true and hostId=5 sends only CertificatePasteCancelled.
    LaunchedEffect(pasteResult, cancelResult, hostId) {
        when {
            pasteResult != null -> model.sendComposeAction(
                BiometricKeyEditorScreenViewModel.ComposeAction.CertificatePasted(pasteResult)
            )
            cancelResult != null -> model.sendComposeAction(
                BiometricKeyEditorScreenViewModel.ComposeAction.CertificatePasteCancelled
            )
            hostId != null -> model.sendComposeAction(
                BiometricKeyEditorScreenViewModel.ComposeAction.HostSelected(hostId)
            )
        }
    }

    // Each fragment action is mapped to exactly one callback that the caller supplies, so this
    // screen never navigates by itself.
    fragmentActions.collectAsEffect { action ->
        when (action) {
            // Closing runs the back callback first and then signals that data changed, so the
            // caller can refresh after leaving the editor.
            BiometricKeyEditorScreenViewModel.FragmentAction.Close -> {
                onBackClick()
                onDataChanged()
            }
            is BiometricKeyEditorScreenViewModel.FragmentAction.SshKeyCreated ->
                onSshKeyCreatedForSelector(action.sshKeyId)
            is BiometricKeyEditorScreenViewModel.FragmentAction.NavigateToPasteCertificate ->
                onNavigateToPasteCertificate(action.certificate)
            is BiometricKeyEditorScreenViewModel.FragmentAction.OpenHostSelector ->
                onNavigateToHostSelector(action.hostId, VaultKeyId.defaultId())
            // The empty variant opens the host selector with no preselected host. Both host
            // selector variants pass VaultKeyId.defaultId().
            BiometricKeyEditorScreenViewModel.FragmentAction.OpenEmptyHostSelector ->
                onNavigateToHostSelector(null, VaultKeyId.defaultId())
        }
    }

    // The editing id is derived from the key id so it does not clash with other key kinds
    LaunchedEffect(id) { onEditingIdChanged(id?.let { "biometricKey$it".hashCode().toLong() }) }

    // These three flows drive the top bar. Collecting them with lifecycle awareness recomposes the
    // bar whenever save, more, or menu state changes.
    val isSaveEnabled by model.isSaveEnabled.collectAsStateWithLifecycle()
    val isMoreEnabled by model.isMoreEnabled.collectAsStateWithLifecycle()
    val showMoreMenu by model.showMoreMenu.collectAsStateWithLifecycle()

    // The same modifier is applied to the Scaffold and passed again to EditorContent, where it is
    // combined with the scaffold's inner padding.
    Scaffold(
        modifier = modifier,
        topBar = {
            BiometricKeyEditorTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                onMoreClick = { model.updateShowMoreMenu(true) },
                isSaveVisible = isSaveEnabled,
                isFromPicker = isFromPicker,
                isMoreVisible = isMoreEnabled,
                showMoreMenu = showMoreMenu,
                dismissMenu = { model.updateShowMoreMenu(false) },
                onLinkHostClick = { model.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.LinkHost) },
                onExportClick = { model.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.Export) },
                onRemoveClick = { model.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.Remove) },
                onRenameClick = { model.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.Rename) },
                onShareClick = { model.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.Share) },
                onCopyPublicKeyClick = {
                    model.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.CopyPublicKey)
                },
                onViewDetailsClick = {
                    model.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.ViewDetails)
                },
                isDark = isInPanel
            )
        }
    ) { innerPaddings ->
        EditorContent(
            label = label,
            funnelId = funnelId,
            publicKey = publicKey,
            id = id,
            dateTime = dateTime,
            certificate = certificate,
            modifier = modifier,
            isFromPicker = isFromPicker,
            isInPanel = isInPanel,
            innerPaddings = innerPaddings
        )
    }
}

/**
 * Rebuilds the fragment's argument bundle from the route values on each composition and hosts the
 * fragment below the top bar.
 */
@Composable
private fun EditorContent(
    label: String,
    funnelId: String,
    publicKey: String,
    id: Long?,
    dateTime: String,
    certificate: String,
    modifier: Modifier,
    isFromPicker: Boolean,
    isInPanel: Boolean,
    innerPaddings: PaddingValues
) {
    // The key model is built only from the route values, with empty strings in the second and
    // third constructor arguments. A missing id is stored as 0.
    val keyModel = SshKeyDBModel(label, "", "", publicKey).apply {
        setDatetime(dateTime)
        setIdInDatabase(id ?: 0L)
    }

    // A null id becomes 0 in both places it is used, here and in setIdInDatabase above.
    val editKeyData = EditKeyData(keyModel, "", certificate, id?.toInt() ?: 0)
    // The bundle comes from the generated args builder. Two flags are then added under their own
    // keys, "is_from_key_picker" and "isInPanel", because they are not part of those args.
    val argumentsBundle = BiometricKeyEditorScreenArgs.Builder(editKeyData, funnelId).build().toBundle().apply {
        putBoolean("is_from_key_picker", isFromPicker)
        putBoolean("isInPanel", isInPanel)
    }

    // The fragment receives argumentsBundle when AndroidFragment creates it. The empty onUpdate
    // means the screen does nothing when the fragment is updated.
    AndroidFragment<BiometricKeyEditorScreen>(
        modifier = modifier.padding(innerPaddings).fillMaxHeight(),
        arguments = argumentsBundle,
        onUpdate = { }
    )
}

/**
 * Registers the editor route in the graph. The graph-level callbacks stay in scope, and results
 * stored on this entry are forwarded to the screen.
 */
fun NavGraphBuilder.registerEditBiometricKeyRoute(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit = {},
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    // All four transitions use the dialog animation specs, so pushing and popping this route
    // animate the same way.
    composable<KeychainNavGraphRoute.EditBiometricKeyRoute>(
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() }
    ) { navBackStackEntry ->
        val route: KeychainNavGraphRoute.EditBiometricKeyRoute = navBackStackEntry.toRoute()
        // Each result is read under its own fixed key. A null value means that result is absent,
        // and the screen's LaunchedEffect then has nothing to forward for it.
        val pasteResult: CertificatePasteScreen.PasteCertificateResultData? = navBackStackEntry.consumeSavedState(
            "CERTIFICATE_PASTE_SCREEN_RESULT_KEY"
        )
        val cancelResult: Boolean? = navBackStackEntry.consumeSavedState(
            "CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL"
        )
        val hostId: Long? = navBackStackEntry.consumeSavedState(
            "SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID"
        )
        // The lambda's own NavigationSuiteType parameter is unused; the outer navigationSuiteType
        // decides the panel mode. panelsEnabled is true only for NavigationRail.
        val content: @Composable (NavigationSuiteType) -> Unit = {
            val isFromPicker = route.isFromPicker
            val panelsEnabled = navigationSuiteType == NavigationSuiteType.NavigationRail

            ComposeBiometricKeyEditorScreen(
                id = route.id,
                onEditingIdChanged = onEditingIdChanged,
                label = route.label,
                funnelId = route.funnelId,
                publicKey = route.publicKey,
                dateTime = route.dateTime,
                certificate = route.certificate,
                isFromPicker = isFromPicker,
                isInPanel = panelsEnabled,
                modifier = Modifier.fillMaxSize(),
                onBackClick = {
                    if (navController.previousBackStackEntry != null) {
                        // If an entry sits below this one, popping returns to it. If the editor is
                        // the only entry, the detail pane is dismissed instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onDataChanged = onDataChanged,
                onSshKeyCreatedForSelector = { sshKeyId ->
                    navController.previousBackStackEntry?.savedStateHandle?.apply {
                        set("selected_ssh_key_id", sshKeyId)
                        set("selected_ssh_key_purpose", SelectPurpose.SSH)
                    }
                    if (navController.previousBackStackEntry != null) {
                        // The selected key id and the SSH purpose are written to the previous
                        // entry's saved state before the pop, so that screen can read them when it
                        // resumes. With no previous entry, the safe call skips the write and only
                        // the pane is dismissed.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigateToPasteCertificate = { certificate ->
                    navController.navigate(
                        KeychainNavGraphRoute.PasteSshCertificateRoute(certificate, route.isFromPicker)
                    )
                },
                onNavigateToHostSelector = { hostId, sshKeyAttachOnlyVaultKeyId ->
                    navController.navigate(
                        KeychainNavGraphRoute.KeyHostSelectorRoute(
                            hostId,
                            sshKeyAttachOnlyVaultKeyId = sshKeyAttachOnlyVaultKeyId,
                            isAttachOnly = true
                        )
                    )
                },
                pasteResult = pasteResult,
                cancelResult = cancelResult,
                hostId = hostId
            )
        }
        // The content lambda is passed to a Java-callable composable together with currentComposer
        // and 0. uncheckedFunction3 lets the lambda through without a checked cast.
        TabletPanelWrapperCall.call(navigationSuiteType.toString(), uncheckedFunction3(content), currentComposer, 0)
    }
}

/** A composable lambda as the Java composables take it; Kotlin's `as` would check its arity as 2. */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedFunction3(content: Any): T = Function3::class.java.cast(content) as T
