/*
 * Carries one host into the bulk put, with a single group link where a group has a parent link,
 * and no sharing mode. Local id, remote id, update time and key id override CommonBulkShareable,
 * so sync code typed against HostBulk reads them generically. The config and group links are Any?
 * so either id form fits, and each goes through NullableJsonSerializer.
 */
package com.server.auditor.ssh.client.synchronization.api.models.host

import app.annotations.RuntimeMarker
import app.utils.NullableJsonSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A host as the bulk put sends it: its encrypted content and the ids (remote, or local references) of its configs and group.
 */
@Serializable
data class HostBulkV5(
    @field:RuntimeMarker
    @JvmField
    @SerialName(CONTENT_SERIAL_NAME)
    var content: String? = null,
    @SerialName("ssh_config")
    @Serializable(with = NullableJsonSerializer::class)
    var sshConfigId: Any? = null,
    @SerialName("telnet_config")
    @Serializable(with = NullableJsonSerializer::class)
    var telnetConfigId: Any? = null,
    @SerialName("group")
    @Serializable(with = NullableJsonSerializer::class)
    var groupId: Any? = null,
    @SerialName("local_id")
    override val localId: Long? = null,
    @SerialName("id")
    override val remoteId: Long = 0,
    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null,
    @SerialName("credentials_mode")
    var credentialsMode: String? = null,
) : HostBulk() {

    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
