/*
 * Reads multi-key records from the local database adapter. updateUsername loads a record by its
 * local id, changes the username on it and passes it to the API adapter.
 */
package app.sync

import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.MultiKeyApiAdapter

class MultiKeyRepository(
    private val multiKeyDBAdapter: MultiKeyDBAdapter,
    private val multiKeyApiAdapter: MultiKeyApiAdapter,
) {

    fun getFirstNotDeletedItem(): MultiKeyDBModel? =
        multiKeyDBAdapter.getItemListWhichNotDeleted().firstOrNull()

    fun getItemsForTeam(teamName: String): List<MultiKeyDBModel> =
        multiKeyDBAdapter.getItemsForBaseAdapter(teamName)

    /**
     * True when there is no undeleted item, or when the first one has a null or empty username.
     */
    fun isUsernameMissing(): Boolean =
        getFirstNotDeletedItem()?.username.isNullOrEmpty()

    fun getItemsNotDeleted(): List<MultiKeyDBModel> =
        multiKeyDBAdapter.getItemListWhichNotDeleted()

    suspend fun updateUsername(
        multiKeyId: Long,
        username: String?
    ): Boolean {
        val multiKey = multiKeyDBAdapter.getItemByLocalId(multiKeyId)
        var updated = false

        // An unknown id leaves everything unchanged and returns false.
        if (multiKey != null) {
            multiKey.username = username
            multiKeyApiAdapter.putItem(multiKey)
            updated = true
        }
        return updated
    }
}
