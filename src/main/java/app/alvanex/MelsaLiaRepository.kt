/*
 * Suspending operations on MelsaLiaDbModel data and its sync flags. Lookup, save, delete and
 * refresh calls are all declared here.
 */
package app.alvanex

import app.db.model.MelsaLiaDbModel
import kotlinx.coroutines.flow.Flow

interface MelsaLiaRepository {
    suspend fun clearSshIds(): Boolean

    suspend fun deleteMelsaLia(uuid: String)

    suspend fun findMelsaLiaByName(name: String)

    suspend fun getMelsaLiaCount(): String

    suspend fun getMelsaLiaData(): MelsaLiaDbModel?

    suspend fun loadSshIds()

    /**
     * The one non-suspending member; it returns a Flow of the current model, or null.
     */
    fun observeSshIds(): Flow<MelsaLiaDbModel?>

    suspend fun refreshSshIds(): Int

    suspend fun saveMelsaLia(melsaLiaDbModel: MelsaLiaDbModel): Long

    suspend fun setSyncEnabled(enabled: Boolean)

    suspend fun setSyncing(syncing: Boolean)

    suspend fun syncSshIds(): Boolean
}
