/*
 * Serializable holder for a key's name, optional username and version; every field has a default,
 * so any field missing from the input still decodes.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.ssh.key

import kotlinx.serialization.Serializable

@Serializable
data class MultiKeyContent(
    val name: String = "",
    val username: String? = null,
    val version: Int = 1
)
