package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One interaction with the customer survey: its action, the rating and feedback given, when it began. */
@Serializable
data class CustomerSurveyPayload(
    @SerialName("action") val action: CustomerSurveyAction?,
    @SerialName("rating") val rating: Int?,
    @SerialName("started_at") val startedAt: String?,
    @SerialName("feedback") val feedback: String?,
)
