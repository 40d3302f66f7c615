package com.server.auditor.ssh.client.synchronization.api.models.user

/** The plan of a signed-in user, as the sign-in event reports it. */
data class UserPlanModel(
    val planType: String,
    val userId: Int
)
