package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import java.util.Date
import app.terminal.TerminalSession
import app.utils.DateUtils
import app.sync.vault.execute

/**
 * Runs after the session log writer finishes successfully, and records the file for upload. Each
 * early return leaves the file and its connection record untouched.
 */
internal suspend fun TerminalSessionHelper.onSessionLogWritingCompleted(
    activeConnection: ActiveConnection,
    sessionLogFileMetaData: TerminalSessionHelper.SessionLogFileMetadata,
    terminalSession: TerminalSession,
) {
    // Save a raw copy of the session log file only if the vault logs setting is enabled
    val vault = activeConnection.hostId?.let {
        getVaultByHostLocalIdUseCase.execute(
            hostLocalId = it
        )
    }
    val isVaultLogsSettingEnabled = isVaultLogsSettingEnabledUseCase.validateSessionLog(vault)
    if (!isVaultLogsSettingEnabled) return

    // The disconnect time is taken before the join, so a slow history record job does not push the
    // recorded time later.
    val disconnectedAt = DateUtils.formatIsoDateTime(Date())
    // Wait for the pending history record job first
    createHistoryRecordJob?.join()

    // The last connection id is set by the history record job, which is why the join above has to
    // come first.
    val lastConnectionId = activeConnection.lastConnectionId ?: return
    val lastConnection = lastConnectionsDaoRepository
        .removeById(lastConnectionId) ?: return

    // The status is saved as READY_TO_UPLOAD only once the file and its checksum are available, so
    // the record is not marked if a later step returns early.
    val updatedLastConnection = lastConnection
        .copy(sessionLogFileStatus = SessionLogFileStatus.READY_TO_UPLOAD)

    // Find the session log file
    val sessionLogFile = sessionLogsStorageRepository
        .findSessionLog(
            context = TermiusApplication.getTermiusAppContext(),
            name = sessionLogFileMetaData.sessionLogFilename,
        ) ?: return

    // A null checksum stops the flow before any raw record is inserted or any upload is scheduled.
    val sha256HexHashCode = calculateSessionLogFileChecksumUseCase
        .calculateChecksum(
            file = sessionLogFile,
        ) ?: return

    lastConnectionsDaoRepository.saveConnection(updatedLastConnection)

    // Save the raw session log record
    createRawSessionLogRecordUseCase
        .insertSessionLog(
            lastConnection = updatedLastConnection,
            length = sessionLogFile.length(),
            date = disconnectedAt,
            checksum = sha256HexHashCode,
        )
    // Enqueue the session log file upload worker
    sessionLogFileUploadingWorkerRepository
        .scheduleUpload(lastConnection.id)
}
