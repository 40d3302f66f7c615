/*
 * Holds a group's label and version as a serializable record, and absent keys decode to the
 * defaults.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.group

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupContent(
    @SerialName("label") val label: String = "",
    @SerialName("version") val version: Int = 1
) {
    companion object {
        /**
         * Generated serializer kept for callers that encode or decode this type.
         */
        val serializer: KSerializer<GroupContent> = serializer()
    }
}
