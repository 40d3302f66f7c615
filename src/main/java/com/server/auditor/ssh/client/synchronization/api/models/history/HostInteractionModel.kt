/*
 * Records a host id and its last interaction time, serialized under the keys host and
 * last_interacted_at.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostInteractionModel(
    @SerialName("host")
    val hostId: Long,
    @SerialName("last_interacted_at")
    val lastInteractedAt: String,
)
