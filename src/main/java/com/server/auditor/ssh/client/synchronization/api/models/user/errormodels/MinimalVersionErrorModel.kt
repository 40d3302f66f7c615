package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of the server's answer to a client older than the minimal version it serves: its
 * messages.
 */
@Serializable
data class MinimalVersionErrorModel(
    @SerialName("error")
    val error: List<String>? = null
) {
    companion object {
        val serializer: KSerializer<MinimalVersionErrorModel> = serializer()
    }
}
