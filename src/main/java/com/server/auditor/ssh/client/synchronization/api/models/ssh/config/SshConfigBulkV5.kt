/*
 * Carries one SSH config into the bulk put: content under the companion's key, plus two links
 * typed Any? and written through NullableJsonSerializer, the proxy under "proxycommand" and the
 * startup snippet under "startup_snippet". The local id, remote id, timestamp and key id fill the
 * members SshConfigBulk inherits. Remote id defaults to 0 and timestamp to defaultUpdatedAt.
 */
package com.server.auditor.ssh.client.synchronization.api.models.ssh.config

import app.annotations.RuntimeMarker
import app.utils.NullableJsonSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An SSH config as the bulk put sends it: its encrypted content, its proxy and its startup snippet.
 */
@Serializable
data class SshConfigBulkV5(
    @field:RuntimeMarker
    @JvmField
    @SerialName(CONTENT_SERIAL_NAME)
    var content: String? = null,
    @SerialName("proxycommand")
    @Serializable(with = NullableJsonSerializer::class)
    var proxyId: Any? = null,
    @SerialName("startup_snippet")
    @Serializable(with = NullableJsonSerializer::class)
    var startupSnippetId: Any? = null,
    @SerialName("local_id")
    override val localId: Long? = null,
    @SerialName("id")
    override val remoteId: Long = 0,
    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null,
) : SshConfigBulk() {

    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
