/*
 * Starts two-factor registration for a phone number and country code, then reports the outcome to
 * the callback. A success asks for verification with the returned secure token, and every other
 * result goes through handleResult.
 */
package app.account

import app.twofactor.TwoFactorAuthyRepository
import app.twofactor.TwoFactorAuthyRepository.RegisterResult

class TwoFactorAuthyRegisterInteractor(
    private val authyRepository: TwoFactorAuthyRepository,
    private val callback: TwoFactorAuthyRegisterCallback
) {

    private fun handleResult(result: RegisterResult) {
        // Bad-request and unauthenticated results both pass the error text to onError,
        // NetworkError calls onTimeout and UnexpectedError calls onNetworkError. Success does
        // nothing, because registerByAuthy handles it before this is called.
        when (result) {
            is RegisterResult.BadRequestError -> callback.onError(result.error)
            is RegisterResult.UnauthenticatedError -> callback.onError(result.error)
            is RegisterResult.NetworkError -> callback.onTimeout()
            is RegisterResult.UnexpectedError -> callback.onNetworkError()
            is RegisterResult.Success -> Unit
        }
    }

    suspend fun registerByAuthy(phoneNumber: String, countryCode: String) {
        val result = authyRepository.register2fa(phoneNumber, countryCode)
        if (result is RegisterResult.Success)
            callback.onVerificationRequired(result.secureToken)
        else
            handleResult(result)
    }

    interface TwoFactorAuthyRegisterCallback {
        fun onTimeout()
        fun onNetworkError()
        fun onVerificationRequired(secureToken: String)
        fun onError(message: String)
    }
}
