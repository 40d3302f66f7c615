package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The vaults the account can open, their participants and their session logs settings.
 */
@Serializable
data class VaultsApiResponse(
    val vaults: List<VaultApiModel> = emptyList(),
    val participants: List<JsonObject> = emptyList(),
    @SerialName("session_logs_settings")
    val sessionLogsSettings: List<JsonObject> = emptyList(),
)
