package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.pfrule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The encrypted content of a port forwarding rule in the bulk.
 */
@Serializable
data class RuleContent(
    @SerialName("kind") val type: String = "",
    @SerialName("bound_address") val boundAddress: String? = null,
    @SerialName("local_port") val localPort: Int = 0,
    @SerialName("hostname") val host: String? = null,
    @SerialName("remote_port") val remotePort: Int = 0,
    @SerialName("label") val label: String? = null,
    @SerialName("version") val version: Int = 1,
)
