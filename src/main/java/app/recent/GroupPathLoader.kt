/*
 * Builds the chain of group list items from a group up through its ancestors. Each group is read
 * from the database on the IO dispatcher, and parent ids are followed until none remains.
 */
package app.recent

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupPathLoader(
    private val groupDBAdapter: GroupDBAdapter,
) {

    suspend fun loadGroupPath(groupId: Long?): List<GroupListItem> {
        var currentGroupId: Long? = groupId

        // Walks from the given group up to the root group
        return buildList {
            while (currentGroupId != null) {
                // Copied into a val so the IO lambda captures a fixed id rather than the var that
                // the loop reassigns.
                val localGroupId = currentGroupId
                val group = withContext(Dispatchers.IO) {
                    groupDBAdapter.getItemByLocalId(localGroupId)
                }

                group?.let {
                    // Items are added child first, so the first item is the starting group and the
                    // last is the topmost ancestor found.
                    add(GroupListItem(
                        it.title,
                        localGroupId
                    ))
                }

                // A missing group adds nothing and yields a null parent, which ends the walk; a
                // null groupId gives an empty list.
                currentGroupId = group?.parentGroupId
            }
        }
    }

    /** The path as the new SFTP connection's list names it. */
    suspend fun load(groupId: Long?): List<GroupListItem> = loadGroupPath(groupId)
}
