/*
 * Holds a host's label, address, OS name, backspace mode, interaction date and version as a
 * serializable record, and keys missing on decode take the defaults shown.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.host

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostContent(
    @SerialName("label") val label: String = "",
    @SerialName("address") val address: String = "",
    @SerialName("os_name") val osName: String = "",
    @SerialName("backspace") val backspace: String = "default",
    @SerialName("interaction_date") val interactionDate: String? = null,
    @SerialName("version") val version: Int = 1
) {
    companion object {
        /**
         * Generated serializer kept for callers that encode or decode hosts.
         */
        val serializer: KSerializer<HostContent> = serializer()
    }
}
