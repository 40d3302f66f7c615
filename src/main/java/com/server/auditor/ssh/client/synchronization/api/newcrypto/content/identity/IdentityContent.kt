/*
 * Models an identity's serializable content under fixed JSON keys, and keeps its generated
 * serializer in the companion.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.identity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IdentityContent(
    @SerialName("username")
    val username: String? = null,
    @SerialName("password")
    val password: String? = null,

    @SerialName("is_visible")
    val isVisible: Boolean = false,

    @SerialName("label")
    val label: String = "",
    @SerialName("version")
    val version: Int = 1
) {
    companion object {
        /**
         * When decoding, missing keys take their declared defaults, so an empty JSON object yields
         * null credentials, an empty label and version 1.
         */
        val serializer: KSerializer<IdentityContent> = serializer()
    }
}
