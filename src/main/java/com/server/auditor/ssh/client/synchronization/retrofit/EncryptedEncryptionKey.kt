/*
 * Serializable key record where original_key and encrypted_key have defaults and may be missing
 * when decoded, while encrypted_with has no default and must be present.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EncryptedEncryptionKey(

    @SerialName("original_key")
    val originalKey: Long? = null,
    @SerialName("encrypted_key")
    val encryptedKey: String = "",
    @SerialName("encrypted_with")
    val encryptedWith: EncryptedWith

)
