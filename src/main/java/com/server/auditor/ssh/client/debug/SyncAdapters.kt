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
        dbAdapters.forEach { dbAdapter ->
            dbAdapter.itemListWhichNotDeleted.forEach { item ->
                item.status = SyncableModel.STATUS_UPDATED
                dbAdapter.editByLocalId(item.idInDatabase, item)
            }
        }
    }
}
