/*
 * Keeps device-bound keys in a DAO, converting each with KeyConverter on insert and with
 * MasterPasswordDirections on every read. It exposes them as passkey data, public keys, labels or
 * an alias lookup. A single lazily created instance is shared, guarded by a volatile field and a
 * second null check under synchronized.
 */
package app.cache

import android.content.Context
import app.alvanex.DeviceKeyDao
import app.db.model.LocalDeviceBoundKeyDbModel
import app.melsalia.labels.MelsaLiaLabelConverter
import app.melsalia.sync.KeyConverter
import app.melsalia.sync.MasterPasswordDirections
import app.utils.PASSPHRASE_EMPTY
import com.valmenex.termius.libtermius.SshAuthKeyPair
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sshid.data.local.LocalPasskeyFullData
import kotlinx.coroutines.runBlocking

class MelsaLiaRepository constructor(
    private val dao: DeviceKeyDao
) {
    private val keyConverter = KeyConverter()
    private val passkeyConverter = MasterPasswordDirections()

    companion object {
        @Volatile
        private var instance: MelsaLiaRepository? = null

        fun getInstance(context: Context = TermiusApplication.getTermiusAppContext()): MelsaLiaRepository {
            // The context is used only when the first instance is built; later calls ignore it.
            return instance ?: synchronized(this) {
                instance ?: MelsaLiaRepository(AppDatabase.getDatabase(context).deviceKeyDao()).also { instance = it }
            }
        }
    }

    internal suspend fun insertPasskey(key: LocalDeviceBoundKeyDbModel) {
        val converted = keyConverter.convert(key)
        dao.insert(converted)
    }

    internal suspend fun clearAll() = dao.deleteAll()

    /**
     * runBlocking lets non-suspending code call this but holds the calling thread until the DAO
     * read finishes. Every key pair is built with PASSPHRASE_EMPTY as its passphrase.
     */
    fun getPasskeys(): List<LocalPasskeyFullData> = runBlocking {
        dao.getAll().map {
            val p = passkeyConverter.convert(it)
            LocalPasskeyFullData(SshAuthKeyPair(p.publicKey, p.privateKey, PASSPHRASE_EMPTY), p.type, p.biometricAlias)
        }
    }

    // The last stored key with a matching public key wins
    fun getPrivateKey(publicKey: String): String? = runBlocking {
        // Every stored entry is converted before the search. The result is the matching entry's
        // biometricAlias, or null when no public key matches.
        dao.getAll()
            .map { passkeyConverter.convert(it) }
            .lastOrNull { it.publicKey == publicKey }
            ?.biometricAlias
    }

    internal suspend fun getLabels(): List<String> {
        // toSet drops repeated types while keeping first-seen order, so types a, b, a become a, b
        // before label conversion.
        val labels = dao.getAll().map { it.type }.toSet().toList()
        return MelsaLiaLabelConverter.convert(labels)
    }

    /**
     * Keeps the DAO's order and any duplicates, converting each entry only to read its public key.
     */
    internal suspend fun getPublicKeys(): List<String> = dao.getAll().map { passkeyConverter.convert(it).publicKey }

    internal suspend fun hasAny() = dao.count() > 0
}
