/*
 * Holds two serializable strings, a salt and an HMAC salt, for kotlinx.serialization.
 */
package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either JSON key is missing.
 */
@Serializable
data class CryptoSpecResponse(
    @SerialName("salt") val salt: String,
    @SerialName("hmac_salt") val hmacSalt: String
)
