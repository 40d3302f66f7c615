package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The settings the account keeps with the server: the terminal colour scheme and whether keys and
 * passwords are synced.
 */
@Serializable
data class AppSettings(
    @SerialName("color_scheme") val colorScheme: String? = null,
    @SerialName("synchronize_key") val synchronizeKey: Boolean = false,
)
