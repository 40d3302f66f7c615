/*
 * Handles a failed session-log write. For the write-error code it does nothing. Otherwise it waits
 * for the pending history job and takes the last-connection record out of the DAO by id. It
 * reports the failure with a JSON attachment unless the code is the empty-file one. It then saves
 * the record with status NONE and deletes the log file.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.valmenex.termius.libtermius.SessionLogWriter
import io.sentry.Attachment
import app.crashreport.Logger2

internal suspend fun TerminalSessionHelper.onSessionLogWritingFailed(
    resultCode: Int,
    activeConnection: ActiveConnection,
    sessionLogFileMetaData: TerminalSessionHelper.SessionLogFileMetadata,
) {
    // Result code 4 needs no handling
    if (resultCode == SessionLogWriter.ISessionLogWriterOptions.RESULT_FILE_WRITE_ERROR) return

    // Wait for the pending history record job first
    createHistoryRecordJob?.join()

    // With no lastConnectionId or no removed record the function returns silently, so nothing is
    // reported, saved or deleted and the log file stays.
    val lastConnectionId = activeConnection.lastConnectionId ?: return
    val lastConnection = lastConnectionsDaoRepository
        .removeById(lastConnectionId) ?: return

    // Result code 2 is not reported
    if (resultCode != SessionLogWriter.ISessionLogWriterOptions.RESULT_EMPTY_FILE) {
        // Collect the metrics that will be attached to the report
        val vault = vaultsRepository.getVault(lastConnection.vaultKeyId)
        // The vault comes from the record's vaultKeyId, not the host id. This flag and the file
        // check below only feed the report and don't change what happens afterwards.
        val isVaultLogsSettingEnabled = isVaultLogsSettingEnabledUseCase.validateSessionLog(vault)
        val sessionLogFileExists = sessionLogsStorageRepository.findSessionLog(
            context = TermiusApplication.getTermiusAppContext(),
            name = sessionLogFileMetaData.sessionLogFilename
        ) != null

        val errorMessage = "Session log writing failed with " +
                "result code $resultCode (See attachment for details)."
        // The attachment is built from string templates with no escaping. idOnServer and
        // vaultKeyId sit in quotes, so a null shows as the text "null". The status shown is the
        // record's value before it is reset to NONE below.
        Logger2.captureMessage(errorMessage) {
            it.addAttachment(
                Attachment(
                    """
                                {
                                  "writer_result_code": $resultCode,
                                  "last_connection": {
                                    "remote_id": "${lastConnection.idOnServer}",
                                    "vault_key_id": "${lastConnection.vaultKeyId}"
                                  },
                                  "vault_logs_setting": {
                                    "enabled": $isVaultLogsSettingEnabled
                                  },
                                  "session_log_file": {
                                    "status": "${lastConnection.sessionLogFileStatus}",
                                    "exists": $sessionLogFileExists
                                  }
                                }
                                """.trimIndent().toByteArray(),
                    "session_log_writing_failed.log",
                    "application/json"
                )
            )
        }
    }

    // Finally, update last connection entity and delete the raw session log file
    lastConnection
        .copy(
            sessionLogFileStatus = SessionLogFileStatus.NONE,
        )
        .also { lastConnectionsDaoRepository.saveConnection(it) }
        .also {
            // The file is deleted only after the cleared record is saved, so nothing points at the
            // deleted file.
            sessionLogsStorageRepository.deleteSessionLog(
                context = TermiusApplication.getTermiusAppContext(),
                filename = sessionLogFileMetaData.sessionLogFilename,
            )
        }
}
