package com.server.auditor.ssh.client.synchronization.api.models.bulk

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a rejected bulk put: the server's message.
 */
@Serializable
data class BulkBadRequest(
    @SerialName("error")
    val errorMessage: String? = null
) {
    companion object {
        val serializer: KSerializer<BulkBadRequest> = serializer()
    }
}
