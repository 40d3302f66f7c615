/*
 * Pairs an id with a local id, whose JSON key is local_id.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryPostRemote(
    val id: Long,
    @SerialName("local_id")
    val localId: Long,
)
