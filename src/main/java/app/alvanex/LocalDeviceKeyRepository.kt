/*
 * Suspending operations over RemoteDeviceBoundKeyDbModel records: inserting a list, reading
 * records back, deleting by id and clearing all.
 */
package app.alvanex

import app.db.model.RemoteDeviceBoundKeyDbModel
import com.server.auditor.ssh.client.ui.sshid.data.BiometricType

interface LocalDeviceKeyRepository {
    suspend fun clearAll()

    suspend fun deleteById(id: Long): List<BiometricType?>

    suspend fun getAll(): Int

    suspend fun getCount(): List<Long>

    suspend fun insertAll(list: List<RemoteDeviceBoundKeyDbModel>)

    suspend fun observeAll(): List<RemoteDeviceBoundKeyDbModel>
}
