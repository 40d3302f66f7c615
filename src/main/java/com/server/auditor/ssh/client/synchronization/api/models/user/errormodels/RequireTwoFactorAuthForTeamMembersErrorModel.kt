/*
 * Models an error body with one optional "detail" message, which is null when the key is absent.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequireTwoFactorAuthForTeamMembersErrorModel(
    @SerialName("detail")
    val detail: String? = null
) {
    companion object {
        /**
         * Stores the plugin-generated serializer() as a property so callers can pass it when
         * decoding.
         */
        val serializer: KSerializer<RequireTwoFactorAuthForTeamMembersErrorModel> = serializer()
    }
}
