/*
 * Serializable request body holding a salt and an HMAC salt as strings.
 */
package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * hmacSalt maps to the JSON key hmac_salt; salt keeps its own name.
 */
@Serializable
data class CryptoSpecRequest(val salt: String,
                             @SerialName("hmac_salt") val hmacSalt: String)
