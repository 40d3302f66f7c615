/*
 * Serializable bulk-sync record that links an identity to an SSH config, mapping each property to
 * a snake_case JSON key and filling the shareable fields declared by CommonBulkShareable.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.utils.NullableJsonSerializer

/**
 * Only remoteId has no default, so decoding needs an "id" key, while any other missing key leaves
 * its property null.
 */
@Serializable
data class SharedSshConfigIdentityBulk(
    @Serializable(NullableJsonSerializer::class)
    @SerialName("identity")
    var identityId: Any? = null,
    @Serializable(NullableJsonSerializer::class)
    @SerialName("ssh_config")
    var sshConfigId: Any? = null,
    @SerialName("local_id")
    override val localId: Long? = null,
    @SerialName("id")
    override val remoteId: Long,
    @SerialName("updated_at")
    override var updatedAt: String? = null,
    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null
) : CommonBulkShareable()
