package app.sessionlogs

import app.connections.SessionLogRepository
import app.crash.Cryptor
import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import app.hosts.model.SessionLogDbModel
import app.logging.Logger2
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsBookmark

// The bookmarks sync (SessionLogBookmarkSync) calls the repositories, use cases and logger under
// the names of another version of them; these are those calls, over the members the tree has.

/** The logs whose bookmark was set or changed here (status 1) and is to be sent. */
internal suspend fun SessionLogRepository.getAllLogs(): List<SessionLogDbModel> =
    getAllSessionLogs().filter { it.bookmark?.status == 1 }

/** The server ids of the logs whose bookmark was removed here (status 2), to delete on the server. */
internal suspend fun SessionLogRepository.getLatest(): List<String> =
    getAllSessionLogs().filter { it.bookmark?.status == 2 && it.remoteId != -1L }.map { it.remoteId.toString() }

/** The log of this server id, or null. */
internal suspend fun SessionLogRepository.getForSession(remoteId: Long): SessionLogDbModel? =
    getAllSessionLogs().firstOrNull { it.remoteId == remoteId }

/** Stores the logs with the bookmarks the server sent. */
internal suspend fun SessionLogRepository.deleteByIds(sessionLogs: List<SessionLogDbModel>) = updateSessionLogs(sessionLogs)

internal suspend fun SessionLogsBookmarksSync.postBookmarks(bookmarks: List<SessionLogsBookmark>, deletedBookmarksIds: List<String>) =
    syncBookmarks(bookmarks, deletedBookmarksIds)

internal fun CreateRemoteCryptorUseCase.create(hasPersonalKey: Boolean, personalVaultKeyData: PersonalVaultKeyData?): Cryptor =
    execute(hasPersonalKey, personalVaultKeyData)

internal fun CreateRemoteAnnotationCryptorUseCase.create(cryptor: Cryptor, hasPersonalKey: Boolean): FieldCryptor =
    execute(cryptor, hasPersonalKey)

internal fun CreateTeamAnnotationCryptorsUseCase.create(teamMasterKey: Boolean, teamVaultKeysList: List<*>): TeamCryptors =
    execute(teamMasterKey, teamVaultKeysList, false)

internal val Logger2.Companion.logger: Logger2.Companion
    get() = this

internal fun Logger2.Companion.logInfo(message: String) = log(message)
