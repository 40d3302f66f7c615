package com.server.auditor.ssh.client.ui.sessionlogs.data

import app.sync.DeviceInfo
import app.sync.EncryptedHistoryConnection
import app.sync.EncryptedHostSuggestionHistory
import app.sync.EncryptedSessionLog
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cloud's side of the history after a sync: its connections, host interactions and session
 * logs, what was deleted, the devices they came from, and the revision to ask from next time.
 */
@Serializable
data class HistorySyncResponse(
    @SerialName("historyconnection_set") val historyConnections: List<EncryptedHistoryConnection> = emptyList(),
    @SerialName("hostinteraction_set") val hostInteractions: List<EncryptedHostSuggestionHistory> = emptyList(),
    @SerialName("deleted_historyconnection_set") val deleteHistoryConnectionIds: List<String> = emptyList(),
    @SerialName("sessionlog_set") val sessionLogs: List<EncryptedSessionLog> = emptyList(),
    @SerialName("deleted_sessionlog_set") val deletedSessionLogIds: List<String> = emptyList(),
    @SerialName("devices") val devicesInfo: List<DeviceInfo> = emptyList(),
    @SerialName("revision") val revision: String? = null,
)
