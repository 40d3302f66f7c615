/*
 * Returns the hosts a snippet previously had selected. A string set is read from preferences under
 * a key that ends with the given id, and its entries are parsed into local ids. Each id is looked
 * up through the hosts adapter, and only hosts that are found and not deleted are returned, as
 * their database ids.
 */
package app.snippets

import app.di.AppPreferences
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.models.SyncableModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SnippetHostsRepository(
    private val insensitiveKeyValueRepository: AppPreferences,
    private val hostsDBAdapter: HostsDBAdapter,
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object {}

    suspend fun getPreviouslySelectedHostIds(id: Long? = null): Set<Long> {
        // The preference and database reads run on ioDispatcher. A null id makes the key end in
        // "null", and entries that are not numbers are dropped.
        return withContext(ioDispatcher) {
            insensitiveKeyValueRepository.getStringSet(
                "snippet_previously_selected_host_ids_" + id.toString(),
                emptySet()
            )
                ?.mapNotNull { it.toLongOrNull() }
                ?.mapNotNull { hostsDBAdapter.getItemByLocalId(it) }
                // Status 2 marks a deleted host
                ?.filter { it.status != SyncableModel.STATUS_DELETED }
                ?.map { it.idInDatabase }
                ?.toSet()
                ?: emptySet()
        }
            .takeIf { it.isNotEmpty() } ?: emptySet()
    }
}
