/*
 * Describes a tag as serialized for bulk sync, mapping JSON keys such as "local_id" and "id" onto
 * the fields that TagBulk declares.
 */
package com.server.auditor.ssh.client.synchronization.api.models.tag

import app.annotations.RuntimeMarker
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: null content, localId and encryptedWith, and remoteId 0.
 */
@Serializable
data class TagBulkV5(
    @field:RuntimeMarker
    @JvmField
    @SerialName(CONTENT_SERIAL_NAME)
    var content: String? = null,
    @SerialName("local_id")
    override val localId: Long? = null,
    @SerialName("id")
    override val remoteId: Long = 0,
    @SerialName("updated_at")
    override var updatedAt: String = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null,
) : TagBulk() {

    companion object {
        /**
         * The content field's serial name reads this constant, so both always match.
         */
        const val CONTENT_SERIAL_NAME = "content"
    }
}
