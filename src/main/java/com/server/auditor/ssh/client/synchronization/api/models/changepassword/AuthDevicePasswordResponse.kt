/*
 * Decodes a JSON body with a "cryptospec" object and a string "token" into typed fields.
 */
package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class AuthDevicePasswordResponse(
    @SerialName("cryptospec")
    val cryptoSpec: CryptoSpecResponse,
    @SerialName("token") val token: String,
)
