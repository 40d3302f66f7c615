/*
 * Sends locally stored session log bookmarks to the server in encrypted form, then writes the
 * server's reply back into the local database. sync drives the whole run: it reads local logs,
 * loads vault keys, builds a personal cryptor and team cryptors that share one error collector,
 * and encrypts each bookmark with the cryptor picked from its last connection's vault key id. The
 * encrypted bookmarks are posted together with the latest logs. On a successful post, the returned
 * bookmarks are decrypted and merged into local logs, and remote deletions are passed on. The
 * cryptors are closed by use, and the crypto errors they collected are reported once the run ends.
 */
package app.sessionlogs

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.crypto.EntityCrypto
import app.crypto2.AnnotationCryptors
import app.crypto2.CryptoRuntimeException
import app.calnotor.CryptoErrorReporter
import app.calnotor.PersonalVaultKeysLoader
import app.calnotor.PersonalVaultKeysLoader.FetchResult
import app.calnotor.VaultCryptorResolver
import app.hosts.model.SessionLogBookmark
import app.hosts.model.SessionLogDbModel
import app.logging.Logger2
import app.sessionlogs.SessionLogsBookmarksSync.SyncResult as PostBookmarksResult
import app.sessionlogs.SessionLogsBookmarksSync as PostSessionLogsBookmarksRepository
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase
import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector
import com.server.auditor.ssh.client.synchronization.FailedToEncryptException
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsBookmark as SessionLogBookmarkApiModel
import com.server.auditor.ssh.client.ui.util.MissingCryptorException

/**
 * Holds no state between runs; every call to sync rebuilds keys and cryptors from its injected
 * loaders, factories and repositories.
 */
@SuppressWarnings("Exception", "ThrowsCount")
internal class SessionLogBookmarkSync(
    private val fetchRemoteEncryptionKeysUseCase: PersonalVaultKeysLoader,
    private val createRemoteCryptorUseCase: CreateRemoteCryptorUseCase,
    private val createRemoteAnnotationCryptorUseCase: CreateRemoteAnnotationCryptorUseCase,
    private val createTeamAnnotationCryptorsUseCase: CreateTeamAnnotationCryptorsUseCase,
    private val getAnnotationCryptorByVaultKeyIdUseCase: VaultCryptorResolver,
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val syncDeletedSessionLogsBookmarksUseCase: SyncDeletedSessionLogsBookmarksUseCase,
    private val postSessionLogsBookmarksApiRepository: PostSessionLogsBookmarksRepository
) {

    suspend fun sync() {
        val sessionLogsWithBookmarks = sessionLogsDaoRepository.getAllLogs()
        val latestSessionLogs = sessionLogsDaoRepository.getLatest()

        // Skips the key fetch and every network call when there is nothing local to send.
        if (sessionLogsWithBookmarks.isEmpty() && latestSessionLogs.isEmpty()) {
            return
        }
        val result = fetchRemoteEncryptionKeysUseCase.loadPersonalVaultKeys()
        // Every FetchResult other than Success ends the run here, before any cryptor exists, so
        // the finally block below never runs for it.
        val successResult = result.extractSyncClient() ?: return
        // The remote and team cryptors both write to this one collector, so it gathers failures
        // from encryption and decryption alike for the report in finally.
        val errorCollector = CryptoErrorCollector()
        val annotationCryptors = createCryptors(
            successResult.personalVaultKeyData,
            successResult.teamVaultsKeys, errorCollector
        ) ?: return

        try {
            // use closes the cryptors when the block exits, including the early return@use exits
            // below.
            annotationCryptors.use {
                // Any of these four exceptions is logged and ends the block before anything is
                // posted, so one bad bookmark blocks the whole upload for this run.
                val encryptedBookmarks = try {
                    encryptBookmarks(sessionLogsWithBookmarks, it)
                } catch (exception: IllegalAccessException) {
                    Logger2.logger.logError(exception)
                    return@use
                } catch (exception: CryptoRuntimeException) {
                    Logger2.logger.logError(exception)
                    return@use
                } catch (exception: FailedToEncryptException) {
                    Logger2.logger.logError(exception)
                    return@use
                } catch (exception: IllegalArgumentException) {
                    Logger2.logger.logError(exception)
                    return@use
                }
                val resultBookmarks = postSessionLogsBookmarksApiRepository.postBookmarks(
                    encryptedBookmarks, latestSessionLogs
                )

                // Only a Success result changes local data; any other result leaves the database
                // untouched.
                if (resultBookmarks is PostBookmarksResult.Success) {
                    resultBookmarks.syncBookmarksResult(it)
                }
            }
        } catch (exception: Exception) {
            Logger2.logger.logInfo("Sync session logs bookmarks failed, because of: ${exception.message}")
        } finally {
            // Runs however the block above exits. The team cryptor map's keys are passed as a Set
            // of Strings so collected errors can be reported against each team key.
            val cryptoErrorReporter = CryptoErrorReporter(errorCollector, Logger2.DEFAULT, app.di.ServiceLocator.jsonRelaxed)
            cryptoErrorReporter.reportErrors(annotationCryptors.teamCryptors.cryptors.keys as Set<String>)
        }
    }

    /**
     * Builds one API model per eligible log and skips the others. For example, logs with remote
     * ids -1, 5 and 7, where log 7's last connection has no vault key id, yield a single encrypted
     * bookmark for log 5.
     */
    private suspend fun encryptBookmarks(
        sessionLogsWithBookmarks: List<SessionLogDbModel>,
        annotationCryptors: AnnotationCryptors
    ): List<SessionLogBookmarkApiModel> {
        val encryptedBookmarks = ArrayList<SessionLogBookmarkApiModel>()
        sessionLogsWithBookmarks.forEach { sessionLog ->
            // Session logs without a remote id are skipped
            if (sessionLog.remoteId == -1L) {
                return@forEach
            }
            // removeById is called here for its returned record, whose vaultKeyId selects the
            // cryptor.
            val lastConnection = lastConnectionsDaoRepository.removeById(sessionLog.lastConnectionId)
            val sessionLogVaultKeyId = lastConnection?.vaultKeyId
            encryptedBookmarks.add(
                sessionLogVaultKeyId?.let {
                    // A missing team cryptor does not skip the bookmark: it falls back to the
                    // personal remote cryptor, while decryption skips the item instead.
                    val bookmarkCryptor = try {
                        getAnnotationCryptorByVaultKeyIdUseCase.selectCryptor(
                            sessionLogVaultKeyId,
                            annotationCryptors.remoteCryptor, annotationCryptors.teamCryptors
                        )
                    } catch (e: MissingCryptorException) {
                        Logger2.logger.logWarning(
                            "Cannot encrypt session log bookmark, because of: ${e.message}." +
                                "Using remoteAnnotationCryptor as fallback."
                        )
                        annotationCryptors.remoteCryptor
                    }
                    // A log with no bookmark, or with a null comment, is still sent, using an
                    // empty comment.
                    val bookmarkComment = sessionLog.bookmark?.comment ?: ""
                    EntityCrypto.encrypt(
                        bookmarkCryptor,
                        SessionLogBookmarkApiModel(sessionLog.remoteId, bookmarkComment)
                    ) as SessionLogBookmarkApiModel
                } ?: return@forEach
            )
        }
        return encryptedBookmarks
    }

    /**
     * Runs only for a Success result. The logs rebuilt from the returned bookmarks are passed to
     * deleteByIds, and the ids the server lists as deleted go to the deleted-bookmarks use case.
     */
    private suspend fun PostBookmarksResult.Success.syncBookmarksResult(annotationCryptors: AnnotationCryptors) {
        val sessionLogsToDisableBookmarks = decryptRemoteBookmarks(
            sessionLogsBookmarks, annotationCryptors
        )
        sessionLogsDaoRepository.deleteByIds(sessionLogsToDisableBookmarks)

        syncDeletedSessionLogsBookmarksUseCase.deleteSessionLogs(deletedSessionLogsBookmarksIds)
    }

    /**
     * Maps every FetchResult case, so adding a case breaks compilation until it is handled here.
     * NetworkError is the only failure that returns null without logging.
     */
    private fun FetchResult.extractSyncClient(): FetchResult.Success? {
        return when (this) {
            is FetchResult.Success -> this
            FetchResult.NetworkError -> null
            FetchResult.AuthenticatedRestApiClientCreationFailed -> {
                Logger2.logger.logInfo("Cannot sync session logs bookmarks because of authenticated REST API" +
                    " client creation failed.")
                null
            }
            FetchResult.KeysValidationFailed -> {
                Logger2.logger.logInfo("Cannot sync session logs bookmarks because of keys validation failed.")
                null
            }
            FetchResult.UnexpectedError -> {
                Logger2.logger.logInfo("Cannot sync session logs bookmarks because of an unexpected error.")
                null
            }
            FetchResult.NotPermitted -> {
                Logger2.logger.logInfo("Cannot sync session logs bookmarks because not permitted.")
                null
            }
            FetchResult.PersonalVaultKeyDataNull -> {
                Logger2.logger.logInfo("Cannot sync session logs bookmarks because personal vault key data is null.")
                null
            }
            FetchResult.RequireRelogin -> {
                Logger2.logger.logInfo("Cannot sync session logs bookmarks because relogin is required.")
                null
            }
        }
    }

    /**
     * Returns null if either cryptor cannot be built, and sync then stops without reporting. Both
     * cryptors are built with the flag true and are attached to the shared collector before they
     * are returned.
     */
    private fun createCryptors(
        personalVaultKeyData: PersonalVaultKeyData,
        teamVaultsKeys: List<*>,
        collector: CryptoErrorCollector
    ): AnnotationCryptors? {
        val remoteCryptor = try {
            // The personal annotation cryptor wraps a remote cryptor made from the personal vault
            // key data.
            createRemoteAnnotationCryptorUseCase.create(
                createRemoteCryptorUseCase.create(true, personalVaultKeyData),
                true
            ).apply {
                setErrorCollector(collector)
            }
        } catch (exception: IllegalStateException) {
            Logger2.logger.logError(exception)
            return null
        }

        val teamsCryptors = try {
            val useCaseTeamCryptors = createTeamAnnotationCryptorsUseCase.create(true, teamVaultsKeys)
            useCaseTeamCryptors.apply { setErrorCollector(collector) }
        } catch (exception: IllegalStateException) {
            Logger2.logger.logError(exception)
            return null
        }

        return AnnotationCryptors(
            remoteCryptor,
            teamsCryptors
        )
    }

    /**
     * Returns updated local logs for bookmarks that can be fully processed. A bookmark is dropped
     * if no local log has its remote id, if that log has no last connection, if no cryptor matches
     * the vault key, or if decryption yields null.
     */
    private suspend fun decryptRemoteBookmarks(
        remoteBookmarks: List<SessionLogBookmarkApiModel>,
        annotationCryptors: AnnotationCryptors
    ): List<SessionLogDbModel> {
        return mutableListOf<SessionLogDbModel>().apply {
            remoteBookmarks.forEach { encryptedRemoteBookmark ->
                val localSessionLog = sessionLogsDaoRepository.getForSession(
                    encryptedRemoteBookmark.sessionLogRemoteId
                ) ?: return@forEach
                // Unlike encryptBookmarks, a null vault key id is not filtered here; it is passed
                // to selectCryptor as is.
                val lastConnection = lastConnectionsDaoRepository.removeById(localSessionLog.lastConnectionId)

                lastConnection?.let {
                    val bookmarkCryptor = try {
                        getAnnotationCryptorByVaultKeyIdUseCase.selectCryptor(
                            lastConnection.vaultKeyId,
                            annotationCryptors.remoteCryptor, annotationCryptors.teamCryptors
                        )
                    } catch (e: MissingCryptorException) {
                        Logger2.logger.logWarning(
                            "Cannot decrypt session log bookmark, because of: ${e.message}." +
                                "Skipping this item (remote_id: " +
                                "${encryptedRemoteBookmark.sessionLogRemoteId}) update."
                        )
                        null
                    }
                    bookmarkCryptor?.let {
                        val bookmarkAsDecrypted =
                            EntityCrypto.decrypt(
                                bookmarkCryptor,
                                encryptedRemoteBookmark
                            ) as SessionLogBookmarkApiModel?
                        val updatedSessionLog = bookmarkAsDecrypted?.let {
                            applyBookmarkComment(it, localSessionLog)
                        }
                        updatedSessionLog?.let { add(it) }
                    }
                }
            }
        }
    }

    /**
     * A non-null remote comment replaces the comment on the local bookmark through copy with a
     * second argument of 0, or creates a new SessionLogBookmark with 0 when the log has none. A
     * null remote comment passes null to withBookmark.
     */
    private fun applyBookmarkComment(
        remoteBookmark: SessionLogBookmarkApiModel,
        localSessionLog: SessionLogDbModel
    ): SessionLogDbModel {
        val newBookmarkComment = remoteBookmark.bookmarkComment?.let {
            localSessionLog.bookmark?.copy(
                it,
                0
            ) ?: SessionLogBookmark(
                it,
                0
            )
        }
        return localSessionLog.withBookmark(
            newBookmarkComment
        )
    }
}
