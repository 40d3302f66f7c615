package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import android.content.ContentValues
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Merges one kind of a bulk answer into its local table: [decrypt] opens each object's content
 * with the key it is encrypted with (a team vault's, or the personal one), then [merge] stores the
 * objects that opened and removes the rows the delete set names.
 *
 * A row changed or deleted here since the last sync keeps its local state (it goes to the server
 * with the next put), unless the object is that row's own put coming back, which carries its local
 * id, and the row is still as that put read it ([sent]): a row changed again meanwhile (a vault
 * move while the sync ran) only takes the id the server gave it, its change going with the next put.
 */
abstract class BulkDataMergeService<F : Any>(
    private val remoteCryptor: FieldCryptor,
    private val teamCryptors: TeamCryptors,
    private val type: Class<F>,
) {
    private val opened = IdentityHashMap<F, Boolean>()

    /** Whether the object is in a team vault, and the id of the vault key it is encrypted with. */
    protected abstract fun sharedKey(item: F): Pair<Boolean, Long?>

    /** Stores the object in its table. */
    protected abstract fun store(item: F)

    /** The remote ids of this kind that the delete set names. */
    protected abstract fun deleted(deleteSet: DeleteSet): List<Long>

    protected abstract val table: DbAdapterAbstract<*>

    fun decrypt(items: List<F>) {
        for (item in items) {
            val (shared, keyId) = sharedKey(item)
            val cryptor = if (shared) teamCryptors.getCryptor(keyId) ?: teamCryptors.defaultCryptor else remoteCryptor
            if (cryptor?.decryptFields(item, type) != null) opened[item] = true
        }
    }

    fun merge(items: List<F>, deleteSet: DeleteSet) {
        for (item in items) {
            if (opened.containsKey(item)) store(item)
        }
        for (remoteId in deleted(deleteSet)) {
            table.getItemByRemoteId(remoteId)?.takeIf { it.status == SyncableModel.STATUS_SYNCED }
                ?.let { table.removeItemByLocalId(it.idInDatabase) }
        }
    }

    /**
     * Writes an object of the server over its row ([create] makes one when there is none), found by
     * remote id, or by the local id its put sent; [fill] sets the row's own columns.
     */
    protected fun <M : SyncableModel> save(
        adapter: DbAdapterAbstract<M>,
        remoteId: Long,
        localId: Long?,
        updatedAt: String?,
        shared: Boolean,
        encryptedWith: Long?,
        create: () -> M,
        fill: (M) -> Unit,
    ) {
        var row = adapter.getItemByRemoteId(remoteId)
        if (row == null && localId != null) {
            row = adapter.getItemByLocalId(localId)?.takeIf { it.idOnServer <= 0 }
        }
        if (row != null && localId == null && row.status != SyncableModel.STATUS_SYNCED) return
        if (row != null && localId != null && sent.remove("${adapter.tableName}/$localId") != row.toContentValues()) {
            row.idOnServer = remoteId
            adapter.editByLocalId(row.idInDatabase, row)
            return
        }
        val model = row ?: create()
        fill(model)
        model.idOnServer = remoteId
        model.updatedAtTime = updatedAt
        model.status = SyncableModel.STATUS_SYNCED
        model.isShared = shared
        model.vaultKeyId = VaultKeyId(encryptedWith)
        if (row == null) adapter.add(model) else adapter.editByLocalId(row.idInDatabase, model)
    }

    /** The local id of the row of [adapter] that the server knows as [ref], or null. */
    protected fun localIdOf(adapter: DbAdapterAbstract<*>, ref: WithRecourseId?): Long? =
        ref?.let { adapter.getItemByRemoteId(it.id.toLong())?.idInDatabase }

    companion object {
        /** The rows a bulk put sends, by "table/local id", as it read them. */
        val sent = ConcurrentHashMap<String, ContentValues>()
    }
}
