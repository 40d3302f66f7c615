/*
 * Defines the certificate record used in bulk sync payloads as a kotlinx.serialization data class,
 * mapping each property to a snake_case JSON key and extending CertificateBulk. Every constructor
 * parameter has a default, so a JSON object missing a key still decodes, for example a missing
 * "id" gives remoteId 0.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity

import app.annotations.RuntimeMarker
import app.utils.NullableJsonSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sshKeyId is typed Any?, so it needs the explicit NullableJsonSerializer because no serializer
 * can be generated for Any.
 */
@Serializable
data class CertificateBulkV5(
        @field:RuntimeMarker
        @JvmField
        @SerialName(CONTENT_SERIAL_NAME)
        var content: String? = null,

        @SerialName("ssh_key")
        @Serializable(with = NullableJsonSerializer::class)
        override var sshKeyId: Any? = null,

        @SerialName("local_id")
        override val localId: Long? = null,

        @SerialName("id")
        override val remoteId: Long = 0,

        @SerialName("updated_at")
        override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,

        @SerialName("encrypted_with")
        override var encryptedWith: Long? = null
) : CertificateBulk() {
    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
