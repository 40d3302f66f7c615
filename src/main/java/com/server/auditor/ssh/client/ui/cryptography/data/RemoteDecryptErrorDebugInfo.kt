package com.server.auditor.ssh.client.ui.cryptography.data

import kotlinx.serialization.Serializable

/**
 * What is known of a field that failed to decrypt: reported to the crash reporter and the sync's
 * error collector. No plain or cipher text is kept, only its length and version.
 */
@Serializable
data class RemoteDecryptErrorDebugInfo(
    val remoteId: Long?,
    val field: String,
    val encryptedWith: Long?,
    val userId: Long?,
    val keyName: String?,
    val severity: DecryptionSeverity,
    val cause: DecryptionFailureCause,
    val encryptMode: Boolean,
    val version: Int,
    val length: Int?,
    val foreignKey: Boolean,
)
