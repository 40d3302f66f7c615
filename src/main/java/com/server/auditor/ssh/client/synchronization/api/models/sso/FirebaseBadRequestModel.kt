/*
 * Holds the error messages returned under the firebase_token key of a bad-request response, and is
 * Parcelable so it can travel in Android bundles.
 */
package com.server.auditor.ssh.client.synchronization.api.models.sso

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FirebaseBadRequestModel(
    @SerialName("firebase_token")
    val firebaseToken: List<String>
) : Parcelable {
    /**
     * Returns the first message, or null for an empty list; ["x","y"] yields "x".
     */
    fun getErrorMessage(): String? {
        return if (firebaseToken.isNotEmpty()) firebaseToken[0] else null
    }
}
