package com.server.auditor.ssh.client.ui.vaults.data

import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A change of a team vault: its session logs setting.
 */
@Serializable
data class UpdateVaultApiRequest(
    @SerialName("session_logs_settings")
    val sessionLogsSetting: PersonalVaultLogsSettingApiPayload,
)

/** The body of a vault change, as the API takes it. */
@Serializable
data class UpdateVaultApiRequestBody(
    @SerialName("vault")
    val vault: UpdateVaultApiRequest,
)
