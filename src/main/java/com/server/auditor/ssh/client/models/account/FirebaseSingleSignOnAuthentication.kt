package com.server.auditor.ssh.client.models.account

/**
 * A single sign-on through a provider whose token Firebase issued, handed on between screens.
 */
sealed interface FirebaseSingleSignOnAuthentication : AuthenticationModel {
    override val email: String
    val firebaseToken: String
}
