/*
 * Holds a decoded personal vault request response, carrying only an optional session logs setting.
 */
package com.server.auditor.ssh.client.ui.vaults.data

import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing session_logs_settings key decodes to null through the default value.
 */
@Serializable
data class RequestPersonalVaultApiResponse(
    @SerialName("session_logs_settings")
    val sessionLogsSetting: PersonalVaultLogsSettingApiPayload? = null,
)
