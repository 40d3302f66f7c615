package com.server.auditor.ssh.client.synchronization

import app.connections.LastConnectionRepository
import app.di.ServiceLocator
import app.hosts.model.LastConnectionDbModel
import app.sessionlogs.SessionLogRevisionStore
import app.sync.EncryptedHistoryConnection
import app.sync.HistorySyncRepository
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.synchronization.api.models.history.HistoryApiModel
import com.server.auditor.ssh.client.synchronization.api.models.history.HistoryCommandSessionLogFileMetaData

// Part of performHistorySyncProcess: sends the connections the cloud has not got yet (no id on the
// server), their content encrypted with the personal key, and stores the ids it gave them, which
// the session logs' upload names.
internal suspend fun SyncIntentService.performHistorySyncProcessPostConnections(personalVaultKeyData: PersonalVaultKeyData) {
    val lastConnections = LastConnectionRepository.getInstance()
    val cryptor = CreateRemoteCryptorUseCase(termiusStorage).execute(true, personalVaultKeyData)
    val connections = lastConnections.loadAll().filter { !it.hasIdOnServer }.map {
        EncryptedHistoryConnection(cryptor.encryptString(ServiceLocator.jsonDefault.encodeToString(HistoryApiModel.serializer(), it.toHistoryApiModel())), it.id)
    }
    if (connections.isEmpty()) return
    val revisionStore = SessionLogRevisionStore(termiusStorage.getInsensitiveKeyValueRepository())
    val result = HistorySyncRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
        .postHistory(connections, revisionStore.revision.orEmpty())
    if (result !is HistorySyncRepository.SyncResult.Success) return
    result.revision?.let { revisionStore.setRevision(it) }
    val ids = result.historyConnections.associate { it.localId to it.id }
    // Read again: a row the session changed meanwhile keeps its change.
    lastConnections.replaceConnections(lastConnections.loadAll().mapNotNull { row -> ids[row.id]?.let { row.copy(idOnServer = it) } })
}

/** The record as the cloud keeps it, [LastConnectionDbModel.fromHistoryApiModel] read the other way. */
private fun LastConnectionDbModel.toHistoryApiModel() = HistoryApiModel(
    title, username, host, port, connectionType, connectionStatus, errorMessage, startupSnippetExpression, colorScheme,
    charset, localShellPath, localShellArgc, hostOs, isUseMosh, moshServerCommand, envVariables, customTags,
    HistoryCommandSessionLogFileMetaData(sessionLogFilename, sessionLogFileSecretKey),
)
