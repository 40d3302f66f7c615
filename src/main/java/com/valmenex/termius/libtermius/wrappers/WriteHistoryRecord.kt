package com.valmenex.termius.libtermius.wrappers

import android.util.Base64
import com.server.auditor.ssh.client.models.ActiveConnection

/**
 * Creates a history record for the connection with the session log file name and the Base64-encoded log key.
 */
internal suspend fun TerminalSessionHelper.writeHistoryRecord(
    activeConnection: ActiveConnection,
    metadata: TerminalSessionHelper.SessionLogFileMetadata?,
) {
    // When there is no metadata or no key, a null key is passed. Otherwise the key is Base64
    // encoded with DEFAULT flags, which adds line breaks.
    val secretKey = metadata?.sessionLogSecretKey?.let {
        Base64.encodeToString(it, Base64.DEFAULT)
    }
    createHistoryRecordUseCase.startConnection(activeConnection, metadata?.sessionLogFilename, secretKey)
}
