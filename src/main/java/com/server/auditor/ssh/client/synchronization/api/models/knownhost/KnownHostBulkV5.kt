/*
 * Models a known-host record for kotlinx.serialization JSON whose host data is one nullable
 * content string, with RuntimeMarker on its backing field, plus fields that override
 * KnownHostBulk.
 */
package com.server.auditor.ssh.client.synchronization.api.models.knownhost

import app.annotations.RuntimeMarker
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KnownHostBulkV5(
    @field:RuntimeMarker
    @JvmField
    @SerialName(CONTENT_SERIAL_NAME)
    var content: String? = null,

    @SerialName("local_id")
    override val localId: Long? = 0L,

    @SerialName("id")
    override val remoteId: Long = 0L,

    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,

    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null
) : KnownHostBulk() {
    companion object {
        /**
         * Code outside this class can name the content JSON key through this public constant,
         * using the same string as the SerialName annotation.
         */
        const val CONTENT_SERIAL_NAME = "content"
    }
}
