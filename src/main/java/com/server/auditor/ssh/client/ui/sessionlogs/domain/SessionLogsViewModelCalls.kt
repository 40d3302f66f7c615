package com.server.auditor.ssh.client.ui.sessionlogs.domain

import androidx.lifecycle.asFlow
import app.account2.LoginStateRepository
import app.connections.SessionLogsAndLastConnectionsRepository
import app.connections.VaultRepository
import app.hosts.model.SessionLogDbModel
import app.hosts.model.VaultKeyDbModel
import app.sessionlog.SessionLogItem
import app.sessionlog.SessionLogItemBookmarkState
import app.sessionlog.SessionLogsTableData
import app.sessionlogs.SessionLogBookmarkUpdater
import app.sessionlogs.SessionLogBookmarkRemover
import app.sessionlogs.SessionLogsColumnsStorage
import app.sessionlogs.SessionLogsPromotionStore
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.VaultLogsSettingsValidator
import app.sessionlogs.upload.BookmarksSyncScheduler
import app.team.cache.GetTeamAccessStatusUseCase
import app.utils.PreferenceStore
import app.vaults.VaultKeyFilters
import android.content.Context
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import vaults.VaultsInteractor

// SessionLogsViewModel names the repositories and use cases of the session logs list as another
// version of them did; these are those names, over the members the tree has.

/** Whether an account is signed in, starting with the current state. */
internal fun LoginStateRepository.getIsLoginedFlow(): Flow<Boolean> =
    getLoginStateFlow().onStart { emit(isLoggedIn) }

internal fun SessionLogsAndLastConnectionsRepository.observeSessionLogsAndLastConnections() = lastConnections

internal fun SessionLogsColumnsStorage.getColumnStatesFlow() = observeColumns()

internal fun SessionLogsColumnsStorage.saveColumnStates(columns: List<SessionLogsColumn>) = saveColumns(columns)

internal suspend fun VaultLogsSettingsValidator.isEnabled(vault: VaultKeyDbModel) = validateSessionLog(vault)

/** A vault other than the personal one: the team vault or a vault shared with the account. */
internal val VaultKeyDbModel.isShared: Boolean
    get() = !VaultKeyFilters.isPersonal(this)

/** A log whose bookmark counts (the list's Saved column). */
internal val SessionLogDbModel.isSaved: Boolean
    get() = isBookmarkEligible()

internal val SessionLogItemBookmarkState.isBookmarked: Boolean
    get() = this is SessionLogItemBookmarkState.Bookmarked

internal fun SessionLogsTableData.copyWith(columns: List<SessionLogsColumn>, data: List<SessionLogItem>) =
    copy(columns, data)

internal suspend fun GetTeamAccessStatusUseCase.getTeamAccessStatus() = execute()

/** The vaults with the selector's checked state, as they change. */
internal fun VaultsInteractor.getVaultsFlow(): Flow<List<VaultKeyDbModel>> = VaultRepository.getInstance().observeVaults()

/** Checks the vault of this local id in the selector and unchecks the others. */
internal suspend fun VaultsInteractor.switchVault(localId: Long) {
    val repository = VaultRepository.getInstance()
    repository.updateVaults(repository.getVaults().map { vault ->
        vault.copy(vault.localId, vault.name, vault.remoteId, vault.originalKey, vault.role, vault.isDefault, vault.localId == localId)
    })
}

internal suspend fun SessionLogBookmarkUpdater.updateComment(sessionLogId: Long, comment: String) =
    updateSessionLogBookmark(sessionLogId, comment)

internal suspend fun SessionLogBookmarkRemover.removeBookmark(sessionLogId: Long) = updateSessionLogBookmark(sessionLogId)

internal fun PreferenceStore.getString(key: String, defaultValue: String) = stringPreference(key, defaultValue)

internal fun SessionLogsPromotionStore.getDismissedPromotionsFlow() = observeDismissedPromotions()

internal suspend fun SessionLogsPromotionStore.dismiss(promotion: SessionLogsScreenPromotion) = dismissPromotion(promotion)

internal suspend fun SessionLogsStorageRepository.getStorageSizeBytes(context: Context) = calculateStorageSize(context)

internal val SessionLogItem.id: Long
    get() = sessionLogLastConnectionId

/** Syncs the bookmarks with the cloud once the changes of the moment have settled. */
internal fun BookmarksSyncScheduler.startSyncing() = flush()
