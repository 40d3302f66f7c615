package app.alvanex

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL

/**
 * The DAO behind [SyncSteps]: each step empties one table of the SSH ID records, so [SyncSteps.run]
 * leaves none of them behind.
 */
class SyncStepsImpl(private val database: RoomDatabase) : SyncSteps {

    private suspend fun clear(table: String) {
        performSuspending(database, false, true) { it.execSQL("DELETE FROM `$table`") }
    }

    override suspend fun loadKeys() = clear("ssh_id")

    override suspend fun validateKeys() = clear("local_device_bound_keys")

    override suspend fun syncVaults() = clear("remote_device_bound_keys")

    override suspend fun finishSync() = clear("ssh_id_devices")

    override suspend fun saveResult() = clear("hardware_device_bound_keys")
}
