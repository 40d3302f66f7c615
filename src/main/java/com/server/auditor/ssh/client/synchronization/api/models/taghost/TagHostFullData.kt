/*
 * Decodes one tag-to-host link from the bulk get, with tag and host arriving as WithRecourseId
 * values. Each property has a default, so an omitted key yields null, 0 or defaultUpdatedAt rather
 * than a decoding error.
 */
package com.server.auditor.ssh.client.synchronization.api.models.taghost

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A tag set on a host, as the bulk get returns it.
 */
@Serializable
data class TagHostFullData(
    @SerialName("tag")
    var tag: WithRecourseId? = null,
    @SerialName("host")
    var host: WithRecourseId? = null,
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

    /**
     * Passes isShared through unchanged, keeping null distinct from false.
     */
    fun getShared(): Boolean? = isShared
}
