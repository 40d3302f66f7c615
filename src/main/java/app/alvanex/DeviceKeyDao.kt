/*
 * Suspending access to stored LocalDeviceBoundKeyDbModel rows: counting, listing, inserting one,
 * and deleting all.
 */
package app.alvanex

import app.db.model.LocalDeviceBoundKeyDbModel

interface DeviceKeyDao {
    suspend fun count(): Int

    suspend fun deleteAll()

    suspend fun getAll(): List<LocalDeviceBoundKeyDbModel>

    suspend fun insert(localDeviceBoundKeyDbModel: LocalDeviceBoundKeyDbModel): Long
}
