package com.server.auditor.ssh.client.ui.auth.signup.data

/** Where the sign-up's email step goes on to. */
sealed class SignUpEnterEmailNavigationRequest {
    data class NavigateToCheckEmailRequest(val email: String) : SignUpEnterEmailNavigationRequest()
    data class NavigateToAlreadyHaveAccountRequest(val email: String, val isESSO: Boolean) : SignUpEnterEmailNavigationRequest()
}
