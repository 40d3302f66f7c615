/*
 * Holds a team subscription decoded from JSON with snake_case keys, which can also be passed
 * between Android components as a Parcelable.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the current_period or status key is missing, that field decodes to null; the platform,
 * valid_until and created_at keys must be present, and their values stay raw strings.
 */
@Serializable
@Parcelize
data class TeamSubscriptionResponse(
    @SerialName("platform") val platform: String,
    @SerialName("current_period") val currentPeriod: CurrentPeriodResponse? = null,
    @SerialName("valid_until") val validUntil: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("status") val status: String? = null
) : Parcelable
