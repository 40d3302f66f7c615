/*
 * Carries one group into the bulk put. The local id, remote id, update time and key id override
 * CommonBulkShareable, so code typed against GroupBulk reads them without knowing the version. The
 * three links are typed Any? so each can hold either id form and are written through
 * NullableJsonSerializer. A group built with no arguments has remoteId 0 and no links.
 */
package com.server.auditor.ssh.client.synchronization.api.models.group

import app.annotations.RuntimeMarker
import app.utils.NullableJsonSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A group as the bulk put sends it: its encrypted content, its configs and its parent group.
 */
@Serializable
data class GroupBulkV5(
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
    @SerialName("parent_group")
    @Serializable(with = NullableJsonSerializer::class)
    var parentGroupId: Any? = null,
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
    @SerialName("sharing_mode")
    var sharingMode: String? = null,
) : GroupBulk() {

    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
