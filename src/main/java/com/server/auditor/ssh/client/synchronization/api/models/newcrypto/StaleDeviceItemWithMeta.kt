package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of the account's devices not updated to the current encryption.
 */
@Serializable
data class StaleDeviceItemWithMeta(
    @SerialName("meta") val meta: Meta? = null,
    @SerialName("objects") var objects: List<StaleDeviceObject> = emptyList(),
)
