/*
 * Wraps a DAO of hardware device-bound key rows in a process-wide singleton and converts rows
 * through two cache objects: `passkeyCache` on the way in and `hardwareCache` on most reads.
 * `getPasskeys`, `getFidoKeyData` and `getHardwareKeys` block their caller with `runBlocking`,
 * while `getMelsaLiaKeys`, the saves and `clearKeys` suspend. Each read reshapes rows into a
 * different view type, and `getHardwareKeys` uses the raw rows without any cache conversion.
 */
package app.cache

import android.content.Context
import app.alvanex.HardwareDeviceBoundKeyDao
import app.db.model.HardwareDeviceBoundKeyDbModel
import app.melsalia.sync.HardwareCache
import app.melsalia.sync.PasskeyCache
import app.utils.getEmptyString
import com.valmenex.termius.libtermius.SshAuthKeyPair
import com.valmenex.termius.libtermius.wrappers.options.melsalia.FidoKeyDataForSigning
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData
import com.server.auditor.ssh.client.sshid.KeyPairStatus
import com.server.auditor.ssh.client.ui.sshid.data.local.HardwarePasskeyFullData
import keytype.SshKeyType
import kotlinx.coroutines.runBlocking

class MelsaLiaKeyRepository(private val dao: HardwareDeviceBoundKeyDao) {
    companion object {
        @Volatile
        private var instance: MelsaLiaKeyRepository? = null

        fun getInstance(context: Context = TermiusApplication.getTermiusAppContext()): MelsaLiaKeyRepository {
            return instance ?: synchronized(this) {
                instance
                    ?: MelsaLiaKeyRepository(AppDatabase.getInstance(context).hardwareDeviceBoundKeyDao()).also {
                        instance = it
                    }
            }
        }
    }

    /**
     * `passkeyCache` is used only by the two save methods, and `hardwareCache` only by reads.
     */
    private val passkeyCache = PasskeyCache()
    private val hardwareCache = HardwareCache()

    suspend fun clearKeys() {
        dao.deleteAll()
    }

    fun getPasskeys(): List<HardwarePasskeyFullData> {
        // `runBlocking` holds the calling thread until the DAO call finishes, so the caller waits
        // on database I/O.
        return runBlocking {
            dao.getAll().map {
                val model = hardwareCache.toModel(it)
                // Only the converted public key is carried over, and the other two
                // `SshAuthKeyPair` fields are empty strings.
                HardwarePasskeyFullData(
                    SshAuthKeyPair(
                        model.publicKey,
                        getEmptyString(),
                        getEmptyString()
                    )
                )
            }
        }
    }

    suspend fun getMelsaLiaKeys(): List<HardwareDeviceBoundKeyDbModel> {
        return dao.getAll().map {
            hardwareCache.toModel(it)
        }
    }

    fun getFidoKeyData(id: Long): FidoKeyDataForSigning? {
        return runBlocking {
            // Yields null when no row has this remote id, so no conversion happens.
            val key = dao.getByRemoteId(id)
            key?.let {
                val model = hardwareCache.toModel(it)
                FidoKeyDataForSigning(model.encryptedMetadata, model.label, SshKeyType.DsaKeyType2.Info.algorithm())
            }
        }
    }

    fun getHardwareKeys(): List<HardwareSshIdKeyData> {
        return runBlocking {
            // Rows are ordered by ascending `localId`, and each one is reported with status
            // `READY_TO_USE`.
            dao.getAll().sortedBy { it.localId }.map {
                HardwareSshIdKeyData(it.remoteId, it.label, it.publicKey, KeyPairStatus.READY_TO_USE)
            }
        }
    }

    suspend fun saveKey(key: HardwareDeviceBoundKeyDbModel) {
        val model = passkeyCache.toModel(key)
        dao.insert(model)
    }

    suspend fun saveKeys(keys: List<HardwareDeviceBoundKeyDbModel>) {
        // For example, 1,201 keys give `insertAll` calls of 500, 500 and 201 rows, and an empty
        // list makes no call at all.
        val models = keys.map { passkeyCache.toModel(it) }
        // Insert in batches of 500
        models.chunked(500).forEach { dao.insertAll(it) }
    }

}
