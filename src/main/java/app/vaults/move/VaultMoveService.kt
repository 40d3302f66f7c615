/*
 * Moves syncable models such as groups, hosts and identities into a target vault, either at once
 * or after reporting sharing conflicts. planMove filters and deduplicates the input, builds an
 * entity graph, asks the conflict finder for pending changes, and then either executes the move or
 * reports the conflicts through a MoveCallback. moveAndAwaitResult turns that callback into a
 * suspending call. On conflicts it reruns the move through startMove with the "Move" resolution.
 * executeMove resolves conflicts, detaches local hosts from their groups, recreates credentials,
 * and finally retags and saves each model for the target vault.
 */
package app.vaults.move

import app.conflicts.ConflictsResolver
import app.conflicts.PendingChanges
import app.conflicts.SharingConflictFinder
import app.conflicts.VaultEntityBuckets
import app.sharing.graph.EntityGraph
import app.state.SyncKeysPreference
import app.vault.sharing.CredentialsRecreator
import app.vault.sharing.RecreatedCredentialsInfo
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.isLocalVault
import database.sync.SaverFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The injected preference is read on every executeMove call, where its sync-keys-and-passwords
 * flag goes to credential recreation.
 */
class VaultMoveService(
    private val syncKeysAndIdentitiesRepository: SyncKeysPreference
) {

    /**
     * When conflicts are found, this resolves them with the "Move" method for both kinds and
     * rebuilds the graph from modelsToMove, filtered and deduplicated as planMove does.
     */
    suspend fun moveAndAwaitResult(
        id: VaultKeyId,
        modelsToMove: List<SyncableModel>,
        credentialsMode: String,
        wayToMove: String = "context_menu"
    ): RecreatedCredentialsInfo =
        when (val moveResult = awaitMoveCallback(id, modelsToMove, credentialsMode, wayToMove)) {
            is MoveResult.Conflicts -> startMove(
                (if (wayToMove == "drag_and_drop") modelsToMove.filter { it.vaultKeyId != id } else modelsToMove).distinct(),
                id, "Move", "Move", credentialsMode, wayToMove
            )

            is MoveResult.Completed -> moveResult.recreatedCredentialsInfo
        }

    /**
     * planMove calls exactly one of these two methods, once, before it returns.
     */
    interface MoveCallback {
        /**
         * planMove passes the caller's original modelsToMove here, not the filtered and
         * deduplicated list that the graph was built from.
         */
        fun onConflicts(
            sourceEntitiesToMove: List<SyncableModel>,
            conflictsEntities: VaultEntityBuckets,
            targetVaultKeyId: VaultKeyId,
            credentialsMode: String
        )

        fun onMoveCompleted(recreatedCredentialsInfo: RecreatedCredentialsInfo)
    }

    /**
     * Adapts the callback to a coroutine continuation. Because planMove calls only one method per
     * run, the continuation is resumed once.
     */
    private class MoveCallbackContinuation(
        private val continuation: Continuation<MoveResult>
    ) : MoveCallback {

        override fun onConflicts(
            sourceEntitiesToMove: List<SyncableModel>,
            conflictsEntities: VaultEntityBuckets,
            targetVaultKeyId: VaultKeyId,
            credentialsMode: String
        ) {
            // Only the conflict buckets are kept. The awaiting caller already holds the sources,
            // the target and the mode.
            continuation.resume(
                MoveResult.Conflicts(conflictsEntities)
            )
        }

        override fun onMoveCompleted(recreatedCredentialsInfo: RecreatedCredentialsInfo) {
            continuation.resume(
                MoveResult.Completed(
                    recreatedCredentialsInfo = recreatedCredentialsInfo
                )
            )
        }
    }

    /**
     * planMove runs synchronously inside this block, so the continuation is already resumed when
     * the block returns.
     */
    private suspend fun awaitMoveCallback(
        id: VaultKeyId,
        modelsToMove: List<SyncableModel>,
        credentialsMode: String,
        wayToMove: String
    ): MoveResult =
        suspendCoroutine { continuation ->
            planMove(modelsToMove, id, credentialsMode, wayToMove, MoveCallbackContinuation(continuation))
        }

    /**
     * Unlike planMove, this neither filters nor deduplicates its input, and it always executes the
     * move with the given resolution methods, whether or not conflicts are found.
     */
    fun startMove(
        modelsToMove: List<SyncableModel>,
        targetVaultKeyId: VaultKeyId,
        conflictsResolveMethod: String,
        pfRulesConflictsResolveMethod: String,
        credentialsMode: String,
        wayToMove: String
    ): RecreatedCredentialsInfo {
        val entityGraph = EntityGraph.builder.build(modelsToMove, credentialsMode, targetVaultKeyId)
        // The way of moving is set on the graph before findConflicts, so the graph handed to the
        // finder already carries it.
        entityGraph.wayToMove = wayToMove
        val pendingChanges = SharingConflictFinder.companion.findConflicts(entityGraph)
        return executeMove(
            entityGraph,
            pendingChanges,
            targetVaultKeyId,
            credentialsMode,
            conflictsResolveMethod,
            pfRulesConflictsResolveMethod
        )
    }

    /**
     * The defaults match the no-conflict path that planMove uses.
     */
    fun executeMove(
        graph: EntityGraph,
        conflicts: PendingChanges,
        targetVaultKeyId: VaultKeyId,
        targetSharingMode: String = "no_credentials_sharing",
        conflictsResolutionMethod: String = "No conflicts",
        pfConflictsResolutionMethod: String = "No resolution"
    ): RecreatedCredentialsInfo {
        val conflictsResolver = ConflictsResolver(conflictsResolutionMethod, pfConflictsResolutionMethod)
        val modelsToSave =
            ConflictsResolver.INSTANCE.collectConflicting(graph, conflicts, conflictsResolver, targetVaultKeyId, targetSharingMode) as ArrayList<SyncableModel>
        (graph.getLocalHosts() as ArrayList<HostDBModel>).forEach {
            // Each local host from the graph loses its group link and is saved right away, before
            // credentials are recreated.
            it.groupId = null
            SaverFactory.INSTANCE.save(it)
        }
        // Recreation runs while the models still hold their previous vault key and sharing values.
        // Only afterwards does the also block retag and save each model, and then the recreation
        // result is returned.
        return CredentialsRecreator.INSTANCE.recreate(
            modelsToSave,
            graph,
            syncKeysAndIdentitiesRepository.isSyncKeysAndPasswordsEnabled
        ).also {
            modelsToSave.forEach { model ->
                prepareModel(model, targetVaultKeyId, targetSharingMode)
            }
        }
    }

    fun planMove(
        modelsToMove: List<SyncableModel>,
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String = "no_credentials_sharing",
        wayToMove: String,
        callback: MoveCallback
    ) {
        // For example, dragging A (in vault 5) and B (in vault 7) onto vault 5 keeps only B. Any
        // other way of moving keeps both.
        val sourceModels = if (wayToMove == "drag_and_drop") {
            modelsToMove.filter { it.vaultKeyId != targetVaultKeyId }
        } else {
            modelsToMove
        }
        // Duplicates are removed by model equality, so a model listed twice enters the graph once.
        val models = sourceModels.distinct()
        val entityGraph = EntityGraph.builder
            .build(models, credentialsMode, targetVaultKeyId)
        entityGraph.wayToMove = wayToMove
        val pendingChanges = SharingConflictFinder.companion.findConflicts(entityGraph)
        // With no pending changes, the move is executed immediately with the "No conflicts" and
        // "No resolution" methods.
        if (pendingChanges.isEmpty2()) {
            val recreatedCredentialsInfo = executeMove(
                entityGraph,
                pendingChanges,
                targetVaultKeyId,
                credentialsMode,
                "No conflicts",
                "No resolution"
            )
            callback.onMoveCompleted(recreatedCredentialsInfo)
        } else {
            // On conflicts nothing is saved. The caller must choose a resolution and start the
            // move again.
            callback.onConflicts(
                modelsToMove,
                pendingChanges.collectPendingSync(entityGraph),
                targetVaultKeyId,
                credentialsMode
            )
        }
    }

    /**
     * For example, a move to a local vault gives isShared = false and clears the group or host
     * credentials mode. A move to a shared vault gives isShared = true and fills that mode only
     * where it is null.
     */
    private fun prepareModel(model: SyncableModel, id: VaultKeyId, credentialsMode: String) {
        model.vaultKeyId = id
        model.isShared = !id.isLocalVault
        model.status = SyncableModel.STATUS_UPDATED
        if (id.isLocalVault) {
            clearCredentialsMode(model)
        } else {
            setCredentialsModeIfMissing(model, credentialsMode)
            clearMelsaLiaMode(model, credentialsMode)
        }
        SaverFactory.INSTANCE.save(model)
    }

    /**
     * Only groups and hosts carry a credentials mode here. Other model types are left unchanged.
     */
    private fun clearCredentialsMode(model: SyncableModel) {
        when (model) {
            is GroupDBModel -> {
                model.credentialsMode = null
            }

            is HostDBModel -> {
                model.credentialsMode = null
            }
        }
    }

    /**
     * An identity keeps its melsaLiaMode only when the mode is "no_credentials_sharing". Any other
     * mode clears it.
     */
    private fun clearMelsaLiaMode(model: SyncableModel, credentialsMode: String) {
        if (model is IdentityDBModel) {
            if (credentialsMode != "no_credentials_sharing") {
                model.melsaLiaMode = null
            }
        }
    }

    /**
     * An existing non-null mode is kept, so a model that already carries a mode keeps it rather
     * than taking the target's.
     */
    private fun setCredentialsModeIfMissing(model: SyncableModel, credentialsMode: String) {
        when (model) {
            is GroupDBModel -> {
                if (model.credentialsMode == null) {
                    model.credentialsMode = credentialsMode
                }
            }

            is HostDBModel -> {
                if (model.credentialsMode == null) {
                    model.credentialsMode = credentialsMode
                }
            }
        }
    }

    /**
     * Holds the single outcome that the callback delivers to the awaiting coroutine.
     */
    private sealed class MoveResult {
        class Conflicts(val conflictsEntities: VaultEntityBuckets) : MoveResult()

        class Completed(val recreatedCredentialsInfo: RecreatedCredentialsInfo) : MoveResult()
    }
}
