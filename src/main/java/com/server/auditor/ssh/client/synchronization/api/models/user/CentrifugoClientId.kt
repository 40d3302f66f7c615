/*
 * Decodes the JSON key client into a string client id.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CentrifugoClientId(
    @SerialName("client")
    val clientId: String
)
