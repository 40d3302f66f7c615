/*
 * Holds a personal subscription decoded from JSON, keeping valid_until and created_at as unparsed
 * strings; it is Parcelable for Android hand-off.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * current_period and status may be missing and then decode to null; decoding needs the other three
 * keys.
 */
@Serializable
@Parcelize
data class PersonalSubscriptionResponse(
    @SerialName("platform")
    val platform: String,
    @SerialName("current_period")
    val currentPeriod: CurrentPeriodResponse? = null,
    @SerialName("valid_until")
    val validUntil: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("status")
    val status: String? = null
) : Parcelable
