package com.server.auditor.ssh.client.models.account

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Sign in with Apple, through Firebase: the account's email and the Firebase token. */
@Serializable
@Parcelize
data class AppleSingleSignOnAuthentication(
    override val email: String,
    override val firebaseToken: String,
) : FirebaseSingleSignOnAuthentication
