package com.server.auditor.ssh.client.ui.cryptography.data

import kotlinx.serialization.Serializable

/**
 * Why a synced field could not be decrypted, as found by checking the ciphertext step by step.
 */
@Serializable
sealed class DecryptionFailureCause {

    @Serializable
    data class Other(val message: String) : DecryptionFailureCause()

    @Serializable
    data object NotBase64 : DecryptionFailureCause()

    @Serializable
    data class MalformedCiphertext(val length: Int, val message: String?) : DecryptionFailureCause()

    @Serializable
    data class UnsupportedVersion(val version: Int) : DecryptionFailureCause()

    @Serializable
    data class CryptorReturnedNull(val version: Int) : DecryptionFailureCause()

    @Serializable
    data class ReflectionFailure(val message: String) : DecryptionFailureCause() {
        constructor(error: Throwable) : this(error.toString())
    }
}
