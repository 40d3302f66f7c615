/*
 * Suspending operations over UserDeviceDbModel entries: reading them, updating one or its enabled
 * flag by id, inserting and clearing.
 */
package app.alvanex

import app.db.model.UserDeviceDbModel

interface MelsaLiaRepository2 {
    suspend fun clearAll()

    suspend fun getAllEntries(): Int

    suspend fun getCount(): List<Long>

    suspend fun getFirst(): Int

    suspend fun insertAll(list: List<Long>)

    suspend fun observeAll(): List<UserDeviceDbModel>

    suspend fun update(userDeviceDbModel: UserDeviceDbModel): Long

    suspend fun updateEnabled(id: Long, enabled: Boolean)
}
