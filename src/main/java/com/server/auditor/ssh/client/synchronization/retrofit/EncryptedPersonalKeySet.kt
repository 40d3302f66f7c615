package com.server.auditor.ssh.client.synchronization.retrofit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The personal key set kept on the server: the private key and the personal key, both encrypted,
 * and the public key, each base64 encoded.
 */
@Serializable
@Parcelize
data class EncryptedPersonalKeySet(
    @SerialName("encrypted_private_key") val encryptedPrivateKey: String,
    @SerialName("encrypted_personal_key") val encryptedPersonalKey: String,
    @SerialName("public_key") val publicKey: String
) : Parcelable
