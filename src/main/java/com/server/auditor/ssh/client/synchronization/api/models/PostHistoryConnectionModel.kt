package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One connection history entry as it is posted to the server: its content encrypted with the key
 * named by encryptedWith, and the local id the server answers with, beside the id it gave.
 */
@Serializable
data class PostHistoryConnectionModel(
    @SerialName("content") val content: String,
    @SerialName("local_id") val localId: Long? = null,
    @SerialName("encrypted_with") val encryptedWith: Long? = null,
    @SerialName("id") val id: Long? = null,
)
