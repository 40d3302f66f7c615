/*
 * Serializable request body that pairs a list of connection history entries with an optional
 * revision string.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import com.server.auditor.ssh.client.synchronization.api.models.PostHistoryConnectionModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys fix the wire field names, so renaming these properties does not change the
 * format; revision defaults to null when omitted.
 */
@Serializable
data class PostHistoryConnectionsRequest(
    @SerialName("historyconnection_set")
    val historyConnections: List<PostHistoryConnectionModel>,
    @SerialName("revision")
    val revision: String? = null
)
