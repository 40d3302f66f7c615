package com.server.auditor.ssh.client.ui.vaults.data

import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The answer to a vault change: the changed vault, then the vaults, their participants and their
 * session logs settings as they now stand.
 */
@Serializable
data class UpdateVaultApiResponse(
    @SerialName("updated_vault")
    val updatedVault: VaultApiModel,
    val vaults: List<VaultApiModel> = emptyList(),
    val participants: List<JsonObject> = emptyList(),
    @SerialName("session_logs_settings")
    val sessionLogsSettings: List<JsonObject> = emptyList(),
)
