package app.hosts.model

import kotlinx.coroutines.flow.Flow

/**
 * Last connection persistence. Connections can be looked up by id, host id, or status.
 */
interface LastConnectionDao {
    suspend fun getAllLastConnections(): List<LastConnectionDbModel>

    /**
     * Takes a nullable Long id, unlike deleteLastConnectionById, which takes a primitive.
     */
    suspend fun getLastConnectionById(id: Long?): LastConnectionDbModel?

    suspend fun getLastConnectionByHostId(hostId: Long): LastConnectionDbModel?

    suspend fun getLastConnectionsByStatus(status: Int): List<LastConnectionDbModel>

    fun observeLastConnections(): Flow<List<LastConnectionDbModel>>

    suspend fun insertLastConnection(lastConnectionDbModel: LastConnectionDbModel): Long

    suspend fun insertLastConnections(list: List<LastConnectionDbModel>)

    suspend fun insertLastConnectionList(list: List<LastConnectionDbModel>)

    suspend fun updateLastConnection(lastConnectionDbModel: LastConnectionDbModel)

    /**
     * ids and statuses are two parallel lists; callers are expected to pass them pairwise aligned.
     */
    suspend fun updateLastConnectionStatuses(ids: List<Long>, statuses: List<Int>)

    suspend fun deleteLastConnections(list: List<LastConnectionDbModel>)

    suspend fun deleteAllLastConnections()

    suspend fun deleteLastConnectionById(id: Long)

    /** The connections with these ids on the server. */
    suspend fun getLastConnectionsByIds(hostIdsOnServer: List<Long>): List<LastConnectionDbModel>

    suspend fun deleteLastConnectionsByHostId(hostId: Long)

    suspend fun countLastConnections(): Int

    /** The connections recorded in the vault of this key (null: the personal vault). */
    suspend fun getLastConnectionsByVaultKey(id: Long?): List<LastConnectionDbModel>

    /** The connections that recorded a session log file, newest first. */
    suspend fun getLastConnectionsWithSessionLog(): List<LastConnectionDbModel>

    suspend fun updateLastConnections(list: List<LastConnectionDbModel>)

    /** The ids of the stored connections whose local id or id on the server is in the lists. */
    suspend fun getConnectionIds(localIds: List<Long>, remoteIds: List<Long>): List<ConnectionIds>
}
