package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.sync.IdentityMapper
import app.sync.KeychainListBuilder
import app.sync.MultiKeyRepository
import app.connections.VaultRepository
import app.vault.filter.VaultsFilter
import com.server.auditor.ssh.client.app.TermiusStorage
import keychain.KeyItemsAdapter
import kotlinx.coroutines.Dispatchers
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

    fun loadItems() {
        viewModelScope.launch {
            _keychainItems.value = keychainListBuilder.buildKeychainScreen("", false, false, null).copy(isLoaded = true)
        }
    }
}
