package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the user did with the customer survey, as the cloud records it. */
@Serializable
enum class CustomerSurveyAction {
    @SerialName("dismissed")
    DISMISSED,

    /** A rating (1 to 5) was given, with the feedback typed, if any. */
    @SerialName("rated")
    RATED,
}
