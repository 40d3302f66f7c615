package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The subscription tokens of the private channels the client may join.
 */
@Serializable
data class CentrifugoChannelTokenList(
    @SerialName("channels")
    val channels: List<CentrifugoChannelToken> = emptyList(),
)

/** A private channel and the token that subscribes to it. */
@Serializable
data class CentrifugoChannelToken(
    @SerialName("channel")
    val channel: String,
    @SerialName("token")
    val token: String,
)
