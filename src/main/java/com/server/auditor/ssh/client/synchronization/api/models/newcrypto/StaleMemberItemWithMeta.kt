package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of the team members whose devices are not updated to the current encryption, by email.
 */
@Serializable
data class StaleMemberItemWithMeta(
    @SerialName("meta") val meta: Meta? = null,
    @SerialName("objects") var objects: List<String> = emptyList(),
)
