/*
 * Carries one identity into the bulk put. sshKeyId overrides the abstract property of
 * IdentityBulk, so code holding an IdentityBulk can read or replace the key link in either id
 * form. The link is written through NullableJsonSerializer. isVisible stays null unless set.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity

import app.annotations.RuntimeMarker
import app.utils.NullableJsonSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An identity as the bulk put sends it: its encrypted content and its SSH key.
 */
@Serializable
data class IdentityBulkV5(
    @field:RuntimeMarker
    @JvmField
    @SerialName(CONTENT_SERIAL_NAME)
    var content: String? = null,
    @SerialName("ssh_key")
    @Serializable(with = NullableJsonSerializer::class)
    override var sshKeyId: Any? = null,
    @SerialName("local_id")
    override val localId: Long? = null,
    @SerialName("id")
    override val remoteId: Long = 0,
    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null,
    @SerialName("is_visible")
    var isVisible: Boolean? = null,
) : IdentityBulk() {

    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
