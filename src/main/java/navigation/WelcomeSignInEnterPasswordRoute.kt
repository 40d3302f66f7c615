package navigation

/**
 * Where the welcome sign-in's password step goes on to, with the entered password: the
 * verification by email while the sign-in waits for its approval, or the two-factor code step.
 */
sealed class WelcomeSignInEnterPasswordRoute {
    class LoginApproval(val password: ByteArray) : WelcomeSignInEnterPasswordRoute()
    class OtpVerification(val password: ByteArray) : WelcomeSignInEnterPasswordRoute()
}
