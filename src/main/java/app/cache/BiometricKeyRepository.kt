/*
 * Stores device-bound key records in a DAO from the app database. Each record is encrypted with
 * the shared local cryptor before insertion and decrypted on read, and one lazily created instance
 * is shared.
 */
package app.cache

import android.content.Context
import app.alvanex.LocalDeviceKeyRepository
import app.db.model.RemoteDeviceBoundKeyDbModel
import app.di.ServiceContainer
import app.melsalia.sync.RemotePasskeyDecryptor
import app.melsalia.sync.RemotePasskeyEncryptor
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase

class BiometricKeyRepository internal constructor(
    private val dao: LocalDeviceKeyRepository
){
    private val converter = RemotePasskeyEncryptor(ServiceContainer.getInstance().localCryptor)
    private val itemConverter = RemotePasskeyDecryptor(ServiceContainer.getInstance().localCryptor)

    companion object {
        @Volatile
        private var instance: BiometricKeyRepository? = null

        fun getInstance(context: Context = TermiusApplication.getTermiusAppContext()): BiometricKeyRepository {
            // The volatile field and the second null check inside synchronized stop concurrent
            // first calls from building two instances. The context matters only on that first
            // call.
            return instance ?: synchronized(this) {
                instance ?: BiometricKeyRepository(AppDatabase.getDatabase(context).localDeviceKeyRepository()).also { instance = it }
            }
        }
    }

    suspend fun clear() = dao.clearAll()
    internal suspend fun findFirstBiometric(id: Long) = dao.deleteById(id).firstOrNull { it != null }
    suspend fun getAll() = dao.observeAll().map {
        itemConverter.decrypt4(it)
    }
    internal suspend fun hasEntries(): Boolean = dao.getAll() > 0
    // Inserted in batches of 500 rows
    internal suspend fun insertAll(list: List<RemoteDeviceBoundKeyDbModel>) = list.map { converter.encrypt8(it) }.chunked(500).forEach {
        // Every record is encrypted before any insert, so 1,200 records become three DAO calls of
        // 500, 500 and 200.
        dao.insertAll(it)
    }
    /**
     * Counts distinct values, so values 3, 3 and 5 from getCount give 2.
     */
    suspend fun count(): Int = dao.getCount().toSet().size
}
