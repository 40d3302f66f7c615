/*
 * Wraps a DAO for a table expected to hold at most one SSH ID row. The username is encrypted with
 * a LegacyCryptor before it is written, and decrypted on every read, whether the row is observed
 * as a Flow or loaded once. A single shared instance is created lazily from the app database's
 * DAO. Several blocking wrappers run the suspend methods with runBlocking for callers outside
 * coroutines. Most updates first load the row and return without calling the DAO when there is
 * none.
 */
package app.cache

import android.content.Context
import app.alvanex.MelsaLiaRepository
import app.crypto2.LegacyCryptor
import app.db.model.MelsaLiaDbModel
import app.di.ServiceContainer
import app.utils.getEmptyString
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import keytype.SshKeyType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking

class MelsaLiaRepository2(
    private val dao: MelsaLiaRepository,
    private val localCryptor: LegacyCryptor = ServiceContainer.getInstance().localCryptor
) {

    // Stored SSH ID as observed from the database, with the username decrypted.
    val melsaLiaFlow: Flow<MelsaLiaDbModel?> = dao.observeSshIds().decrypted(localCryptor)

    suspend fun deleteSshIds() {
        dao.loadSshIds()
    }

    /**
     * Only username is encrypted; the other fields are passed through unchanged, in the
     * constructor order that the positional copy arguments depend on.
     */
    private fun MelsaLiaDbModel.encrypted(): MelsaLiaDbModel =
        copy(localId, localCryptor.encryptString(username), defaultPasskeyType, isSetupCompleted, isAllDevicesBiometric, isSkPasskeysEnabled)

    private fun MelsaLiaDbModel?.decrypted(): MelsaLiaDbModel? =
        this?.copy(localId, localCryptor.decrypt(this.username), defaultPasskeyType, isSetupCompleted, isAllDevicesBiometric, isSkPasskeysEnabled)

    /**
     * Nothing runs until collected; each upstream emission is forwarded with its username
     * decrypted, and null passes through as null.
     */
    private fun Flow<MelsaLiaDbModel?>.decrypted(localCryptor: LegacyCryptor) = object : Flow<MelsaLiaDbModel?> {
        override suspend fun collect(collector: FlowCollector<MelsaLiaDbModel?>) {
            this@decrypted.collect(object : FlowCollector<MelsaLiaDbModel?> {
                override suspend fun emit(value: MelsaLiaDbModel?) {
                    collector.emit(value?.run { copy(localId, localCryptor.decrypt(username), defaultPasskeyType, isSetupCompleted, isAllDevicesBiometric, isSkPasskeysEnabled) })
                }
            })
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: MelsaLiaRepository2? = null

        fun getInstance(context: Context = TermiusApplication.getTermiusAppContext()
        ): MelsaLiaRepository2 {
            // The second null check inside the lock stops two racing threads from each building an
            // instance; @Volatile makes the assigned instance visible to the unlocked first check.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MelsaLiaRepository2(
                    AppDatabase.getInstance(context).melsaLiaDao
                ).also { INSTANCE = it }
            }
        }
    }

    fun getMelsaLiaValue(): String {
        // Blocks the calling thread until the DAO query returns.
        return runBlocking { dao.getMelsaLiaCount() }
    }

    suspend fun loadMelsaLiaEntity(): MelsaLiaDbModel? {
        // Decryption only happens when a row exists, so an empty table yields null.
        val entity = dao.getMelsaLiaData() ?: return null
        return entity.decrypted()
    }

    fun getMelsaLiaText(): String {
        // Falls back to the empty string when no row is stored.
        return runBlocking { loadMelsaLiaEntity() }?.username ?: getEmptyString()
    }

    suspend fun insertMelsaLia(identity: MelsaLiaDbModel) = run {
        // Throws IllegalStateException if a row already exists, so inserting only succeeds on an
        // empty table.
        check(!countSshIds()) { "You cannot have more than one SSH ID in one account!" }
        dao.saveMelsaLia(identity.encrypted())
    }

    suspend fun countSshIds(): Boolean {
        val count = dao.refreshSshIds()
        // A count of 2 or more throws; 0 returns false and 1 returns true.
        check(count <= 1) { "Ssh_id table contains more than one row!" }
        return count != 0
    }

    fun hasMelsaLiaRow(): Boolean {
        return runBlocking { countSshIds() }
    }

    fun hasSyncedMelsaLia(): Boolean {
        return runBlocking {
            // Without a row this returns false without querying the DAO value.
            if (!countSshIds()) {
                return@runBlocking false
            } else {
                val melsaLia = dao.getMelsaLiaCount()
                return@runBlocking melsaLia == SshKeyType.DsaKeyType2.getType()
            }
        }
    }

    suspend fun getAllSshIds() = dao.syncSshIds()

    fun hasAnySshIds(): Boolean = runBlocking { getAllSshIds() }

    suspend fun getMelsaLiaRecords() = dao.clearSshIds()

    suspend fun updateMelsaLia(expectedType: String) {
        val existing = loadMelsaLiaEntity() ?: return
        val currentType = existing.defaultPasskeyType
        // The DAO is only called when the stored type differs from expectedType.
        if (currentType == expectedType) return
        dao.deleteMelsaLia(expectedType)
    }

    suspend fun setMelsaLiaSynced(isSynced: Boolean) {
        // Does nothing when no row exists.
        loadMelsaLiaEntity() ?: return
        dao.setSyncing(isSynced)
    }

    suspend fun setMelsaLiaDirty(isDirty: Boolean) {
        loadMelsaLiaEntity() ?: return
        dao.setSyncEnabled(isDirty)
    }

    suspend fun saveMelsaLiaEncrypted(rawPayload: String) {
        loadMelsaLiaEntity() ?: return
        // Encrypted the same way as username in encrypted() before reaching the DAO.
        val encryptedValue = localCryptor.encryptString(rawPayload)
        dao.findMelsaLiaByName(encryptedValue)
    }
}
