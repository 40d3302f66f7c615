/*
 * Holds the email error list from a JSON body; the field has no default, so decoding fails if the
 * email key is missing.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CheckEmailHasESSOBadRequest(
    @SerialName("email")
    val emailErrors: List<String>
): Parcelable
