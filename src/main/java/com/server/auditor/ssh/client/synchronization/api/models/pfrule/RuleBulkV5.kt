/*
 * Carries one port forwarding rule into the bulk put: content under the companion's key, the host
 * link under "host" through NullableJsonSerializer (typed Any?), and the ids, timestamp and key id
 * as the members RuleBulk inherits.
 */
package com.server.auditor.ssh.client.synchronization.api.models.pfrule

import app.annotations.RuntimeMarker
import app.utils.NullableJsonSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A port forwarding rule as the bulk put sends it: its encrypted content and its host.
 */
@Serializable
data class RuleBulkV5(
    @field:RuntimeMarker
    @JvmField
    @SerialName(CONTENT_SERIAL_NAME)
    var content: String? = null,
    @SerialName("host")
    @Serializable(with = NullableJsonSerializer::class)
    var hostId: Any? = null,
    @SerialName("local_id")
    override val localId: Long? = null,
    @SerialName("id")
    override val remoteId: Long = 0,
    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null,
) : RuleBulk() {

    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
