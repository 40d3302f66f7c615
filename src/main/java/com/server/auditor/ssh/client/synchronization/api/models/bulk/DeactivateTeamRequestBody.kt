package com.server.auditor.ssh.client.synchronization.api.models.bulk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of a team's deactivation: the account's shared objects, re-encrypted with its personal key. */
@Serializable
data class DeactivateTeamRequestBody(
    @SerialName("terminal_objects") val terminalObjects: DeactivateTeamTerminalObjects,
)
