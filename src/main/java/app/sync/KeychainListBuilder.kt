/*
 * Builds the flat, sectioned list that the keychain screen and its identity and SSH key pickers
 * display. buildKeychainScreen loads raw items through loadAllItems on the database dispatcher,
 * which chooses its sources by picker mode. It then filters each kind by vault, search tokens and
 * picker accessibility, and sorts identities and keys with a comparator picked from a stored
 * preference. Last, it appends multikeys, identities and keys in that order, each after a header
 * that is added only when its section is non-empty. The comparator maps and header titles live in
 * the companion object and are shared by every instance.
 */
package app.sync

import app.connections.VaultRepository
import app.di.AppPreferences
import app.keygen2.SshKeyItem
import app.vault.filter.VaultsFilter
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.utils.sort.TermiusSortType as SortType
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import keychain.KeyItemsAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class KeychainListBuilder(
    private val identityDBRepository: IdentityMapper,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val multiKeyDBRepository: MultiKeyRepository,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterEntityHelper: VaultsFilter,
    private val keyValueRepository: AppPreferences,
    private val termiusStorage: TermiusStorage,
    private val vaultsRepository: VaultRepository,
) {

    /**
     * Returns the display list together with the trimmed query. When both picker flags are true,
     * identity-picker behaviour wins, because loadAllItems and sortPreferenceKey both test
     * isIdentityPicker first.
     */
    suspend fun buildKeychainScreen(
        searchQuery: String,
        isIdentityPicker: Boolean,
        isSshKeyPicker: Boolean,
        vaultKeyId: VaultKeyId?,
    ): KeychainScreenViewModel.KeychainItems {
        // In picker modes the kinds that picker does not need come back empty, so their sections
        // below get neither items nor headers.
        val (identities, keys, multiKeys) = loadAllItems(isIdentityPicker, isSshKeyPicker)

        // A null vaultKeyId always counts as not shared.
        val isSharedVault = vaultKeyId != null && VaultKeyUtils.isSharedVault(vaultKeyId)
        val query = searchQuery.trim()
        // Splitting on runs of whitespace after trimming turns "  web  prod " into the query "web
        // prod" and the tokens ["web", "prod"]. An empty query splits into one empty token, and
        // each filter below returns early in that case.
        val tokens = query.split(WHITESPACE_REGEX)
        val sharedVaults = vaultsRepository.getSharedVaults()

        // Filter identities
        val identityList = identities
            .let { if (isIdentityPicker) it else filterEntityHelper.filterIdentities(sharedVaults, it) }
            .filter { identity ->
                if (query.isEmpty()) return@filter true
                // Outside picker mode, filterIdentities first narrows the list to the shared
                // vaults. In identity-picker mode that step is skipped, and the next filter keeps
                // only identities whose vaultKeyId equals the requested one or that
                // VaultsFilter.isAccessible admits. All tokens must match inside a single field:
                // for tokens ["prod", "root"], the title "prod-root" passes, but the title "prod"
                // with the username "root" does not.
                tokens.all { token ->
                    (identity.title.orEmpty()).contains(token, ignoreCase = true)
                } || tokens.all { token ->
                    (identity.username.orEmpty()).contains(token, ignoreCase = true)
                }
            }
            .filter { identity ->
                !isIdentityPicker
                    || ((vaultKeyId == identity.vaultKeyId)
                        || VaultsFilter.isAccessible(identity.vaultKeyId, isSharedVault))
            }
            .toMutableList()

        // Each screen mode reads its own preference key and defaults to name ascending.
        val sortName = keyValueRepository.getString(
            sortPreferenceKey(isIdentityPicker, isSshKeyPicker),
            SortType.ByNameAscending.name,
        )
        // A stored name that matches no enum entry falls back to ByNameAscending instead of
        // failing.
        val sortType = TermiusSortType.entries.firstOrNull { it.name == sortName }
            ?: TermiusSortType.ByNameAscending
        // sortWith is stable, so identities that compare equal keep their load order. A sort type
        // without a comparator leaves the list in filter order.
        identityComparators[sortType]?.let { comparator ->
            identityList.sortWith(comparator)
        }

        // Filter keys
        val keyList = keys
            .let { if (isSshKeyPicker) it else filterEntityHelper.filterKeys(sharedVaults, it) }
            .filter { key ->
                if (query.isEmpty()) return@filter true
                // Keys are searched by label only; a null label becomes empty and matches no
                // non-empty token.
                tokens.all { token -> (key.label.orEmpty()).contains(token, ignoreCase = true) }
            }
            .filter { key ->
                !isSshKeyPicker
                    || ((vaultKeyId == key.vaultKeyId)
                        || VaultsFilter.isAccessible(key.vaultKeyId, isSharedVault))
            }
            .toMutableList()

        // Keys reuse the sortType read above, so both sections follow the same stored setting.
        storageKeyComparators[sortType]?.let { comparator ->
            keyList.sortWith(comparator)
        }

        // Filter multikeys
        val multiKeyList = filterEntityHelper
            .filterMultikeys(sharedVaults, multiKeys)
            .filter { item ->
                if (query.isEmpty()) return@filter true
                // The fixed suffix lets a token such as "multi" match every multikey whatever its
                // name. Multikeys are not sorted and keep the order returned by filterMultikeys.
                val searchableText = "${item.name} $multiKeySearchSuffix"
                tokens.all { token -> searchableText.contains(token, ignoreCase = true) }
            }

        // Build display list with section headers
        val displayList = ArrayList<KeyItemsAdapter.ListItem>()

        // Headers are added only for non-empty sections, so a search with no matches yields an
        // empty list.
        if (multiKeyList.isNotEmpty()) {
            displayList.add(KeyItemsAdapter.ListItem(multiKeysHeaderTitle))
        }
        for (item in multiKeyList) {
            displayList.add(KeyItemsAdapter.ListItem(item))
        }

        if (identityList.isNotEmpty()) {
            displayList.add(KeyItemsAdapter.ListItem(identityHeaderTitle))
        }
        for (item in identityList) {
            displayList.add(KeyItemsAdapter.ListItem(item))
        }

        if (keyList.isNotEmpty()) {
            displayList.add(KeyItemsAdapter.ListItem(sshKeysHeaderTitle))
        }
        for (item in keyList) {
            displayList.add(KeyItemsAdapter.ListItem(item))
        }

        return KeychainScreenViewModel.KeychainItems(displayList, query)
    }

    /**
     * All database reads inside run on dbDispatcher while the caller suspends.
     */
    private suspend fun loadAllItems(
        isIdentityPicker: Boolean,
        isSshKeyPicker: Boolean,
    ): Triple<List<Identity>, List<SshKeyItem>, List<SshMultiKeyItem>> = withContext(dbDispatcher) {
        when {
            isIdentityPicker -> Triple(
                loadIdentitiesFromDb(),
                emptyList(),
                emptyList(),
            )
            isSshKeyPicker -> Triple(
                emptyList(),
                loadStorageKeysWithCertFlags(),
                emptyList(),
            )
            else -> Triple(
                loadIdentitiesFromDb(),
                loadStorageKeysWithCertFlags(),
                loadSelectedMultiKeys(),
            )
        }
    }

    private suspend fun loadIdentitiesFromDb(): List<Identity> {
        return identityDBRepository.getVisibleIdentities()
    }

    /**
     * isSelected is set to true when the key has at least one certificate. This costs one
     * certificate query per key.
     */
    private suspend fun loadStorageKeysWithCertFlags(): List<SshKeyItem> {
        val keys: MutableList<SshKeyItem> = sshKeyDBAdapter.getStorageKeysItemListView()
        for (key in keys) {
            key.isSelected = sshCertificateDBAdapter.getCertificatesBySshKeyId(key.id.toLong()).isNotEmpty()
        }
        return keys
    }

    /**
     * Returns an empty list when the repository reports a missing username or when no team name is
     * stored. Otherwise it copies each team item into an SshMultiKeyItem.
     */
    private fun loadSelectedMultiKeys(): List<SshMultiKeyItem> {
        if (multiKeyDBRepository.isUsernameMissing()) {
            return emptyList()
        }

        // A null byte array becomes empty, which decodes to an empty name and skips the team
        // query.
        val teamUsernameBytes = termiusStorage.getTeamNameBytes() ?: byteArrayOf()
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        val teamUsername = String(teamUsernameBytes)
        val items = ArrayList<SshMultiKeyItem>()
        if (teamUsername.isNotEmpty()) {
            items.addAll(multiKeyDBRepository.getItemsForTeam(teamUsername).map { SshMultiKeyItem(it.idInDatabase, it.name, it.username, null, it.vaultKeyId) })
        }
        return items
    }

    /**
     * Separate keys let the identity picker, the key picker and the main keychain each remember
     * their own sort.
     */
    private fun sortPreferenceKey(isIdentityPicker: Boolean, isSshKeyPicker: Boolean): String {
        return when {
            isIdentityPicker -> "termius_identity_picker_sort_type"
            isSshKeyPicker -> "termius_ssh_key_picker_sort_type"
            else -> "termius_keychain_sort_type"
        }
    }

    companion object {
        private val WHITESPACE_REGEX = "\\s+".toRegex()
        /**
         * Case-insensitive ordering makes "alpha" and "Alpha" compare equal, so the stable sort
         * keeps their load order.
         */
        private val nameComparator = String.CASE_INSENSITIVE_ORDER
        private const val multiKeySearchSuffix = "Multikey"

        // Localized section header titles
        private val identityHeaderTitle =
            TermiusApplication.getAppContext().getString(R.string.identity_header_title)
        /**
         * These titles are resolved once, when the companion object is first initialized, from the
         * application context.
         */
        private val sshKeysHeaderTitle =
            TermiusApplication.getAppContext().getString(R.string.shh_keys_header_title)
        private val multiKeysHeaderTitle =
            TermiusApplication.getAppContext().getString(R.string.shh_multi_keys_header_title)

        /**
         * Falls back to the username when the title is null or empty: a title of "" with the
         * username "admin" sorts as "admin".
         */
        private fun getIdentityName(identity: Identity): String {
            return identity.title?.takeIf(String::isNotEmpty)
                ?: identity.username.orEmpty()
        }

        /**
         * The ByDate entries order by numeric id, not by any stored date. Ascending puts id 3
         * before id 7, and descending reverses that.
         */
        private val identityComparators: Map<TermiusSortType, Comparator<Identity>> = mapOf(
            TermiusSortType.ByNameAscending to Comparator { a, b ->
                nameComparator.compare(getIdentityName(a), getIdentityName(b))
            },
            TermiusSortType.ByNameDescending to Comparator { a, b ->
                nameComparator.compare(getIdentityName(b), getIdentityName(a))
            },
            TermiusSortType.ByDateAscending to Comparator { a, b ->
                val aid = a.id; val bid = b.id
                // Explicit comparisons return exactly -1, 0 or 1 for any pair of ids.
                if (aid == bid) 0 else if (aid > bid) 1 else -1
            },
            TermiusSortType.ByDateDescending to Comparator { a, b ->
                val aid = a.id; val bid = b.id
                if (aid == bid) 0 else if (aid > bid) -1 else 1
            },
        )

        /**
         * Keys with a null label sort as an empty string, which places them first when ascending
         * and last when descending.
         */
        private val storageKeyComparators: Map<TermiusSortType, Comparator<SshKeyItem>> = mapOf(
            TermiusSortType.ByNameAscending to Comparator { a, b ->
                nameComparator.compare(a.label.orEmpty(), b.label.orEmpty())
            },
            TermiusSortType.ByNameDescending to Comparator { a, b ->
                nameComparator.compare(b.label.orEmpty(), a.label.orEmpty())
            },
            TermiusSortType.ByDateAscending to Comparator { a, b ->
                val aid = a.id; val bid = b.id
                if (aid == bid) 0 else if (aid > bid) 1 else -1
            },
            TermiusSortType.ByDateDescending to Comparator { a, b ->
                val aid = a.id; val bid = b.id
                // This is the descending counterpart, so id 7 comes before id 3.
                if (aid == bid) 0 else if (aid > bid) -1 else 1
            },
        )
    }
}
