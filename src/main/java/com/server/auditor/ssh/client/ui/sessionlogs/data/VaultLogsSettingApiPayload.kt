package com.server.auditor.ssh.client.ui.sessionlogs.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A vault's session logs setting as the server sends it; no vault id: the personal vault. */
@Serializable
data class VaultLogsSettingApiPayload(
    @SerialName("vault") val vaultRemoteId: Long? = null,
    @SerialName("enabled") val isEnabled: Boolean,
)
