/*
 * Serializable telnet settings payload. Port, charset and color scheme are optional and default to
 * null, and version defaults to 1.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.telnetconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TelnetConfigContent(
    val port: Int? = null,
    val charset: String? = null,
    @SerialName("color_scheme") val colorScheme: String? = null,
    val version: Int = 1
) {
    companion object {
        /**
         * Held as a property so callers can encode or decode without fetching the generated
         * serializer themselves.
         */
        val serializer: KSerializer<TelnetConfigContent> = serializer()
    }
}
