/*
 * Reads and writes last-connection records through the DAO it is given, and one shared instance is
 * created lazily for the whole process. Most methods pass straight through to a single DAO call.
 * Methods that take lists split them into chunks of 500. replaceConnections runs on the IO
 * dispatcher and handles one chunk at a time. For each chunk it asks the DAO which records already
 * exist by local or server id, then inserts the unmatched records and updates the matched ones.
 */
package app.connections

import android.content.Context
import app.hosts.model.ConnectionIds
import app.hosts.model.LastConnectionDao
import app.hosts.model.LastConnectionDbModel
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class LastConnectionRepository(private val lastConnectionsDao: LastConnectionDao) {
    companion object {
        /**
         * Lists are split into chunks of this size, so 1,200 ids become chunks of 500, 500 and
         * 200.
         */
        private const val BATCH_SIZE = 500
        /**
         * Total id count must stay below this for the lookup to run as one query.
         */
        private const val SQLITE_EXCEPTION_LIMIT = 999

        /**
         * Volatile lets a thread that checks outside the lock see an instance another thread has
         * already published.
         */
        @Volatile
        private var instance: LastConnectionRepository? = null

        /**
         * Double-checked locking: the second check inside the lock stops two racing threads from
         * each creating an instance. The context only matters on the first call, and later calls
         * ignore it.
         */
        fun getInstance(context: Context = TermiusApplication.getTermiusAppContext()): LastConnectionRepository =
            instance ?: synchronized(this) {
                instance ?: LastConnectionRepository(
                    AppDatabase.getInstance(context).lastConnectionDao()
                ).also {
                    instance = it
                }
            }
    }

    suspend fun clearAll() {
        lastConnectionsDao.deleteAllLastConnections()
    }

    suspend fun saveInBatches(connections: List<LastConnectionDbModel>) {
        // Each chunk goes to the DAO as a separate call, so no single call gets more than 500
        // rows.
        connections.chunked(BATCH_SIZE).forEach { batch ->
            lastConnectionsDao.deleteLastConnections(batch)
        }
    }

    suspend fun loadAll() =
        lastConnectionsDao.getAllLastConnections()

    suspend fun removeById(id: Long) =
        lastConnectionsDao.getLastConnectionById(id)

    suspend fun findById(hostId: Long) =
        lastConnectionsDao.getLastConnectionByHostId(hostId)

    suspend fun deleteById(id: Long) =
        lastConnectionsDao.getLastConnectionById(id)

    suspend fun fetchInBatches(
        connectionHostIds: List<Long>,
    ): List<LastConnectionDbModel> {
        val connections = mutableListOf<LastConnectionDbModel>()

        // Results are joined in chunk order, and the ids are not deduplicated before querying.
        connectionHostIds.chunked(BATCH_SIZE).forEach { batch ->
            connections += lastConnectionsDao.getLastConnectionsByIds(hostIdsOnServer = batch)
        }

        return connections
    }

    suspend fun removeForKey(key: VaultKeyId) =
        lastConnectionsDao.getLastConnectionsByVaultKey(id = key.id)

    suspend fun loadLatest() =
        lastConnectionsDao.getLastConnectionsWithSessionLog()

    fun observeConnections() =
        lastConnectionsDao.observeLastConnections()

    suspend fun loadRecent(hostId: Int) =
        lastConnectionsDao.getLastConnectionsByStatus(hostId)

    suspend fun insertConnection(connection: LastConnectionDbModel) =
        lastConnectionsDao.insertLastConnection(connection)

    suspend fun replaceConnections(connections: List<LastConnectionDbModel>) {
        // Chunks are handled one after another, so a later chunk's lookup runs after an earlier
        // chunk's inserts and updates.
        withContext(Dispatchers.IO) {
            connections.chunked(BATCH_SIZE).forEach { batch ->
                reconcileLastConnections(
                    batch
                )
            }
        }
    }

    suspend fun saveConnection(connection: LastConnectionDbModel) {
        lastConnectionsDao.updateLastConnection(connection)
    }

    private suspend fun reconcileLastConnections(
        connections: List<LastConnectionDbModel>,
    ) {
        // A record with neither kind of id adds nothing to the lookup and always ends up in the
        // insert list.
        val localIds = connections.filter { it.hasId }.map { it.id }
        val remoteIds =
            connections.filter { it.hasIdOnServer }.map { it.idOnServer }

        val remoteIdsToUpdateStatus =
            updateConnectionsInTransaction(localIds.distinct(), remoteIds.distinct())
        val updatedHostIds = remoteIdsToUpdateStatus.map { it.id }.toSet()
        val updatedHostIdsOnServer =
            remoteIdsToUpdateStatus.map { it.idOnServer }.toSet()

        // The first list holds records matching neither returned id set. A record with id 7, where
        // 7 came back, is updated. One with only idOnServer 42 that did not come back is inserted.
        val (connectionsToInsert, connectionsToUpdate) = connections.partition {
            !(it.hasId && it.id in updatedHostIds)
                    && !(it.hasIdOnServer && it.idOnServer in updatedHostIdsOnServer)
        }

        // Empty lists skip the DAO call entirely.
        if (connectionsToInsert.isNotEmpty()) {
            lastConnectionsDao.insertLastConnections(connectionsToInsert)
        }

        if (connectionsToUpdate.isNotEmpty()) {
            lastConnectionsDao.updateLastConnections(connectionsToUpdate)
        }
    }

    private suspend fun updateConnectionsInTransaction(
        localIds: List<Long>,
        remoteIds: List<Long>,
    ): List<ConnectionIds> = coroutineScope {
        // With no ids on either side there is nothing to look up.
        if (localIds.isEmpty() && remoteIds.isEmpty()) return@coroutineScope emptyList()

        // Stand-in id used when one side has no ids
        val dirtyList = listOf(-1L)

        // For example, 600 local plus 300 remote is 900, so one query runs. 800 plus 300 is 1,100,
        // so the ids are batched.
        val totalSize = localIds.size + remoteIds.size
        return@coroutineScope if (totalSize < SQLITE_EXCEPTION_LIMIT) {
            // Update in one pass
            lastConnectionsDao.getConnectionIds(
                localIds = localIds.ifEmpty { dirtyList },
                remoteIds = remoteIds.ifEmpty { dirtyList },
            )
        } else {
            // Batch the problem
            val batchSize = SQLITE_EXCEPTION_LIMIT - 1
            // Each chunk's query runs concurrently. The coroutineScope waits for all of them, and
            // one failure cancels the rest.
            val updateLocal = localIds.chunked(batchSize).map { batch ->
                async {
                    lastConnectionsDao.getConnectionIds(
                        localIds = batch,
                        remoteIds = dirtyList,
                    )
                }
            }
            val updateRemote = remoteIds.chunked(batchSize).map { batch ->
                async {
                    lastConnectionsDao.getConnectionIds(
                        localIds = dirtyList,
                        remoteIds = batch,
                    )
                }
            }
            (updateLocal + updateRemote).awaitAll().flatten()
                .distinctBy { it.id }
        }

    }
}
