package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A device of the account whose app has not moved to the current encryption yet.
 */
@Serializable
data class StaleDeviceObject(
    @SerialName("id") val id: Long = 0,
    @SerialName("name") val name: String? = null,
    @SerialName("os_version") val osVersion: String? = null,
    @SerialName("app_version") val appVersion: String? = null,
    @SerialName("latest_activity") val latestActivity: String? = null,
)
