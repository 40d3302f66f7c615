/*
 * Looks up the non-deleted tags linked to a host on the IO dispatcher. The tag-host link table
 * supplies the tag ids, and the tag table resolves them to tag models.
 */
package app.session

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.models.TagDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HostTagsRepository(
    private val tagDbAdapter: TagDBAdapter = ServiceContainer.getInstance().getTagDBAdapter(),
    private val tagHostDbAdapter: TagHostDBAdapter = ServiceContainer.getInstance().getTagHostDBAdapter()
) {

    suspend fun getTagsForHost(hostId: Long?): List<TagDBModel> = withContext(Dispatchers.IO) {
        // A null host id, or a host with no live links, returns an empty list before the full tag
        // list is loaded.
        if (hostId == null) return@withContext emptyList()

        val tagHosts = tagHostDbAdapter.getTagHostsByHostIdWhichNotDeleted(hostId)
        if (tagHosts.isEmpty()) return@withContext emptyList()

        val allTags = tagDbAdapter.itemListWhichNotDeleted

        // One entry per tag link, in link order; links without a matching tag are skipped
        tagHosts.mapNotNull { tagHost ->
            allTags.firstOrNull { it.idInDatabase == tagHost.tagId }
        }
    }
}
