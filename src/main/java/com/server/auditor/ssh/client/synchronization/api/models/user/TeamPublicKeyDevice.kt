/*
 * Serializable model of a device record whose snake_case JSON keys map onto camelCase properties.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing or null.
 */
@Serializable
data class TeamPublicKeyDevice(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
    @SerialName("os_version")
    val osVersion: String,
    @SerialName("user_id")
    val userId: Long
)
