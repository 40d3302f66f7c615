/*
 * Carries one Telnet config into the bulk put: only content, under the companion's key, with the
 * local id, remote id, timestamp and key id that TelnetConfigBulk inherits. It links to no other
 * object.
 */
package com.server.auditor.ssh.client.synchronization.api.models.telnet.config

import app.annotations.RuntimeMarker
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A Telnet config as the bulk put sends it: its encrypted content.
 */
@Serializable
data class TelnetConfigBulkV5(
    @field:RuntimeMarker
    @JvmField
    @SerialName(CONTENT_SERIAL_NAME)
    var content: String? = null,
    @SerialName("local_id")
    override val localId: Long? = null,
    @SerialName("id")
    override val remoteId: Long = 0,
    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null,
) : TelnetConfigBulk() {

    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
