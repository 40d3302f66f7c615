package app.cache

import android.content.Context
import app.alvanex.MelsaLiaRepository2
import app.db.model.UserDeviceDbModel
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase

/** Room-backed access to the stored [UserDeviceDbModel] entries. */
class EntryRepository(private val dao: MelsaLiaRepository2) {

    suspend fun getAllEntries(): List<UserDeviceDbModel> = dao.observeAll()

    suspend fun getEntryCount(): Long = dao.getCount().size.toLong()

    suspend fun getLatestEntry(): UserDeviceDbModel? = dao.observeAll().lastOrNull()

    // True for a single entry, otherwise only if every inactive entry is enabled.
    suspend fun hasPendingEntries(): Boolean {
        val entries = dao.observeAll()
        val needsAttention =
            entries.size == 1 ||
                entries.filter { !it.isActive() }.all { item -> item.isEnabled() }
        return needsAttention
    }

    suspend fun getFirstActiveId(): Long {
        val active = dao.observeAll().firstOrNull { it.isActive() }
        // Returns -1 when no stored entry is active, including when the table is empty.
        return active?.getRemoteId() ?: -1L
    }

    suspend fun removeEntries(items: List<Long>) {
        // The entries whose device ids are not in the list are removed: an empty list does not
        // mean nothing to remove, it removes every entry.
        if (items.isEmpty()) {
            dao.clearAll()
        } else {
            dao.insertAll(items)
        }
    }

    /**
     * Incoming entries with unknown ids are saved; entries whose id is already stored only have
     * their active flag set from isEnabled, so their other fields are not rewritten.
     */
    suspend fun filterNewEntries(incoming: List<UserDeviceDbModel>) {
        val known = dao.getCount()
        val fresh = incoming.filter { it.getRemoteId() !in known }
        val duplicates = incoming.filter { it.getRemoteId() in known }
        fresh.forEach { probeItem(it) }
        duplicates.forEach { dao.updateEnabled(it.getRemoteId(), it.isEnabled()) }
    }

    private suspend fun probeItem(item: UserDeviceDbModel) {
        dao.update(item)
    }

    companion object {

        @Volatile
        private var instance: EntryRepository? = null

        fun getInstance(context: Context = TermiusApplication.getTermiusAppContext()): EntryRepository {
            // Fast path without locking; the synchronized block rechecks so only one instance is
            // ever created.
            instance?.let { return it }
            return synchronized(this) {
                instance ?: EntryRepository(
                    AppDatabase.getDatabase(context).melsaLiaRepository()
                ).also { instance = it }
            }
        }
    }
}
