/*
 * Backs a key-picker screen that lists one vault's SSH keys and turns user actions into one-shot
 * commands for the hosting fragment. loadKeys reads keys from the key database into storedKeys,
 * and these are combined with the search query and the saved sort type into a filtered, sorted
 * list. A collector started in init rewrites uiState each time that list changes. Clicks, activity
 * results and clipboard pastes each run a small invocable class in viewModelScope, which sends a
 * CredentialsFragmentActions value through an unbounded channel that the fragment reads from
 * fragmentActions. Imports and pastes all end in openKeyEditor, which builds an edit route bound
 * to the target vault.
 */
package com.server.auditor.ssh.client.ui.keyselector.domain

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.keygen2.SshKeyItem
import app.keyimport.KeyImporter2
import app.utils.defaults.ColorDefaults
import keychain.KeychainFragment
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.domain.SshIdStateInteractor
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * targetVaultKeyId decides which stored keys are listed and which vault pasted, imported or
 * generated SSH keys are edited into; biometric and FIDO routes use VaultKeyId.defaultId()
 * instead.
 */
internal class CredentialsSelectorViewModel(application: Application, private val targetVaultKeyId: VaultKeyId) : AndroidViewModel(application) {

    internal class CertificateImportResultHandler(
        private val intent: Intent?,
        private val resultCode: Int,
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            val uri = intent?.data
            // Acts only when the activity returned RESULT_OK with a data URI; a cancelled pick or
            // missing data leaves the screen unchanged.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                model.handleCertificateImportResult(uri)
            }
        }
    }

    internal class GenerateSshKeyNavigation(
        private val id: VaultKeyId,
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            // A fresh random UUID is made on each click, and the target vault id binds the new key
            // to the vault being picked from.
            val route = KeychainNavGraphRoute.GenerateSshKeyRoute(
                UUID.randomUUID().toString(),
                id,
                true
            )
            model.keyPickerAnalyticsInteractor.trackGenerateSshKey()
            model._fragmentActions.send(
                CredentialsFragmentActions.OnNavigateToRoute(
                    route = route
                )
            )
        }
    }

    internal class GenerateBiometricKeyNavigation(
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            // Unlike the SSH key route, this passes the default vault id, not targetVaultKeyId.
            val route = KeychainNavGraphRoute.GenerateBiometricKeyRoute(
                UUID.randomUUID().toString(),
                VaultKeyId.defaultId(),
                true
            )
            model.keyPickerAnalyticsInteractor.trackGenerateBiometricKey()
            model._fragmentActions.send(
                CredentialsFragmentActions.OnNavigateToRoute(
                    route = route
                )
            )
        }
    }

    internal class GenerateFidoKeyNavigation(
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            val route = KeychainNavGraphRoute.GenerateFidoKeyRoute(
                UUID.randomUUID().toString(),
                VaultKeyId.defaultId(),
                true
            )
            model.keyPickerAnalyticsInteractor.trackGenerateFidoKey()
            model._fragmentActions.send(
                CredentialsFragmentActions.OnNavigateToRoute(
                    route = route
                )
            )
        }
    }

    internal class SshKeyPickerResultNavigation(
        private val model: CredentialsSelectorViewModel,
        private val keyId: Long
    ) {
        suspend operator fun invoke() {
            // The clicked id is sent back unchanged as the picker's result.
            model._fragmentActions.send(
                CredentialsFragmentActions.OnSshKeyPickerResult(sshKeyId = keyId)
            )
        }
    }

    internal class SshKeyImportResultHandler(
        private val intent: Intent?,
        private val resultCode: Int,
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            val uri = intent?.data
            // Same rule as the certificate handler: only RESULT_OK with a non-null URI goes on to
            // the import.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                model.handleSshKeyImportResult(uri)
            }
        }
    }

    internal class MelsaLiaSetupCheck(
        private val model: CredentialsSelectorViewModel,
    ) {
        suspend operator fun invoke() {
            val melsaLiaState = SshIdStateInteractor().getMelsaLiaState()
            // Any state other than ReadyToUse opens the setup flow; only ReadyToUse sends
            // OnMelsaLiaAttached.
            if (melsaLiaState != SshIdStateInteractor.MelsaLiaState.ReadyToUse) {

                model._fragmentActions.send(
                    CredentialsFragmentActions.OnShowMelsaLiaSetupFlow
                )
            }
            else model._fragmentActions.send(CredentialsFragmentActions.OnMelsaLiaAttached)
        }
    }

    internal class CollectFilteredSshKeys(
        private val model: CredentialsSelectorViewModel
    ) {

        suspend operator fun invoke() {
            // Suspends for as long as viewModelScope lives, because a combine of state flows never
            // completes; every emission leads to updateUiState.
            model._filteredSshKeyItems.collect(SshKeysUpdateCollector(model = model))
        }

        // Refreshes the UI state whenever the filtered key list changes
        private class SshKeysUpdateCollector(
            private val model: CredentialsSelectorViewModel
        ) : FlowCollector<SshKeysData> {
            override suspend fun emit(value: SshKeysData) {
                handleSshKeysData(sshKeysData = value)
            }

            /**
             * The emitted data is not used directly: updateUiState recomputes the list through
             * first() on the same combined flow, together with the current search and sort state.
             */
            private suspend fun handleSshKeysData(sshKeysData: SshKeysData) {
                model.updateUiState()
            }

        }
    }

    class SearchStateQueryMapper(
        private val upstream: Flow<SearchState>
    ) : Flow<String> {

        /**
         * Each upstream search state becomes exactly one query string, so this flow emits as often
         * as the search state does.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(SearchStateQueryCollector(collector = collector))
        }

        class SearchStateQueryCollector(
            private val collector: FlowCollector<String>
        ) : FlowCollector<SearchState> {

            override suspend fun emit(value: SearchState) {
                // An inactive search maps to ColorDefaults.defaultQuery() rather than the last
                // typed text, so a closed search no longer filters by what was typed.
                val query = when (value) {
                    is SearchState.SearchStateWithQuery -> value.query.text
                    else -> ColorDefaults.defaultQuery()
                }
                collector.emit(query)
            }
        }
    }

    /** The keys the picker lists: the target vault's keys whose label holds the search query. */
    data class SshKeysData(val keys: List<SshKeyItem>)

    /** What the picker's body shows: its list (the previews draw the default one). */
    sealed interface KeyPickerUiState {
        data object Default : KeyPickerUiState
    }

    /** The search field: closed, or open with its text. */
    sealed interface SearchState {
        data object Inactive : SearchState

        data class SearchStateWithQuery(val query: TextFieldValue) : SearchState
    }

    /**
     * What the picker's screen is asked to do: open a route, hand a picked key back, open the SSH ID
     * setup, hand the SSH ID back (ready to use).
     */
    sealed interface CredentialsFragmentActions {
        data class OnNavigateToRoute(val route: KeychainNavGraphRoute) : CredentialsFragmentActions

        data class OnSshKeyPickerResult(val sshKeyId: Long) : CredentialsFragmentActions

        data object OnShowMelsaLiaSetupFlow : CredentialsFragmentActions

        data object OnMelsaLiaAttached : CredentialsFragmentActions
    }

    /** The items of the picker's add-key menu. */
    sealed interface UIClicksActions {
        data object OnPasteSshKeyClicked : UIClicksActions

        data object OnImportSshKeyClicked : UIClicksActions

        data object OnGenerateNewSshKeyClicked : UIClicksActions

        data object OnPasteCertificateClicked : UIClicksActions

        data object OnImportCertificateClicked : UIClicksActions

        data object OnNewBiometricKeyClicked : UIClicksActions

        data object OnNewFidoKeyClicked : UIClicksActions
    }

    data class UiState(
        val keys: List<SshKeyItem> = emptyList(),
        val searchState: SearchState = SearchState.Inactive,
        val sortType: TermiusSortType = TermiusSortType.ByNameAscending,
    )

    val keyPickerAnalyticsInteractor = KeyPickerAnalyticsInteractor()

    /**
     * Unlimited capacity means send never suspends, and actions sent while no fragment is
     * collecting wait in the buffer; receiveAsFlow gives each action to one collector only, so it
     * is handled once.
     */
    private val _fragmentActions = Channel<CredentialsFragmentActions>(Channel.UNLIMITED)
    val fragmentActions: Flow<CredentialsFragmentActions> = _fragmentActions.receiveAsFlow()

    private val searchState = MutableStateFlow<SearchState>(SearchState.Inactive)
    /**
     * Empty until loadKeys finishes, so the first UI state has no keys.
     */
    private val storedKeys = MutableStateFlow<List<SshKeyItem>>(emptyList())

    /** The picker's sort type, stored under the key the keychain's list builder reads for the key picker. */
    private val preferences get() = TermiusStorage.getInstance().insensitiveKeyValueRepository
    /**
     * Restored by matching the saved name against the enum entries; a missing or unknown name
     * falls back to ByNameAscending.
     */
    private val sortType = MutableStateFlow(
        TermiusSortType.entries.firstOrNull { it.name == preferences.getString(SORT_TYPE_KEY, null) }
            ?: TermiusSortType.ByNameAscending
    )

    /**
     * combine waits for one value from each of the three sources, then re-runs on any change.
     * Example: labels "Lab key", "ABC" and "work" with query "ab" under ByNameAscending give
     * "ABC", then "Lab key", since the match and the sort both ignore case.
     */
    private val _filteredSshKeyItems: Flow<SshKeysData> =
        combine(storedKeys, SearchStateQueryMapper(searchState), sortType) { keys, query, sort ->
            SshKeysData(keys.filter { it.label.orEmpty().contains(query, ignoreCase = true) }.sortedWith(keyComparator(sort)))
        }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        // Started once per instance; it runs until the view model is cleared.
        viewModelScope.launch { CollectFilteredSshKeys(this@CredentialsSelectorViewModel)() }
    }

    /** Reads the stored keys of the target vault (keys with no vault are the default vault's), each time the picker shows. */
    fun loadKeys() {
        viewModelScope.launch {
            // The database read runs on the IO dispatcher and is assigned back on viewModelScope's
            // dispatcher; this label sort is replaced by keyComparator's order in the combined
            // flow.
            storedKeys.value = withContext(Dispatchers.IO) {
                ServiceContainer.getInstance().sshKeyDBAdapter.storageKeysItemListView
                    .filter { (it.vaultKeyId ?: VaultKeyId.default) == targetVaultKeyId }
                    .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label.orEmpty() })
            }
        }
    }

    private suspend fun updateUiState() {
        // first() on the combined flow reads the latest value of each state flow, so the keys
        // match the searchState and sortType stored next to them.
        _uiState.value = UiState(_filteredSshKeyItems.first().keys, searchState.value, sortType.value)
    }

    fun onSortTypeChanged(type: TermiusSortType) {
        // Saved before the flow changes, so a new picker instance starts with this choice; the
        // flow update then re-sorts the list.
        preferences.edit().putString(SORT_TYPE_KEY, type.name).apply()
        sortType.value = type
    }

    /** By label (case-insensitive), or by id for the date orders, as the keychain's lists sort keys. */
    private fun keyComparator(type: TermiusSortType): Comparator<SshKeyItem> = when (type) {
        // Null labels are compared as empty text; for example "beta", "Alpha", "gamma" sort as
        // "Alpha", "beta", "gamma" because case is ignored.
        TermiusSortType.ByNameAscending -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.label.orEmpty() }
        TermiusSortType.ByNameDescending -> compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.label.orEmpty() }
        // The date orders compare key ids, so under ByDateAscending a key with a higher id comes
        // later.
        TermiusSortType.ByDateAscending -> compareBy { it.id }
        TermiusSortType.ByDateDescending -> compareByDescending { it.id }
    }

    fun onSearchStateChanged(state: SearchState) {
        // Setting the state re-runs the combined flow, which refreshes uiState through the
        // collector.
        searchState.value = state
    }

    fun onSshKeyClicked(keyId: Long) {
        viewModelScope.launch { SshKeyPickerResultNavigation(this@CredentialsSelectorViewModel, keyId)() }
    }

    fun onGenerateSshKeyClicked() {
        viewModelScope.launch { GenerateSshKeyNavigation(targetVaultKeyId, this@CredentialsSelectorViewModel)() }
    }

    fun onGenerateBiometricKeyClicked() {
        viewModelScope.launch { GenerateBiometricKeyNavigation(this@CredentialsSelectorViewModel)() }
    }

    fun onGenerateFidoKeyClicked() {
        viewModelScope.launch { GenerateFidoKeyNavigation(this@CredentialsSelectorViewModel)() }
    }

    fun onMelsaLiaClicked() {
        viewModelScope.launch { MelsaLiaSetupCheck(this@CredentialsSelectorViewModel)() }
    }

    fun onSshKeyImportResult(intent: Intent?, resultCode: Int) {
        viewModelScope.launch { SshKeyImportResultHandler(intent, resultCode, this@CredentialsSelectorViewModel)() }
    }

    fun onCertificateImportResult(intent: Intent?, resultCode: Int) {
        viewModelScope.launch { CertificateImportResultHandler(intent, resultCode, this@CredentialsSelectorViewModel)() }
    }

    /** The clipboard's text opens in the key editor as a pasted key (which it checks) with the public key read from it as the keychain's paste reads it, if there is any. */
    fun onPasteSshKeyClicked() {
        // A missing, empty or whitespace-only clipboard returns here and nothing happens.
        val text = clipboardText() ?: return
        // Only the private key and the public key read from it are filled; label, passphrase and
        // certificate start empty.
        viewModelScope.launch { openKeyEditor("paste_key_action", "", "", text, KeychainFragment.publicKeyOfPastedKey(text), "") }
    }

    /** The clipboard's text opens in the key editor as a pasted certificate (which it checks), if there is any. */
    fun onPasteCertificateClicked() {
        val text = clipboardText() ?: return
        viewModelScope.launch { openKeyEditor("paste_certificate_action", "", "", "", "", text) }
    }

    private fun clipboardText(): String? {
        val clipboard = getApplication<Application>().getSystemService(ClipboardManager::class.java)
        // Only the first clip item is read, coerced to text so that non-text items still give a
        // string where the platform can convert them.
        val text = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(getApplication())?.toString()
        // Trimmed first, so text made only of whitespace counts as no text.
        return text?.trim()?.ifEmpty { null }
    }

    /** An imported key file opens in the key editor, as a new key of the target vault. */
    private suspend fun handleSshKeyImportResult(uri: Uri) {
        // A null import result or one without a key model ends silently; otherwise the importer's
        // own action and certificate go through with the key's fields, and null fields become
        // empty text.
        val data = KeyImporter2().importKey(getApplication(), uri) ?: return
        val key = data.sshKeyDBModel ?: return
        openKeyEditor(data.action, key.label.orEmpty(), key.passphrase.orEmpty(), key.privateKey.orEmpty(), key.publicKey.orEmpty(), data.certificate)
    }

    /** An imported certificate file opens in the key editor, with the certificate filled in. */
    private suspend fun handleCertificateImportResult(uri: Uri) {
        val text = withContext(Dispatchers.IO) {
            // The whole file is read into memory and decoded as UTF-8 off the main thread; if no
            // stream opens, the import ends with nothing sent.
            getApplication<Application>().contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
        } ?: return
        openKeyEditor("import_certificate_action", "", "", "", "", text.trim())
    }

    private suspend fun openKeyEditor(action: String, label: String, passphrase: String, privateKey: String, publicKey: String, certificate: String) {
        // Every editor route gets a new random UUID and the target vault id, and its first
        // argument is always null here.
        _fragmentActions.send(
            CredentialsFragmentActions.OnNavigateToRoute(
                KeychainNavGraphRoute.EditSshKeyRoute(
                    null, action, label, passphrase, privateKey, publicKey, certificate,
                    targetVaultKeyId, UUID.randomUUID().toString(), true
                )
            )
        )
    }

    companion object {
        /**
         * Changing this string would drop every saved picker sort order, because the restore step
         * would find no stored value under the new key.
         */
        private const val SORT_TYPE_KEY = "termius_ssh_key_picker_sort_type"
    }
}
