/*
 * Carries one proxy into the bulk put: content under the companion's key and the identity link
 * under "identity" through NullableJsonSerializer (typed Any?). identityId overrides ProxyBulk's
 * abstract member, so code holding any ProxyBulk can set the link. The ids, timestamp and key id
 * fill the inherited members.
 */
package com.server.auditor.ssh.client.synchronization.api.models.proxy

import app.annotations.RuntimeMarker
import app.utils.NullableJsonSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A proxy as the bulk put sends it: its encrypted content and its identity.
 */
@Serializable
data class ProxyBulkV5(
    @field:RuntimeMarker
    @JvmField
    @SerialName(CONTENT_SERIAL_NAME)
    var content: String? = null,
    @SerialName("identity")
    @Serializable(with = NullableJsonSerializer::class)
    override var identityId: Any? = null,
    @SerialName("local_id")
    override val localId: Long? = null,
    @SerialName("id")
    override val remoteId: Long = 0,
    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null,
) : ProxyBulk() {

    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
