/*
 * Models a known host's serializable content: hostnames and key as plain strings, plus a format
 * version.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.knownhost

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KnownHostContent(

    @SerialName("hostnames")
    val hostnames: String = "",

    @SerialName("key")
    val key: String = "",

    @SerialName("version")
    val version: Int = 1,
) {
    companion object {
        /**
         * When decoding, absent keys fall back to empty strings and version 1.
         */
        val serializer: KSerializer<KnownHostContent> = serializer()
    }
}
