/*
 * Requests TOTP registration from the repository and reports the outcome to the callback. The code
 * argument is not sent to the repository; on success it is passed to onSuccess together with the
 * returned token, issuer and email.
 */
package app.account

import sync.auth.TotpRegistrationRepository
import sync.auth.TotpRegistrationRepository.RegistrationResult

class TwoFactorTotpRegisterInteractor(
    private val totpRepository: TotpRegistrationRepository,
    private val callback: TwoFactorTotpRegisterCallback
) {
    private fun handleResult(result: RegistrationResult) {
        // The two error types with messages share onError, NetworkError calls onTimeout and
        // UnexpectedError calls onNetworkError. Success is a no-op, because registerByTotp handles
        // it first.
        when (result) {
            is RegistrationResult.BadRequestError -> callback.onError(result.error)
            is RegistrationResult.UnauthenticatedError -> callback.onError(result.error)
            is RegistrationResult.NetworkError -> callback.onTimeout()
            is RegistrationResult.UnexpectedError -> callback.onNetworkError()
            is RegistrationResult.Success -> Unit
        }
    }

    suspend fun registerByTotp(code: String) {
        val result = totpRepository.registerTotp()
        if (result is RegistrationResult.Success)
            callback.onSuccess(code, result.secureToken, result.issuer, result.email)
        else
            handleResult(result)
    }

    interface TwoFactorTotpRegisterCallback {
        fun onTimeout()
        fun onNetworkError()
        /**
         * userPassword receives the code argument given to registerByTotp.
         */
        fun onSuccess(userPassword: String, currentToken: String, issuer: String, email: String)
        fun onError(message: String)
    }
}
