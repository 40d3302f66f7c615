package com.server.auditor.ssh.client.ui.vaults.data

import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A change of the personal vault: its session logs setting.
 */
@Serializable
data class UpdatePersonalVaultApiRequest(
    @SerialName("session_logs_settings")
    val sessionLogsSetting: PersonalVaultLogsSettingApiPayload,
)
