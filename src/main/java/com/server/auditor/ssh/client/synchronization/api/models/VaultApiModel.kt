/*
 * Models one vault for kotlinx.serialization. The JSON keys is_default and original_key map onto
 * camelCase properties, and a missing original_key decodes as null.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VaultApiModel(
    val name: String,
    val id: Long,
    @SerialName("is_default")
    var isDefault: Boolean,
    @SerialName("original_key")
    val originalKey: Long? = null,
    var role: String
)
