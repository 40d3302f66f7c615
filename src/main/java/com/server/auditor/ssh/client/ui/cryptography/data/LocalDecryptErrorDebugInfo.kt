package com.server.auditor.ssh.client.ui.cryptography.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a crash report tells of a local row that could not be decrypted: its kind and remote id.
 */
@Serializable
data class LocalDecryptErrorDebugInfo(
    @SerialName("entity") val entity: String?,
    @SerialName("remote_id") val remoteId: Long,
)
