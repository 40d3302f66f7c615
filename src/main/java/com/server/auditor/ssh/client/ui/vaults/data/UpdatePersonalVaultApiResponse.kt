/*
 * Serializable holder for the optional session_logs_settings JSON field.
 */
package com.server.auditor.ssh.client.ui.vaults.data

import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the field defaults to null, JSON without session_logs_settings still decodes instead of
 * throwing.
 */
@Serializable
data class UpdatePersonalVaultApiResponse(
    @SerialName("session_logs_settings")
    val sessionLogsSetting: PersonalVaultLogsSettingApiPayload? = null,
)
