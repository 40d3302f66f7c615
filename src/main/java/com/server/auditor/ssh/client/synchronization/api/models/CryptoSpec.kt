/*
 * Carries two salt strings, read from the JSON keys "salt" and "hmac_salt", and can be passed
 * between Android components as a Parcelable.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are mutable and default to null when missing.
 */
@Serializable
@Parcelize
data class CryptoSpec(

    @SerialName(value = "salt")
    var salt: String? = null,

    @SerialName(value = "hmac_salt")
    var hmacSalt: String? = null,

    ) : Parcelable
