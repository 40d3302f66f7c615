/*
 * Hosts the SSH key editor fragment inside a Compose scaffold and connects it to navigation
 * through a shared view model. The navigation route reads the results left by the paste and host
 * selector screens and passes them down through EditSshKeyRouteContent into
 * ComposeSshKeyEditorScreen. That screen turns those results into view model events, collects the
 * view model's state flows to draw the top bar, and reacts to its fragment actions by calling the
 * navigation callbacks. The fragment is built from a bundle assembled from the route fields or
 * from the stored key row.
 */
package keychain2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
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
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.sshkey.SshKeyEditorScreen
import com.server.auditor.ssh.client.navigation.sshkey.SshKeyEditorScreenArgs
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.DefaultAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.savedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.utils.collectAsEffect
import app.di.ServiceContainer as DatabaseManager
import theme.AppTheme

/**
 * Gets the key from the database when id is positive, otherwise from the label, passphrase and key
 * strings; the view model is the channel in both directions between this composable and the
 * fragment.
 */
@Composable
fun ComposeSshKeyEditorScreen(
    id: Long? = null,
    onEditingIdChanged: (Long?) -> Unit = {},
    action: String,
    label: String,
    passphrase: String,
    privateKey: String,
    publicKey: String,
    certificate: String,
    vaultKeyId: VaultKeyId,
    isFromPicker: Boolean,
    funnelId: String,
    isInPanel: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSshKeyCreatedForSelector: (Long) -> Unit,
    onDataChanged: () -> Unit,
    onNavigateToPasteCertificate: (String) -> Unit,
    onNavigateToPastePrivateKey: (String) -> Unit,
    onNavigateToHostSelector: (Long?, VaultKeyId) -> Unit,
    pastePrivateKeyResult: SshPrivateKeyPasteScreen.PastePrivateKeyResultData?,
    pasteCertificateResult: CertificatePasteScreen.PasteCertificateResultData?,
    pasteCancelled: Boolean?,
    certificateCancelled: Boolean?,
    selectedHostId: Long?,
    model: SshKeyEditorScreenViewModel = viewModel()
) {
    // Runs on every recomposition of this composable, not once per screen.
    SshKeyEditorScreenViewModel.register(model)

    // Sends SaveEvent and then calls onDataChanged straight away, in that order, without waiting
    // for any result of the save.
    val onSaveClick = {
        model.sendComposeAction(SshKeyEditorScreenViewModel.ScreenEvent.SaveEvent)
        onDataChanged()
    }

    // Handle results
    LaunchedEffect(pastePrivateKeyResult, pasteCancelled, pasteCertificateResult, certificateCancelled, selectedHostId) {
        // Only the first matching branch runs, so the checks are ordered by priority; for example,
        // if pastePrivateKeyResult and selectedHostId are both non-null, only ShowErrorEvent is
        // sent. The effect restarts whenever any of its five keys changes.
        when {
            pastePrivateKeyResult != null -> model.sendComposeAction(
                SshKeyEditorScreenViewModel.ScreenEvent.ShowErrorEvent(pastePrivateKeyResult)
            )
            pasteCancelled == true -> model.sendComposeAction(
                SshKeyEditorScreenViewModel.ScreenEvent.LoadingEvent
            )
            pasteCertificateResult != null -> model.sendComposeAction(
                SshKeyEditorScreenViewModel.ScreenEvent.ShowExportEvent(pasteCertificateResult)
            )
            certificateCancelled == true -> model.sendComposeAction(
                SshKeyEditorScreenViewModel.ScreenEvent.CloseScreenEvent
            )
            selectedHostId != null -> model.sendComposeAction(
                SshKeyEditorScreenViewModel.ScreenEvent.ShowMessageEvent(selectedHostId)
            )
        }
    }

    // Reports an editing id derived from the key id, or null when there is no key id
    LaunchedEffect(id) {
        // String.hashCode returns an Int, which is widened to Long, so the reported id can be
        // negative. The same key id always gives the same value.
        onEditingIdChanged(id?.let { ("sshKey$it").hashCode().toLong() })
    }

    // Handle events
    model.fragmentActions.collectAsEffect {
        when (it) {
            // The screen is left first and listeners are told about changed data afterwards.
            SshKeyEditorScreenViewModel.FragmentAction.BackPressed -> {
                onBackClick()
                onDataChanged()
            }
            is SshKeyEditorScreenViewModel.FragmentAction.NavigateToPasteCertificate ->
                onNavigateToPasteCertificate(it.certificate)
            is SshKeyEditorScreenViewModel.FragmentAction.NavigateToPastePrivateKey ->
                onNavigateToPastePrivateKey(it.privateKey)
            is SshKeyEditorScreenViewModel.FragmentAction.NavigateToTransfer ->
                onNavigateToHostSelector(it.entityId, it.vaultId)
            is SshKeyEditorScreenViewModel.FragmentAction.SshKeyCreated -> {
                // A key created from the picker is handed back by id instead of closing the editor
                // the usual way.
                if (isFromPicker) {
                    onSshKeyCreatedForSelector(it.keyId)
                } else {
                    onBackClick()
                    onDataChanged()
                }
            }
        }
    }

    // Each flow is collected only while the lifecycle is at least STARTED, and any new value
    // recomposes the top bar.
    val isSaveEnabled by model.isSaveEnabled.collectAsStateWithLifecycle()
    val isMoreEnabled by model.isMoreEnabled.collectAsStateWithLifecycle()
    val showMenu by model.showMoreMenu.collectAsStateWithLifecycle()
    val canBeEdited by model.canEdit.collectAsStateWithLifecycle()
    val hasPubKey by model.hasPublicKey.collectAsStateWithLifecycle()
    val title by model.screenTitle.collectAsStateWithLifecycle()

    // The top bar's save button is wired to onSaveClick, so saving also triggers onDataChanged.
    // Every menu entry is sent to the view model as a ScreenEvent.
    Scaffold(
        modifier = modifier,
        topBar = {
            SshKeyEditorTopAppBar(
                onBackClick = onBackClick,
                onDataChanged = onSaveClick,
                onMoreClick = { model.updateShowMoreMenu(true) },
                saveEnabled = isSaveEnabled,
                isFromPicker = isFromPicker,
                moreEnabled = isMoreEnabled,
                title = title,
                showMoreMenu = showMenu,
                canEdit = canBeEdited,
                hasPublicKey = hasPubKey,
                onDismissMoreMenu = { model.updateShowMoreMenu(false) },
                onConfirm = { model.sendComposeAction(SshKeyEditorScreenViewModel.ScreenEvent.ConfirmEvent) },
                onExport = { model.sendComposeAction(SshKeyEditorScreenViewModel.ScreenEvent.ExportEvent) },
                onBackEvent = { model.sendComposeAction(SshKeyEditorScreenViewModel.ScreenEvent.BackEvent) },
                onDismissEvent = { model.sendComposeAction(SshKeyEditorScreenViewModel.ScreenEvent.DismissEvent) },
                onShare = { model.sendComposeAction(SshKeyEditorScreenViewModel.ScreenEvent.ShareEvent) },
                onCancel = { model.sendComposeAction(SshKeyEditorScreenViewModel.ScreenEvent.CancelEvent) },
                onDelete = { model.sendComposeAction(SshKeyEditorScreenViewModel.ScreenEvent.DeleteEvent) },
                isInPanel = isInPanel
            )
        }
    ) { innerPaddings ->
        val sshKey = id?.takeIf { it > 0L }?.let {
            // If the lookup returns null, the elvis falls back to a new model built from the route
            // strings. This lookup runs every time the content lambda recomposes.
            DatabaseManager.getInstance().getSshKeyDBAdapter().getItemByLocalId(it)
        } ?: SshKeyDBModel(label, passphrase, privateKey, publicKey)
        // The id is set even on the fallback model, so a missing row keeps the requested id.
        // Examples: id null gives 0, id 7 with no row gives a new model with id 7, and id -1 stays
        // -1.
        sshKey.setIdInDatabase(id ?: 0L)
        // toInt keeps only the low 32 bits of the Long id, and a null id becomes 0.
        val data = EditKeyData(sshKey, action, certificate, id?.toInt() ?: 0)
        val bundle = SshKeyEditorScreenArgs.Builder(data, funnelId).build().toBundle()
        // These extra keys are added on top of what the builder produces, so the fragment can read
        // them from the same arguments.
        bundle.putBoolean("is_from_key_picker", isFromPicker)
        bundle.putParcelable("current_vault_key_id", vaultKeyId)
        bundle.putBoolean("isInPanel", isInPanel)
        // The caller's modifier is applied again here, along with the scaffold padding, so the
        // fragment fills the area below the top bar.
        AndroidFragment<SshKeyEditorScreen>(
            modifier = modifier.padding(innerPaddings).fillMaxSize(),
            arguments = bundle,
            onUpdate = EmptyFragmentCallback
        )
    }
}

/**
 * Draws the title, the navigation icon and the optional more and save actions. All state comes in
 * as parameters and every click goes out through callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SshKeyEditorTopAppBar(
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    onMoreClick: () -> Unit,
    saveEnabled: Boolean,
    isFromPicker: Boolean,
    moreEnabled: Boolean,
    title: String,
    showMoreMenu: Boolean,
    canEdit: Boolean = true,
    hasPublicKey: Boolean = true,
    onDismissMoreMenu: () -> Unit,
    onConfirm: () -> Unit,
    onExport: () -> Unit,
    onBackEvent: () -> Unit,
    onDismissEvent: () -> Unit,
    onShare: () -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
    isInPanel: Boolean
) {
    // A panel uses the panel background so the bar blends with the panel it sits in.
    val containerColor = if (isInPanel) {
        AppTheme.colors.panelBackground
    } else {
        AppTheme.colors.background
    }
    TopAppBar(
        title = {
            Text(text = title, style = AppTheme.typography.title)
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    imageVector = if (!isFromPicker && isInPanel) {
                        Icons.Filled.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            if (moreEnabled) {
                IconButton(onClick = { onMoreClick() }) {
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "Save")
                    // The menu is composed inside the more button's content only while
                    // showMoreMenu is true. It is dismissed through onDismissMoreMenu, which
                    // clears that flag in the view model.
                    if (showMoreMenu) {
                        SshKeyEditorMoreMenu(
                            canEdit,
                            isFromPicker,
                            hasPublicKey,
                            onDismissRequest = onDismissMoreMenu,
                            onConfirm = onConfirm,
                            onExport = onExport,
                            onBackEvent = onBackEvent,
                            onDismissEvent = onDismissEvent,
                            onShare = onShare,
                            onCancel = onCancel,
                            onDelete = onDelete
                        )
                    }
                }
            }
            if (saveEnabled) {
                // onDataChanged here is the caller's onSaveClick, not a plain refresh.
                IconButton(onClick = { onDataChanged() }) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    )
}

/**
 * Registers the typed edit route, picks its animations and collects the results that child screens
 * leave in this entry's saved state before building the content.
 */
fun NavGraphBuilder.registerEditSshKeyRoute(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit = {},
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    composable<KeychainNavGraphRoute.EditSshKeyRoute>(
        typeMap = KeychainNavGraphRoute.EditSshKeyRoute.typeMap,
        enterTransition = {
            if (navController.previousBackStackEntry != null) {
                DefaultAnimationSpecs.INSTANCE.enterSpec
            } else {
                DialogAnimationSpecs.enterTransition()
            }
        },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.EditSshKeyRoute>()
        // Each result is read from this entry's saved state under the key shown. A null or absent
        // value leaves the matching branch in the screen's result effect unused.
        val pastePrivateKeyResult = navBackStackEntry.savedState<SshPrivateKeyPasteScreen.PastePrivateKeyResultData>(
            "SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_KEY"
        )
        val pasteCancelled = navBackStackEntry.savedState<Boolean>("SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_CANCEL")
        val pasteCertificateResult = navBackStackEntry.savedState<CertificatePasteScreen.PasteCertificateResultData>(
            "CERTIFICATE_PASTE_SCREEN_RESULT_KEY"
        )
        val certificateCancelled = navBackStackEntry.savedState<Boolean>("CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL")
        val selectedHostId = navBackStackEntry.savedState<Long>("SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID")
        // The content is built as a lambda so the wrapper can decide where to place it. The
        // wrapper's back action is dismissDetailPane.
        val content: @Composable (NavigationSuiteType) -> Unit = {
            EditSshKeyRouteContent(
                route = route,
                navigationSuiteType = navigationSuiteType,
                onEditingIdChanged = onEditingIdChanged,
                navController = navController,
                onBackClick = dismissDetailPane,
                onDataChanged = onDataChanged,
                pastePrivateKeyResult = pastePrivateKeyResult,
                pasteCertificateResult = pasteCertificateResult,
                pasteCancelled = pasteCancelled,
                certificateCancelled = certificateCancelled,
                selectedHostId = selectedHostId
            )
        }
        // The layout type is passed as its string name. The cast throws ClassCastException if the
        // lambda is not a Function3 instance.
        TabletPanelWrapperCall.call(navigationSuiteType.toString(), uncheckedFunction3(content), currentComposer, 0)
    }
}

/** A composable lambda as the Java composables take it; Kotlin's `as` would check its arity as 2. */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedFunction3(content: Any): T = Function3::class.java.cast(content) as T
