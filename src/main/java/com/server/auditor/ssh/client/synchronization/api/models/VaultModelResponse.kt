/*
 * Decodes a vault list response: a Meta value alongside objects, with each element parsed as a
 * VaultApiModel.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.Meta
import kotlinx.serialization.Serializable

@Serializable
data class VaultModelResponse(
    val meta: Meta,
    val objects: List<VaultApiModel>
)
