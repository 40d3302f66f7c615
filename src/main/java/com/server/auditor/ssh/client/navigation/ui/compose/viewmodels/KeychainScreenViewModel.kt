package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.keygen2.SshKeyItem
import app.keyimport.SshKeySorter
import app.sync.IdentityMapper
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import keychain.KeyItemsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The keychain screen: the visible identities and the SSH keys of the local data (deleted ones left
 * out), each sorted by name under its section header; a key with a certificate is marked selected,
 * which its row shows. An untitled identity sorts by its username.
 */
class KeychainScreenViewModel(application: Application) : AndroidViewModel(application) {

    data class KeychainItems(
        val items: List<KeyItemsAdapter.ListItem> = emptyList(),
        val searchQuery: String = "",
        val isLoaded: Boolean = false,
    )

    private val _keychainItems = MutableStateFlow(KeychainItems())
    val keychainItems: StateFlow<KeychainItems> = _keychainItems.asStateFlow()

    fun loadItems() {
        viewModelScope.launch {
            val container = ServiceContainer.getInstance()
            val items = withContext(Dispatchers.IO) {
                val keys: List<SshKeyItem> = container.sshKeyDBAdapter.storageKeysItemListView
                for (key in keys) {
                    key.isSelected = container.sshCertificateDBAdapter.getCertificatesBySshKeyId(key.id.toLong()).isNotEmpty()
                }
                @Suppress("UNCHECKED_CAST")
                val sorted = SshKeySorter().sortKeys(keys, TermiusSortType.ByNameAscending) as List<SshKeyItem>
                val list = ArrayList<KeyItemsAdapter.ListItem>()
                val identities = IdentityMapper(container.identityDBAdapter, container.sshKeyDBAdapter).visibleIdentities
                    .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title?.takeIf(String::isNotEmpty) ?: it.username.orEmpty() })
                if (identities.isNotEmpty()) {
                    list.add(KeyItemsAdapter.ListItem(getApplication<Application>().getString(R.string.identity_header_title)))
                }
                identities.mapTo(list) { KeyItemsAdapter.ListItem(it) }
                if (sorted.isNotEmpty()) {
                    list.add(KeyItemsAdapter.ListItem(getApplication<Application>().getString(R.string.shh_keys_header_title)))
                }
                sorted.mapTo(list) { KeyItemsAdapter.ListItem(it) }
                list
            }
            _keychainItems.value = KeychainItems(items, "", true)
        }
    }
}
