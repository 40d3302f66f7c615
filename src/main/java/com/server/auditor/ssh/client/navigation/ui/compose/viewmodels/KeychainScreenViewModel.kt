package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.SparseBooleanArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.keyimport.KeyImporter2
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import kotlinx.coroutines.withContext
import app.sync.IdentityMapper
import app.sync.KeychainListBuilder
import app.sync.MultiKeyRepository
import app.connections.VaultRepository
import app.vault.filter.VaultsFilter
import com.server.auditor.ssh.client.app.TermiusStorage
import keychain.KeyItemsAdapter
import androidx.compose.ui.text.input.TextFieldValue
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The keychain screen: the team's multi-keys, the visible identities and the SSH keys of the local
 * data (deleted ones left out) under their section headers, as `app/sync/KeychainListBuilder` lists
 * them; a key with a certificate is marked selected, which its row shows.
 */
class KeychainScreenViewModel(application: Application) : AndroidViewModel(application) {

    data class KeychainItems(
        val items: List<KeyItemsAdapter.ListItem> = emptyList(),
        val searchQuery: String = "",
        val isLoaded: Boolean = false,
    )

    private val _keychainItems = MutableStateFlow(KeychainItems())
    val keychainItems: StateFlow<KeychainItems> = _keychainItems.asStateFlow()

    /** The keychain's lists as the first commit's builder makes them (vaults, search, stored sort, multi-keys). */
    private val keychainListBuilder by lazy {
        val container = ServiceContainer.getInstance()
        KeychainListBuilder(
            IdentityMapper(container.identityDBAdapter, container.sshKeyDBAdapter),
            container.sshKeyDBAdapter,
            container.sshCertificateDBAdapter,
            MultiKeyRepository(container.multiKeyDBAdapter, container.multiKeyApiAdapter),
            Dispatchers.IO,
            VaultsFilter.getInstance(),
            TermiusStorage.getInstance().insensitiveKeyValueRepository,
            TermiusStorage.getInstance(),
            VaultRepository.getInstance(),
        )
    }

    /**
     * What the keychain list asks of its screen: in the identity picker, a tapped identity is
     * [IdentitySelected]; [Navigate] opens a keychain route (an imported key in the key editor).
     */
    interface FragmentAction {
        data class Navigate(val route: Any) : FragmentAction
        data class EditIdentity(val identityId: Long) : FragmentAction
        data class ShareIdentity(val identityId: Long) : FragmentAction
        data class IdentitySelected(val identityId: Long) : FragmentAction
        /** The list fragment's selection mode changed (its options and selected count). */
        data class UpdateActionMode(val actionMode: ActionModeState) : FragmentAction
    }

    sealed interface ComposeAction {
        data object SortTypeChanged : ComposeAction
    }

    /** The screen's navigation: [NavigateTo] opens a keychain route in the detail pane. */
    sealed interface NavigationEvent {
        data class NavigateTo(val route: KeychainNavGraphRoute) : NavigationEvent
    }

    /** The route a discard-changes dialog holds while it asks; null while none shows. */
    val showDiscardChangesDialog = MutableStateFlow<KeychainNavGraphRoute?>(null)

    fun updateShowDiscardChangesDialog(route: KeychainNavGraphRoute?) {
        showDiscardChangesDialog.value = route
    }

    private val fragmentActionsChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionsChannel.receiveAsFlow()

    private val preferences get() = TermiusStorage.getInstance().insensitiveKeyValueRepository

    val isSearchMode = MutableStateFlow(false)
    val searchQueryFieldValue = MutableStateFlow(TextFieldValue())
    val showSortTypeSelector = MutableStateFlow(false)
    val selectIdentitySortingMode = MutableStateFlow(
        TermiusSortType.entries.firstOrNull { it.name == preferences.getString(IDENTITY_PICKER_SORT_KEY, null) }
            ?: TermiusSortType.ByNameAscending
    )

    /** The identity picker's list: the identities of [pickerVaultKeyId]'s vault that match the search. */
    private val _pickerItems = MutableStateFlow(KeychainItems())
    val pickerItems: StateFlow<KeychainItems> = _pickerItems.asStateFlow()
    private var pickerVaultKeyId: VaultKeyId? = null

    /** An empty picker list shows its empty state (a search miss when there is a query); otherwise none. */
    val emptyScreenStateFlow = MutableStateFlow<VaultAccess>(VaultAccess.InvisibleAccess.instance)

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActionsChannel.trySend(action)
    }

    /** The screen's actions for the list fragment, which `keychain/ComposeBinder` hands to it. */
    private val composeActionsChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = composeActionsChannel.receiveAsFlow()

    fun sendComposeAction(action: ComposeAction) {
        composeActionsChannel.trySend(action)
    }

    /** The rows the list fragment's adapter shows: refilled in place from [getFilteredItems]. */
    val filteredContainers: MutableList<KeyItemsAdapter.ListItem> = ArrayList()

    /** The list fragment's checked rows. */
    val selectedItems = SparseBooleanArray()

    val actionMode = MutableStateFlow<ActionModeState>(ActionModeState.BaseMode.INSTANCE)

    /** The key whose public key the list fragment shares or exports. */
    var tempSshKeyDBModelForExport: SshKeyDBModel? = null

    /** The id of the vault change the list fragment tracks. */
    var vaultWizardId: String = ""

    /** Whether the list fragment is the identity picker's (its rows are the picker's identities). */
    var isIdentityPicker = false

    /** The vault the list fragment shows and adds to. */
    var targetVaultKeyId: VaultKeyId = VaultKeyId.default

    /** Whether the screen's button sends the one selected key (else it adds). */
    val isFabSend = MutableStateFlow(false)

    fun updateIsFabSend(isSend: Boolean) {
        isFabSend.value = isSend
    }

    fun setSearchActive(isActive: Boolean) {
        isSearchMode.value = isActive
    }

    /** The lists of the tablet layout, which has the navigation rail. */
    fun isNavigationTypeRail(): Boolean = SessionManager.getInstance().terminalSessionHelper.isTabletLayout.value

    /** The list fragment's rows: the picker's identities, or the keychain's items. */
    fun getFilteredItems(): StateFlow<KeychainItems> = if (isIdentityPicker) pickerItems else keychainItems

    fun updateList() {
        if (isIdentityPicker) loadPickerItems(targetVaultKeyId) else loadItems()
    }

    fun updateSearchMode(isOn: Boolean) {
        isSearchMode.value = isOn
    }

    fun updateSortTypeSelectorVisibility(isVisible: Boolean) {
        showSortTypeSelector.value = isVisible
    }

    fun updateSearchQuery(value: TextFieldValue) {
        val changed = value.text != searchQueryFieldValue.value.text
        searchQueryFieldValue.value = value
        if (changed) loadPickerItems(pickerVaultKeyId)
    }

    fun updateSelectIdentitySortingMode(sortType: TermiusSortType) {
        preferences.edit().putString(IDENTITY_PICKER_SORT_KEY, sortType.name).apply()
        selectIdentitySortingMode.value = sortType
    }

    fun loadPickerItems(vaultKeyId: VaultKeyId?) {
        pickerVaultKeyId = vaultKeyId
        val query = searchQueryFieldValue.value.text
        viewModelScope.launch {
            val items = keychainListBuilder.buildKeychainScreen(query, true, false, vaultKeyId)
            _pickerItems.value = items.copy(isLoaded = true)
            emptyScreenStateFlow.value = if (items.items.isEmpty()) {
                VaultAccess.DefaultAccess(false, true, items.searchQuery)
            } else {
                VaultAccess.InvisibleAccess.instance
            }
        }
    }

    /** A key file picked for import opens in the key editor, as a new key of [vaultKeyId]'s vault. */
    fun onSshKeyImportResultReceived(resultCode: Int, data: Intent?, vaultKeyId: VaultKeyId, requestId: String) {
        val uri = data?.data ?: return
        if (resultCode != Activity.RESULT_OK) return
        viewModelScope.launch {
            val imported = KeyImporter2().importKey(getApplication(), uri) ?: return@launch
            val key = imported.sshKeyDBModel ?: return@launch
            sendFragmentAction(
                FragmentAction.Navigate(
                    KeychainNavGraphRoute.EditSshKeyRoute(
                        null, imported.action, key.label.orEmpty(), key.passphrase.orEmpty(), key.privateKey.orEmpty(),
                        key.publicKey.orEmpty(), imported.certificate, vaultKeyId, requestId, false,
                    )
                )
            )
        }
    }

    /** A certificate file picked for import opens in the key editor with the certificate filled in. */
    fun onCertificateImportResultReceived(resultCode: Int, data: Intent?, vaultKeyId: VaultKeyId, requestId: String) {
        val uri = data?.data ?: return
        if (resultCode != Activity.RESULT_OK) return
        viewModelScope.launch {
            val text = withContext(Dispatchers.IO) {
                getApplication<Application>().contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
            } ?: return@launch
            sendFragmentAction(
                FragmentAction.Navigate(
                    KeychainNavGraphRoute.EditSshKeyRoute(
                        null, "import_certificate_action", "", "", "", "", text.trim(), vaultKeyId, requestId, false,
                    )
                )
            )
        }
    }

    /** A biometric key's row opens the biometric key editor with the stored key and its certificate. */
    fun openBiometricKey(id: Long) {
        viewModelScope.launch {
            val route = withContext(Dispatchers.IO) {
                val container = ServiceContainer.getInstance()
                val key = container.sshKeyDBAdapter.getItemByLocalId(id) ?: return@withContext null
                val certificate = container.sshCertificateDBAdapter.getCertificatesBySshKeyId(id).firstOrNull()?.material
                KeychainNavGraphRoute.EditBiometricKeyRoute(
                    id, key.label.orEmpty(), key.publicKey.orEmpty(), key.datetime.orEmpty(), certificate.orEmpty(), "", false,
                )
            } ?: return@launch
            sendFragmentAction(FragmentAction.Navigate(route))
        }
    }

    fun loadItems() {
        viewModelScope.launch {
            _keychainItems.value = keychainListBuilder.buildKeychainScreen("", false, false, null).copy(isLoaded = true)
        }
    }

    companion object {
        private const val IDENTITY_PICKER_SORT_KEY = "termius_identity_picker_sort_type"

        /** The model of the keychain screen shown last, which the keychain list fragments talk to. */
        @JvmStatic
        var sharedInstance: KeychainScreenViewModel? = null
            private set

        /** The shared model, as the keychain list fragment asks it. */
        @JvmStatic
        fun getInstance(): KeychainScreenViewModel? = sharedInstance

        @JvmStatic
        fun register(model: KeychainScreenViewModel) {
            sharedInstance = model
        }
    }
}
