/*
 * Holds a trial's end as the raw valid_until string read from JSON, which can be passed between
 * Android components as a Parcelable.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TrialResponse(
    @SerialName("valid_until")
    val validUntil: String
) : Parcelable
