/*
 * Holds one chain record decoded from the bulk get: the SSH config it belongs to and the hosts of
 * the chain, each a WithRecourseId, in the order of the JSON array. Every field has a default, so
 * a missing id decodes as 0 and a missing hosts_chain as an empty list.
 */
package com.server.auditor.ssh.client.synchronization.api.models.chainhost

import app.annotations.RuntimeMarker
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The chain of jump hosts of an SSH config, as the bulk get returns it.
 */
@Serializable
data class ChainHostFullData(
    @field:RuntimeMarker
    @JvmField
    @SerialName("content")
    var content: String? = null,
    @SerialName("ssh_config")
    var sshConfig: WithRecourseId? = null,
    @SerialName("id")
    val id: Long = 0,
    @SerialName("local_id")
    var localId: Long? = null,
    @SerialName("updated_at")
    var updatedAt: String = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("is_shared")
    var isShared: Boolean? = null,
    @SerialName("encrypted_with")
    var encryptedWith: Long? = null,
    @SerialName("hosts_chain")
    var hostsChain: List<WithRecourseId> = emptyList(),
) {

    /**
     * Returns isShared unchanged, so the result is null when the response carried no is_shared.
     */
    fun getShared(): Boolean? = isShared
}
