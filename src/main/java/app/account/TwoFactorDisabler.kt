/*
 * Sends a 2FA disable request with the password and code, and on success stores false under
 * settingsTwoFactorEnabled before calling onDisabled. Every other result is routed to exactly one
 * callback method. Error text goes to onTextChanged, throttling seconds to onItemSelected and an
 * expired token to onRefresh, and the rest go to onUnknownState, onCancel or onClose.
 */
package app.account

import app.di.AppPreferences
import app.identity2.ViewCallbacks
import app.twofactor.TwoFactorRepository
import app.twofactor.TwoFactorRepository.AuthResult

class TwoFactorDisabler(
    private val twoFactorAuthRepository: TwoFactorRepository,
    private val insensitiveKeyValueRepository: AppPreferences,
    private val callback: TwoFactorDisableCallback,
) {

    interface TwoFactorDisableCallback: ViewCallbacks {
        fun onUnknownState()
        fun onDisabled()
    }

    suspend fun disable(password: String, code: String) =
        when (val result = twoFactorAuthRepository.disable2fa(password, code)) {
            is AuthResult.Success -> {
                // The flag is written before onDisabled runs, so the callback sees the disabled
                // state already stored.
                saveDisabledState()
                callback.onDisabled()
            }
            else -> handleResult(result)
        }

    /**
     * Success never reaches here from disable, so its branch is a no-op.
     */
    private fun handleResult(result: AuthResult) {
        when (result) {
            is AuthResult.ThrottledError -> callback.onItemSelected(result.seconds)
            is AuthResult.UnauthenticatedError -> callback.onTextChanged(result.error)
            is AuthResult.InvalidTokenError -> callback.onTextChanged(result.error)

            is AuthResult.Failed -> callback.onTextChanged(result.error)

            is AuthResult.ExpiredTokenError -> callback.onRefresh()
            is AuthResult.FailedException -> callback.onUnknownState()
            is AuthResult.UnexpectedError -> callback.onCancel()
            is AuthResult.NetworkError -> callback.onClose()

            is AuthResult.Success -> {}
        }
    }

    private fun saveDisabledState() =
        insensitiveKeyValueRepository.edit().putBoolean("settingsTwoFactorEnabled", false).apply()
}
