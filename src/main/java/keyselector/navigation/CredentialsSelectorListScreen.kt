package keyselector.navigation

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import keyselector.SshKeySelectBaseTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.keyimport.CredentialsSelectorViewModelFactory
import app.keygen2.SshKeyItem
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel.CredentialsFragmentActions
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel.SearchState
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.cache.MelsaLiaRepository2
import com.server.auditor.ssh.client.room.AppDatabase
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import com.server.auditor.ssh.client.ui.sshid.presentation.SshIdNavigationActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import keyselector.KeyItemToPickKt
import keyselector.MelsaLiaItemToPickKt
import keyselector.KeySelectorActionsList
import app.vault.sharing.VaultKeyAccessChecker

/**
 * The credentials picker a host editor opens: the target vault's keys (the first commit's
 * KeyItemToPick rows), narrowed by the search of its top bar (the first commit's
 * SshKeySelectBaseTopAppBar) and sorted by its sort menu; a tapped key is handed back with the
 * picker's purpose. Above the list the first commit's actions (KeySelectorActionsList): new SSH key
 * opens the add-key menu (NewSshKeyPopupMenu: paste and import open the key editor with the
 * clipboard's or the file's key, generate the key generator), new certificate the certificate menu
 * (NewCertificatePopupMenu: paste and import open the key editor with the certificate), the
 * biometric key its generator.
 * Its SSH ID row opens the SSH ID setup while the SSH ID is not ready to use; once it is, the SSH ID
 * is handed back (onAttached).
 * (isKeyTagged and isPrivateCredentialsMode, which its route hands on, change nothing here.)
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CredentialsSelectorListScreen(
    targetVaultKeyId: VaultKeyId,
    isKeyTagged: Boolean,
    navController: NavController,
    purpose: SelectPurpose,
    onPopBack: () -> Unit,
    onSaveSshKey: (Long, SelectPurpose) -> Unit,
    onAttached: () -> Unit,
    isPrivateCredentialsMode: Boolean,
    viewModel: CredentialsSelectorViewModel = viewModel(factory = CredentialsSelectorViewModelFactory(targetVaultKeyId)),
) {
    val uiState by viewModel.uiState.collectAsState()
    // Read on each return too, so a key saved in the editor its add menu opened is listed at once.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.loadKeys() }
    var isAddMenuShown by remember { mutableStateOf(false) }
    var isCertificateMenuShown by remember { mutableStateOf(false) }
    val canCreateSshKey by produceState(true, targetVaultKeyId) { value = VaultKeyAccessChecker().checkVaultAccess(targetVaultKeyId) }

    val importKeyLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onSshKeyImportResult(it.data, it.resultCode)
    }
    val importCertificateLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onCertificateImportResult(it.data, it.resultCode)
    }

    val context = LocalContext.current
    // Read again as the SSH ID changes: its setup, opened from the row, returns with the username.
    val melsaLiaUsername by produceState("") {
        MelsaLiaRepository2(AppDatabase.getDatabase(context).melsaLiaDao).melsaLiaFlow.collect { value = it?.username.orEmpty() }
    }
    LaunchedEffect(viewModel) {
        viewModel.fragmentActions.collect { action ->
            when (action) {
                is CredentialsFragmentActions.OnNavigateToRoute -> navController.navigate(action.route)
                is CredentialsFragmentActions.OnSshKeyPickerResult -> {
                    onSaveSshKey(action.sshKeyId, purpose)
                    onPopBack()
                }
                CredentialsFragmentActions.OnShowMelsaLiaSetupFlow ->
                    SshIdNavigationActivity.start(context, Avo.SetupSSHidSource.SELECT_CREDENTIALS)
                CredentialsFragmentActions.OnMelsaLiaAttached -> {
                    onAttached()
                    onPopBack()
                }
            }
        }
    }

    var isSortSelectorShown by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    Scaffold(
        topBar = {
            // The first commit's top bar: back, search (which opens its search field) and the sort menu.
            SshKeySelectBaseTopAppBar(
                onBackClick = onPopBack,
                highlighted = listState.canScrollBackward,
                onSearchClick = {
                    if (uiState.searchState !is SearchState.SearchStateWithQuery) {
                        viewModel.onSearchStateChanged(SearchState.SearchStateWithQuery(TextFieldValue()))
                    }
                },
                onSortClick = { isSortSelectorShown = true },
                sortingType = uiState.sortType,
                searchState = uiState.searchState,
                onSearchQueryChange = viewModel::onSearchStateChanged,
                onSearchClose = { viewModel.onSearchStateChanged(SearchState.Inactive) },
                isSortSelectorShown = isSortSelectorShown,
                onSortingChanged = {
                    isSortSelectorShown = false
                    viewModel.onSortTypeChanged(it)
                },
                onDismissSortTypeSelector = { isSortSelectorShown = false },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // The first commit's actions: new SSH key and new certificate (each opens its menu), a
            // biometric key, a FIDO key where the vault offers it.
            KeySelectorActionsList.renderActionsList(
                Modifier,
                true,
                true,
                { shown: Boolean -> isAddMenuShown = shown },
                { shown: Boolean -> isCertificateMenuShown = shown },
                targetVaultKeyId,
                { action: CredentialsSelectorViewModel.UIClicksActions ->
                    when (action) {
                        CredentialsSelectorViewModel.UIClicksActions.OnPasteSshKeyClicked -> viewModel.onPasteSshKeyClicked()
                        CredentialsSelectorViewModel.UIClicksActions.OnImportSshKeyClicked -> importKeyLauncher.launch(openDocumentIntent())
                        CredentialsSelectorViewModel.UIClicksActions.OnGenerateNewSshKeyClicked -> viewModel.onGenerateSshKeyClicked()
                        CredentialsSelectorViewModel.UIClicksActions.OnPasteCertificateClicked -> viewModel.onPasteCertificateClicked()
                        CredentialsSelectorViewModel.UIClicksActions.OnImportCertificateClicked -> importCertificateLauncher.launch(openDocumentIntent())
                        CredentialsSelectorViewModel.UIClicksActions.OnNewBiometricKeyClicked -> viewModel.onGenerateBiometricKeyClicked()
                        CredentialsSelectorViewModel.UIClicksActions.OnNewFidoKeyClicked -> viewModel.onGenerateFidoKeyClicked()
                    }
                },
                isAddMenuShown,
                isCertificateMenuShown,
                canCreateSshKey,
                false,
                {},
                currentComposer,
                0,
                0,
                0,
            )
            // The SSH ID row: the setup opens while the SSH ID is not ready to use, else the SSH ID is handed back.
            MelsaLiaItemToPickKt.MelsaLiaItemToPick(false, melsaLiaUsername, viewModel::onMelsaLiaClicked, currentComposer, 0)
            if (uiState.keys.isEmpty()) {
                Text(stringResource(R.string.ssh_key_select_empty), modifier = Modifier.padding(vertical = 16.dp))
            }
            LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(uiState.keys, key = { it.id }) { key ->
                    KeyItemToPickKt.KeyItemToPick(
                        false,
                        key.id.toLong(),
                        key.label.orEmpty(),
                        key.keyType.orEmpty(),
                        { id: Long -> viewModel.onSshKeyClicked(id) },
                        !key.biometricAlias.isNullOrEmpty(),
                        Modifier,
                        currentComposer,
                        0,
                        0,
                    )
                }
            }
        }
    }
}

private fun openDocumentIntent() =
    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")

/**
 * The picker's body drawn from its state alone (the first commit's previews draw it): the top bar
 * with search and sort, the team's name over a team vault's keys, the add-key actions (with the
 * SSH ID setup item where that is shown), the SSH ID row and the keys.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun showScreenContent(
    keyPickerState: CredentialsSelectorViewModel.KeyPickerUiState,
    showBiometricKeyOption: Boolean,
    sortType: TermiusSortType,
    isSortSelectorShown: Boolean,
    onBackClick: () -> Unit,
    onKeyClick: (Long) -> Unit,
    keys: List<SshKeyItem>,
    isTeamVault: Boolean,
    teamName: String?,
    isNewSshKeyPopupVisible: Boolean,
    vaultKeyId: VaultKeyId,
    searchState: SearchState,
    isMelsaLiaItemVisible: Boolean,
    melsaLiaUsername: String,
    isMelsaLiaSetupItemVisible: Boolean,
    canCreateSshKey: Boolean,
    snackbarHostState: SnackbarHostState,
    onActionHandle: (CredentialsSelectorViewModel.UIClicksActions) -> Unit,
    onSortingChanged: (TermiusSortType) -> Unit,
    onUpdateNewSshKeyPopupVisibility: (Boolean) -> Unit,
    onSearchStateChanged: (SearchState) -> Unit,
    onMelsaLiaClick: () -> Unit,
    onSearchClick: () -> Unit,
    onSortClick: () -> Unit,
    onStartSetupMelsaLiaFlow: () -> Unit,
) {
    val listState = rememberLazyListState()
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            SshKeySelectBaseTopAppBar(
                onBackClick = onBackClick,
                highlighted = listState.canScrollBackward,
                onSearchClick = onSearchClick,
                onSortClick = onSortClick,
                sortingType = sortType,
                searchState = searchState,
                onSearchQueryChange = onSearchStateChanged,
                onSearchClose = { onSearchStateChanged(SearchState.Inactive) },
                isSortSelectorShown = isSortSelectorShown,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = { onSortingChanged(sortType) },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            if (isTeamVault && teamName != null) {
                Text(teamName, modifier = Modifier.padding(vertical = 8.dp))
            }
            KeySelectorActionsList.renderActionsList(
                Modifier,
                true,
                showBiometricKeyOption,
                onUpdateNewSshKeyPopupVisibility,
                { _: Boolean -> },
                vaultKeyId,
                onActionHandle,
                isNewSshKeyPopupVisible,
                false,
                canCreateSshKey,
                isMelsaLiaSetupItemVisible,
                onStartSetupMelsaLiaFlow,
                currentComposer,
                0,
                0,
                0,
            )
            if (isMelsaLiaItemVisible) {
                MelsaLiaItemToPickKt.MelsaLiaItemToPick(false, melsaLiaUsername, onMelsaLiaClick, currentComposer, 0)
            }
            when (keyPickerState) {
                CredentialsSelectorViewModel.KeyPickerUiState.Default ->
                    LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(keys) { key ->
                            KeyItemToPickKt.KeyItemToPick(
                                key.isSelected,
                                key.id.toLong(),
                                key.label.orEmpty(),
                                key.keyType.orEmpty(),
                                onKeyClick,
                                !key.biometricAlias.isNullOrEmpty(),
                                Modifier,
                                currentComposer,
                                0,
                                0,
                            )
                        }
                    }
            }
        }
    }
}

/** A few keys of each type for the previews. */
internal fun createPreviewKeys(): List<SshKeyItem> = listOf(
    SshKeyItem(SshKeyDBModel("Personal key", "", "", "", "ed25519", null)),
    SshKeyItem(SshKeyDBModel("Server key", "", "", "", "rsa", null)),
    SshKeyItem(SshKeyDBModel("Work key", "", "", "", "ecdsa", null)),
)
