/*
 * Holds a period's start and end, read from JSON keys "from" and "until", and passable between
 * Android components.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so JSON lacking either key fails to deserialize.
 */
@Serializable
@Parcelize
data class CurrentPeriodResponse(
    @SerialName("from") val from: String,
    @SerialName("until") val until: String
) : Parcelable
