/*
 * Serializable package record whose label decodes as empty when the field is missing.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet

import kotlinx.serialization.Serializable

@Serializable
data class PackageContent(
    val label: String = ""
)
