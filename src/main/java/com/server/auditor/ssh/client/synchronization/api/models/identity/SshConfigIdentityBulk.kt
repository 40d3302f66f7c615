package com.server.auditor.ssh.client.synchronization.api.models.identity

import app.utils.NullableJsonSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An identity set on a Ssh config, as the bulk put sends it: both ends by remote id or local
 * reference.
 */
@Serializable
data class SshConfigIdentityBulk(
    @SerialName("identity")
    @Serializable(with = NullableJsonSerializer::class)
    var identityId: Any? = null,
    @SerialName("ssh_config")
    @Serializable(with = NullableJsonSerializer::class)
    var sshConfigId: Any? = null,
    @SerialName("local_id")
    val localId: Long? = null,
    @SerialName("id")
    val remoteId: Long? = null,
    @SerialName("updated_at")
    var updatedAt: String? = null,
    @SerialName("encrypted_with")
    var encryptedWith: Long? = null,
)
