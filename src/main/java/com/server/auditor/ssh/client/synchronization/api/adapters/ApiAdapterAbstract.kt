package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.Column
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.SyncableModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The cloud side of a local table: the screens store, change and delete rows through it, which
 * marks them to be sent with the next sync, and the sync reads here what to send and how.
 */
abstract class ApiAdapterAbstract<T : SyncableModel>(val dbAdapter: DbAdapterAbstract<T>) {

    /** The name of the table's list in a bulk ("host_set", ...). */
    abstract val kind: String

    /** The row as a bulk put sends it, its content not encrypted yet. */
    abstract fun toBulk(item: T): Any

    /** Stores a new row, to be sent with the next sync; returns its local id. */
    open fun postItem(item: SyncableModel): Long {
        item.idOnServer = -1
        item.status = SyncableModel.STATUS_UPDATED
        val id = dbAdapter.add(item)
        item.idInDatabase = id
        return id
    }

    /** Writes a changed row, to be sent with the next sync; returns the number of rows written. */
    open fun putItem(item: SyncableModel): Int {
        item.status = SyncableModel.STATUS_UPDATED
        return dbAdapter.editByLocalId(item.idInDatabase, item)
    }

    /**
     * Deletes a row: one the server never had goes at once, any other is kept as deleted until
     * the next sync tells the server.
     */
    open fun deleteItem(item: SyncableModel) {
        if (item.idOnServer <= 0) {
            dbAdapter.removeItemByLocalId(item.idInDatabase)
        } else {
            item.status = SyncableModel.STATUS_DELETED
            dbAdapter.editByLocalId(item.idInDatabase, item)
        }
    }

    /** The rows changed here since the last sync. */
    fun changedItems(): List<T> = dbAdapter.getItemList(Column.STATUS + " = " + SyncableModel.STATUS_UPDATED)

    /** The remote ids of the rows deleted here since the last sync. */
    fun deletedRemoteIds(): List<Long> =
        dbAdapter.getItemList(Column.STATUS + " = " + SyncableModel.STATUS_DELETED).map { it.idOnServer }

    /** Once the server took the deletions, their rows go. */
    fun removeDeletedItems() {
        dbAdapter.remove(Column.STATUS + " = " + SyncableModel.STATUS_DELETED)
    }

    /**
     * How a bulk put names the row [localId] of [adapter]: by the id the server gave it, or, when
     * it has none yet, as "kind/local id", which the server resolves within the same put.
     */
    protected fun link(adapter: ApiAdapterAbstract<*>, localId: Long?): Any? {
        val row = localId?.let { adapter.dbAdapter.getItemByLocalId(it) } ?: return null
        return if (row.idOnServer > 0) row.idOnServer else "${adapter.kind}/$localId"
    }

    /**
     * A link row as a bulk put sends it, for the kinds that have no model class of their own: its
     * ids, change time and vault key, and the given links.
     */
    protected fun linkObject(item: T, vararg links: Pair<String, Any?>): JsonObject = buildJsonObject {
        put("local_id", item.idInDatabase)
        if (item.idOnServer > 0) put("id", item.idOnServer)
        put("updated_at", item.updatedAtTime)
        put("encrypted_with", item.vaultKeyId?.id)
        for ((name, value) in links) put(name, toJson(value))
    }

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Number -> JsonPrimitive(value)
        is List<*> -> JsonArray(value.map { toJson(it) })
        else -> JsonPrimitive(value.toString())
    }

    companion object {
        /** The JSON of the encrypted contents: all fields written, unknown ones skipped. */
        @JvmField
        val contentJson = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    }
}
