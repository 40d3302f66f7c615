/*
 * Wraps one required encryption_schema string decoded from JSON without interpreting it; it is
 * Parcelable for passing between Android components.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FeatureTogglesResponse(
    @SerialName("encryption_schema")
    val encryptionSchema: String
) : Parcelable
