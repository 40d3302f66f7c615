package com.server.auditor.ssh.client.ui.sessionlogs.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The personal vault's session logs setting as the server sends it.
 */
@Serializable
data class PersonalVaultLogsSettingApiPayload(
    @SerialName("enabled") val isEnabled: Boolean,
)
