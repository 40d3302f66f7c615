/*
 * Serializable model of a user identified by numeric id and email.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding.
 */
@Serializable
data class TeamPublicKeyUser(@SerialName("id") val id: Long,
                             @SerialName("email") val email: String)
