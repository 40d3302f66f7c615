/*
 * Suspending store of HardwareDeviceBoundKeyDbModel rows: insert one or many, list all, look up by
 * remote id, delete all.
 */
package app.alvanex

import app.db.model.HardwareDeviceBoundKeyDbModel

interface HardwareDeviceBoundKeyDao {
    suspend fun deleteAll()

    suspend fun getAll(): List<HardwareDeviceBoundKeyDbModel>

    /**
     * Null when no stored row carries that remote id.
     */
    suspend fun getByRemoteId(remoteId: Long): HardwareDeviceBoundKeyDbModel?

    suspend fun insert(hardwareDeviceBoundKeyDbModel: HardwareDeviceBoundKeyDbModel): Long

    suspend fun insertAll(list: List<HardwareDeviceBoundKeyDbModel>)
}
