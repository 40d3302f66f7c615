package com.server.auditor.ssh.client.synchronization.api.models.knownhost

import app.annotations.RuntimeMarker
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A known host as the server stores it and the bulk get returns it: its content, encrypted, and its links by remote id.
 */
@Serializable
data class KnownHostFullData(
    @field:RuntimeMarker
    @JvmField
    @SerialName("content")
    var content: String? = null,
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
) {

    fun getShared(): Boolean? = isShared
}
