/*
 * Lists the reasons a field's encryption can fail as serializable values, so one can be stored as
 * the cause in RemoteEncryptErrorDebugInfo.
 */
package com.server.auditor.ssh.client.ui.cryptography.data

import kotlinx.serialization.Serializable

/**
 * Why a synced field could not be encrypted.
 */
@Serializable
sealed class EncryptionFailureCause {

    @Serializable
    data object InputStringIsNull : EncryptionFailureCause()

    @Serializable
    data class FailedToEncrypt(val message: String) : EncryptionFailureCause() {
        /**
         * Keeps the throwable's toString, its class name and message.
         */
        constructor(error: Throwable) : this(error.toString())
    }

    @Serializable
    data object CryptorReturnedNull : EncryptionFailureCause()

    @Serializable
    data object LibsodiumReturnedNull : EncryptionFailureCause()
}
