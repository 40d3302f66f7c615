package com.server.auditor.ssh.client.ui.cryptography.data

import kotlinx.serialization.Serializable

/**
 * What is known of a field that failed to encrypt: reported to the crash reporter and the sync's
 * error collector.
 */
@Serializable
data class RemoteEncryptErrorDebugInfo(
    val remoteId: Long?,
    val field: String?,
    val createdWith: Long?,
    val userId: Long?,
    val keyName: String?,
    val cause: EncryptionFailureCause,
    val encryptMode: Boolean,
    val foreignKey: Boolean,
)
