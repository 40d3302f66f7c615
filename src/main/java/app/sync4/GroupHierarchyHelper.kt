/*
 * Re-parents groups without creating cycles, and runs group saves on the IO dispatcher, returning
 * a Result. Descendant checks walk the tree depth-first through the adapter's child lists.
 * Re-parenting uses them to lift the group's children to its current parent before changing its
 * own parent id.
 */
package app.sync4

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.synchronization.api.adapters.GroupApiAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.crashreport.Logger2

object GroupHierarchyHelper {

    fun isDescendantGroup(
        hosts: GroupDBAdapter,
        groupId: Long,
        maybeParentId: Long,
    ): Boolean {
        return containsDescendant(hosts, groupId, maybeParentId)
    }

    /**
     * Recursively checks whether [maybeParentId] is among the descendants of [groupId].
     */
    private fun containsDescendant(
        hosts: GroupDBAdapter,
        groupId: Long,
        maybeParentId: Long,
    ): Boolean {
        // For A > B > C, asking whether C is under A lists A's children [B] and misses on B. It
        // then searches B's children [C] and matches.
        val children = hosts.getItemsListByGroupId(groupId)
        if (children.isEmpty()) return false

        for (child in children) {
            if (child.idInDatabase == maybeParentId ||
                containsDescendant(hosts, child.idInDatabase, maybeParentId)
            ) {
                return true
            }
        }
        return false
    }

    suspend fun updateParentGroupId(
        hosts: GroupDBAdapter,
        hostsApi: GroupApiAdapter,
        group: GroupDBModel,
    ) = withContext(Dispatchers.IO) {
        val newParent = group.parentGroupDBModel ?: return@withContext
        // Holds the moved group's own id, which the checks below compare with the new parent.
        val oldParent = group.idInDatabase

        if (newParent.idInDatabase == oldParent) return@withContext

        // For P > G > C, moving G under C sets C's parent to P and passes C to hostsApi.putItem,
        // then puts G under C, giving P > C > G.
        if (isDescendantGroup(hosts, oldParent, newParent.idInDatabase)) {
            val grandParentId = group.parentGroupId
            val children = hosts.getItemsListByGroupId(oldParent)
            for (child in children) {
                child.parentGroupId = grandParentId
                hostsApi.putItem(child)
            }
        }

        group.parentGroupId = newParent.idInDatabase
    }

    suspend fun saveGroupOrUpdate(
        saver: GroupSaver,
        group: GroupDBModel,
        host: ChainingHost,
    ): Result<Long?> = withContext(Dispatchers.IO) {
        try {
            // A positive id means an existing group; zero or a negative id creates one.
            val id = if (group.idInDatabase > 0) {
                saver.updateGroup(group, host)
            } else {
                saver.createGroup(group, host)
            }
            saver.onGroupsChanged(group.parentGroupId)
            Result.success(id)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger2.logException(e)
            Result.failure(e)
        }
    }
}
