/*
 * Checks a sign-in identifier against two remote repositories and reports the outcome through
 * CheckCallback. checkCredentials first asks whether the email is available. Only when it is not
 * does it query enterprise SSO and pass that result to handleEmailResult. Each outcome maps to one
 * callback call, and error results that carry no server text fall back to the localized
 * invalid-email string.
 */
package login

import auth.username.EmailAvailabilityRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.repositories.auth.EnterpriseSsoRepository

class LoginCredentialsChecker(
        private val checkUsernameApiRepository: EmailAvailabilityRepository,
        private val checkEmailHasEnterpriseSSO: EnterpriseSsoRepository,
        private val callback: CheckCallback
) {

    interface CheckCallback {
        fun showEmailError(email: String)
        fun showValidEmail()
        fun showSsoState(enabled: Boolean, email: String)
        fun showUsernameError(message: String)
        fun showMessage(message: String)
    }

    /**
     * The optional email goes only to the availability check; username is what the SSO check and
     * the callbacks receive. A NetworkException is reported through showValidEmail rather than as
     * an error.
     */
    suspend fun checkCredentials(username: String, email: String? = null) {
        when (val result = checkUsernameApiRepository.checkEmailAvailability(username, email)) {
            is EmailAvailabilityRepository.CheckResult.Success -> {
                if (result.isAvailable) {
                    callback.showSsoState(true, username)
                } else {
                    handleEmailResult(checkEmailHasEnterpriseSSO.checkEmailHasEnterpriseSso(username), username)
                }
            }
            is EmailAvailabilityRepository.CheckResult.Failed -> callback.showMessage(result.error)
            is EmailAvailabilityRepository.CheckResult.Error -> callback.showMessage(TermiusApplication.getAppContext().getString(R.string.error_enter_valid_email))
            is EmailAvailabilityRepository.CheckResult.ThrottlingError -> callback.showMessage(result.message)
            is EmailAvailabilityRepository.CheckResult.RecaptchaRequired -> callback.showUsernameError(result.error)
            EmailAvailabilityRepository.CheckResult.NetworkException -> callback.showValidEmail()
        }
    }

    /**
     * A positive SSO answer is reported through showEmailError and a negative one as SSO state
     * disabled; failures and recaptcha demands are shown as plain messages.
     */
    private fun handleEmailResult(result: EnterpriseSsoRepository.Result, username: String) {
        when (result) {
            is EnterpriseSsoRepository.Result.Success -> {
                if (result.isAvailable()) {
                    callback.showEmailError(username)
                } else {
                    callback.showSsoState(false, username)
                }
            }
            is EnterpriseSsoRepository.Result.Failed -> {
                callback.showMessage(result.getError())
            }
            is EnterpriseSsoRepository.Result.ExceptionError -> {
                callback.showMessage(TermiusApplication.getAppContext().getString(R.string.error_enter_valid_email))
            }
            is EnterpriseSsoRepository.Result.RecaptchaRequired -> callback.showMessage(result.getError())
        }
    }

}
