package com.server.auditor.ssh.client.synchronization.api.models.bulk

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a rejected bulk call that carries the server's time, which the client keeps as its
 * last sync time.
 */
@Serializable
data class BulkBadRequestWithNow(
    @SerialName("now")
    val now: String
) {
    companion object {
        val serializer: KSerializer<BulkBadRequestWithNow> = serializer()
    }
}
