/*
 * Serializable tag payload with a label and content version, defaulting to an empty label and
 * version 1 when absent.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.tag

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TagContent(
    val label: String = "",
    val version: Int = 1
) {
    companion object {
        val serializer: KSerializer<TagContent> = serializer()
    }
}
