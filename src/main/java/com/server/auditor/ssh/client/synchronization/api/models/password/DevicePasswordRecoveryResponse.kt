package com.server.auditor.ssh.client.synchronization.api.models.password

import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account's new API key after a device password recovery, with the records stored anew. */
@Serializable
data class DevicePasswordRecoveryResponse(
    @SerialName("username") var username: String? = null,
    @SerialName("token") val token: String? = null,
    @SerialName("salt") val salt: String? = null,
    @SerialName("hmac_salt") val hmacSalt: String? = null,
    @SerialName("terminal_objects") val terminalObjects: BulkModelFullData? = null,
)
