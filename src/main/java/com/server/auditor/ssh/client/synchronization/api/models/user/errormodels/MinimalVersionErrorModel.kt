package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of the server's answer to a client older than the minimal version it serves: its
 * message and the minimal version.
 */
@Serializable
data class MinimalVersionErrorModel(
    @SerialName("detail")
    val detail: String? = null,
    @SerialName("minimal_version")
    val minimalVersion: String? = null
) {
    companion object {
        val serializer: KSerializer<MinimalVersionErrorModel> = serializer()
    }
}
