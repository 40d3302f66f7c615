package com.server.auditor.ssh.client.debug

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.SyncableModel

/**
 * The vault's sync adapters as the debug panel hands them in: the API adapters, then their
 * database adapters.
 */
class SyncAdapters(vararg adapters: Any) {

    private val dbAdapters = adapters.filterIsInstance<DbAdapterAbstract<*>>()

    /** Marks every row that is not deleted as changed, so the next sync sends all of it again. */
    fun collectSyncEvents() {
        if (paused) return
        dbAdapters.forEach { markChanged(it) }
    }

    /** Marks the rows of the first database adapter alone (the groups) as changed. */
    fun first() {
        if (paused) return
        dbAdapters.firstOrNull()?.let { markChanged(it) }
    }

    /** No row is marked changed any more by these adapters. */
    fun pause() {
        paused = true
    }

    @Volatile
    private var paused = false

    private fun markChanged(dbAdapter: DbAdapterAbstract<*>) {
        dbAdapter.itemListWhichNotDeleted.forEach { item ->
            item.status = SyncableModel.STATUS_UPDATED
            dbAdapter.editByLocalId(item.idInDatabase, item)
        }
    }
}
