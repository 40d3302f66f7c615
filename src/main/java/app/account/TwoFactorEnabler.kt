/*
 * Turns 2FA on through enable2fa. A success stores true under settingsTwoFactorEnabled and then
 * calls onEnabled, while every other result is passed to one ViewCallbacks method or to
 * onEnableNotAllowed.
 */
package app.account

import app.di.AppPreferences
import app.identity2.ViewCallbacks
import app.twofactor.TwoFactorRepository
import app.twofactor.TwoFactorRepository.AuthResult
import app.twofactor.TwoFactorRepository.AuthResult.ExpiredTokenError
import app.twofactor.TwoFactorRepository.AuthResult.Failed
import app.twofactor.TwoFactorRepository.AuthResult.FailedException
import app.twofactor.TwoFactorRepository.AuthResult.InvalidTokenError
import app.twofactor.TwoFactorRepository.AuthResult.NetworkError
import app.twofactor.TwoFactorRepository.AuthResult.Success
import app.twofactor.TwoFactorRepository.AuthResult.ThrottledError
import app.twofactor.TwoFactorRepository.AuthResult.UnauthenticatedError
import app.twofactor.TwoFactorRepository.AuthResult.UnexpectedError

class TwoFactorEnabler(
    private val twoFactorAuthRepository: TwoFactorRepository,
    private val insensitiveKeyValueRepository: AppPreferences,
    private val callback: TwoFactorEnableCallback,
) {
    /**
     * onEnableNotAllowed receives FailedException results, and onEnabled is called after a stored
     * success.
     */
    interface TwoFactorEnableCallback: ViewCallbacks {
        fun onEnableNotAllowed()
        fun onEnabled()
    }

    suspend fun enable(password: String, code: String) =
        when (val result = twoFactorAuthRepository.enable2fa(password, code)) {
            is AuthResult.Success -> {
                // Stored before onEnabled, so the callback observes the enabled flag.
                saveEnabledState()
                callback.onEnabled()
            }

            else -> handleResult(result)
        }

    /**
     * Uses the same mapping as TwoFactorDisabler except for FailedException, which calls
     * onEnableNotAllowed instead of onUnknownState. ThrottledError passes its seconds, and the
     * three text errors pass their error to onTextChanged. Success does nothing, since enable
     * handles it first.
     */
    private fun handleResult(result: AuthResult) {
        when (result) {
            is ThrottledError -> callback.onItemSelected(result.seconds)
            is UnauthenticatedError -> callback.onTextChanged(result.error)
            is InvalidTokenError -> callback.onTextChanged(result.error)
            is Failed -> callback.onTextChanged(result.error)

            is ExpiredTokenError -> callback.onRefresh()
            is FailedException -> callback.onEnableNotAllowed()
            is UnexpectedError -> callback.onCancel()
            is NetworkError -> callback.onClose()

            is Success -> {}
        }
    }

    /**
     * Writes the same key that TwoFactorDisabler sets to false, so both classes share one stored
     * flag.
     */
    private fun saveEnabledState() =
        insensitiveKeyValueRepository.edit().putBoolean("settingsTwoFactorEnabled", true).apply()
}
