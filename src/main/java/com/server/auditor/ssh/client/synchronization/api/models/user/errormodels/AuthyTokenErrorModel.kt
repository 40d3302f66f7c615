/*
 * Holds the error strings listed under the authy_token key of a JSON body, and can be passed
 * between Android components as a Parcelable.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AuthyTokenErrorModel(
    @SerialName("authy_token")
    val authyErrors: List<String>? = null,
): Parcelable {
    companion object {
        /**
         * Holds the generated serializer for this class so it can be handed to decoding calls.
         */
        val serializer: KSerializer<AuthyTokenErrorModel> = serializer()
    }
}
