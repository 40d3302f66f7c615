/*
 * Decodes the "valid_until" text and "extended_times" count from JSON; only the count may be
 * absent, and then it becomes 0.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProTrialExtensionResponse (
    @SerialName("valid_until")
    val validUntil: String,
    @SerialName("extended_times")
    val extendedTimes: Int = 0,
)
