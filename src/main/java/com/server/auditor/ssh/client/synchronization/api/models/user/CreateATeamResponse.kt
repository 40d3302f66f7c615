/*
 * Groups the optional trial, account and team objects decoded from one JSON reply.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a reply missing that key still decodes.
 */
@Serializable
data class CreateATeamResponse (
        @SerialName("trial")
        val trial: TrialResponse? = null,

        @SerialName("account")
        val account: AccountResponse? = null,

        @SerialName("team")
        val team: TeamResponse? = null
)
