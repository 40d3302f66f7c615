package com.server.auditor.ssh.client.ui.auth.signin.data

/** Where the sign-in's email step goes on to. */
sealed class EnterEmailNavigationRequest {
    data class NavigateToEnterPasswordAction(val email: String, val ssoToken: String?) : EnterEmailNavigationRequest()
    data class NavigateToAccountNotFoundAction(val email: String) : EnterEmailNavigationRequest()
}
