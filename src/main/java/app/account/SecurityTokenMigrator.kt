/*
 * Changes the account username once a security token has been obtained, and reports every outcome
 * through the MigrationCallback. submitUsernameChange picks the token path from the storage's
 * new-crypto flag. verifyAndChangeUsername hashes the password and asks the API repository for a
 * token, while changeUsernameWithStoredToken passes the password and the stored API key token to
 * the interactor. On success, both paths hand the token to changeUsername, which calls the
 * email-change repository and then updates and saves the API key's username. loadUsername runs on
 * its own and only reads the stored username for display.
 */
package app.account

import app.auth.detect.ObtainSecurityTokenInteractor
import app.crypto2.HexUtils
import app.storage.migration.ApiKeyStore
import app.utils.exhaustive
import app.utils.DurationFormatKt.formatDurationMmSs
import auth.username.ChangeEmailRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository
import keystore.KeyValueStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecurityTokenMigrator(
    private val securityTokenApiRepository: SecurityTokenApiRepository,
    private val obtainSecurityTokenInteractor: ObtainSecurityTokenInteractor,
    private val changeUsernameApiRepo: ChangeEmailRepository,
    private val termiusStorage: TermiusStorage,
    private val keyValueStorage: KeyValueStorage,
    private val callback: MigrationCallback,
) {
    companion object

    /**
     * Receives every result of this class: each path through the methods below ends in at most one
     * call on it.
     */
    interface MigrationCallback {
        fun showUsername(username: String)
        fun showErrorDetails(details: String)
        fun onUsernameChanged()

        /**
         * Callers here leave one of the two slots empty, depending on the case. Network errors go
         * in the title, while throttling and generic unexpected-error texts mostly go in the
         * message.
         */
        fun showError(title: String, message: String)
    }

    /**
     * Depends on nothing else in the class and can be called before or after a submit.
     */
    suspend fun loadUsername() {
        val username = withContext(Dispatchers.Default) {
            // The read runs on the Default dispatcher. A missing entry yields an empty byte array,
            // so the callback gets an empty string rather than null.
            String(keyValueStorage.getOrDefault("6170695F757365726E616D65", ByteArray(0)), Charsets.UTF_8)
        }
        callback.showUsername(username = username)
    }

    suspend fun submitUsernameChange(username: String, password: ByteArray, masterPassword: String? = null) {
        // With the flag off, the token comes from a fresh server request using a password hash.
        // With it on, the token comes from the interactor using the stored API key token.
        if (!termiusStorage.isNewCryptoEnabled())
            verifyAndChangeUsername(username = username, password = password, masterPassword = masterPassword)
        else
            changeUsernameWithStoredToken(username = username, password = password, masterPassword = masterPassword)
    }

    /**
     * Shared final step of both token paths. masterPassword is forwarded as passwordB64 and may be
     * null, since the public default is null.
     */
    private suspend fun changeUsername(username: String, masterPassword: String?, securityToken: String) {
        when (val result = changeUsernameApiRepo.changeEmail(
            login = username, securityToken = securityToken, passwordB64 = masterPassword
        )) {
            ChangeEmailRepository.EmailChangeResult.Success -> {
                // The API key is read from the storage singleton, not from the injected
                // termiusStorage.
                val apiKey = TermiusStorage.getInstance().apiKey
                // If apiKey is null, the username assignment is skipped and save still receives
                // null.
                apiKey?.username = username
                ApiKeyStore.save(keyValueStorage, apiKey)
                // Called only after the save, so the callback sees the new username already
                // persisted.
                callback.onUsernameChanged()
            }

            is ChangeEmailRepository.EmailChangeResult.BadRequestError -> {
                // The email error fills the title and the token error fills the message. Either
                // one becomes an empty string when absent.
                callback.showError(result.emailError ?: "", result.tokenError ?: "")
            }

            is ChangeEmailRepository.EmailChangeResult.ThrottlingError -> {
                // The throttle delay in seconds is formatted by formatDurationMmSs and inserted
                // into the localized template.
                val errorMessage = TermiusApplication.getTermiusAppContext().getString(
                    R.string.new_crypto_migration_security_token_throttled_mm_ss,
                    formatDurationMmSs(result.seconds)
                )
                callback.showError("", errorMessage)
            }

            ChangeEmailRepository.EmailChangeResult.Unauthorized -> {
                val errorMessage = TermiusApplication.getTermiusAppContext()
                    .getString(R.string.login_registration_unexpected_error)
                callback.showError(errorMessage, "")
            }

            is ChangeEmailRepository.EmailChangeResult.OtpTokenError -> {
                // OTP errors bypass the title/message pair and go to showErrorDetails with their
                // own message.
                callback.showErrorDetails(result.message)
            }

            ChangeEmailRepository.EmailChangeResult.UnexpectedError -> {
                val errorMessage = TermiusApplication.getTermiusAppContext()
                    .getString(R.string.login_registration_unexpected_error)
                callback.showError(errorMessage, "")
            }

            ChangeEmailRepository.EmailChangeResult.NetworkError -> {
                val errorMessage = TermiusApplication.getTermiusAppContext()
                    .getString(R.string.login_registration_network_error)
                callback.showError(errorMessage, "")
            }
        }.exhaustive
    }

    private suspend fun verifyAndChangeUsername(username: String, password: ByteArray, masterPassword: String?) {
        // The password bytes are hashed with sha256OfHex. The !! throws if that returns null, and
        // in that case no request is made and no callback is called.
        val passwordHash = HexUtils.sha256OfHex(password)!!
        when (val result = securityTokenApiRepository.requestToken(passwordHash)) {
            is SecurityTokenApiRepository.SecurityTokenResult.Success -> {
                changeUsername(
                    username = username, masterPassword = masterPassword,
                    securityToken = result.token
                )
            }

            is SecurityTokenApiRepository.SecurityTokenResult.UnexpectedError -> {
                val errorMessage = TermiusApplication.getTermiusAppContext()
                    .getString(R.string.login_registration_unexpected_error)
                callback.showError("", errorMessage)
            }

            // These four failure kinds get the same generic unexpected-error text as
            // UnexpectedError, placed in the message slot.
            SecurityTokenApiRepository.SecurityTokenResult.ServerError,
            SecurityTokenApiRepository.SecurityTokenResult.ClientError,
            is SecurityTokenApiRepository.SecurityTokenResult.ParseError,
            SecurityTokenApiRepository.SecurityTokenResult.InvalidResponse -> {
                val errorMessage = TermiusApplication.getTermiusAppContext().getString(
                    R.string.login_registration_unexpected_error
                )
                callback.showError("", errorMessage)
            }

            is SecurityTokenApiRepository.SecurityTokenResult.ThrottlingError -> {
                // Unlike the interactor path, this result carries a duration, so the text names
                // how long to wait.
                val errorMessage = TermiusApplication.getTermiusAppContext().getString(
                    R.string.new_crypto_migration_security_token_throttled_mm_ss,
                    formatDurationMmSs(result.seconds)
                )
                callback.showError("", errorMessage)
            }

            SecurityTokenApiRepository.SecurityTokenResult.NetworkError -> {
                val errorMessage = TermiusApplication.getTermiusAppContext().getString(
                    R.string.login_registration_network_error
                )
                callback.showError(errorMessage, "")
            }

            is SecurityTokenApiRepository.SecurityTokenResult.ApiError -> {
                // ApiError supplies its own title and message, which are shown unchanged.
                callback.showError(result.title, result.message)
            }

            // requestToken answers none of the migration's readings (requestSecurityToken).
            else -> {}
        }.exhaustive
    }

    private suspend fun changeUsernameWithStoredToken(username: String, password: ByteArray, masterPassword: String?) {
        // With no API key, or no token on it, an empty string is passed to the interactor.
        val token = termiusStorage.apiKey?.token ?: ""

        when (val result = obtainSecurityTokenInteractor.obtain(password, token)) {
            is ObtainSecurityTokenInteractor.ObtainResult.Success -> {
                changeUsername(
                    username = username, masterPassword = masterPassword,
                    securityToken = result.token
                )
            }

            // These five interactor outcomes are not told apart to the user: all of them show the
            // generic unexpected-error text.
            ObtainSecurityTokenInteractor.ObtainResult.Expired,
            ObtainSecurityTokenInteractor.ObtainResult.Rejected,
            ObtainSecurityTokenInteractor.ObtainResult.KeyMismatch,
            ObtainSecurityTokenInteractor.ObtainResult.InvalidToken,
            ObtainSecurityTokenInteractor.ObtainResult.ServerFailure -> {
                val errorMessage = TermiusApplication.getTermiusAppContext()
                    .getString(R.string.login_registration_unexpected_error)
                callback.showError("", errorMessage)
            }

            is ObtainSecurityTokenInteractor.ObtainResult.Failure -> {
                // Failure carries a ready message, which is shown as is in the message slot.
                callback.showError("", result.message)
            }

            is ObtainSecurityTokenInteractor.ObtainResult.Unknown -> {
                val errorMessage = TermiusApplication.getTermiusAppContext()
                    .getString(R.string.login_registration_unexpected_error)
                callback.showError("", errorMessage)
            }

            // Only this outcome uses the outdated-app text.
            ObtainSecurityTokenInteractor.ObtainResult.OutdatedApp -> {
                val errorMessage = TermiusApplication.getTermiusAppContext().getString(R.string.outdated_app_error_message)
                callback.showError("", errorMessage)
            }

            // Throttled carries no duration here, so a fixed try-later text is used instead of a
            // formatted wait time.
            ObtainSecurityTokenInteractor.ObtainResult.Throttled -> {
                val errorMessage = TermiusApplication.getTermiusAppContext()
                    .getString(R.string.new_crypto_migration_security_token_throttled_later)
                callback.showError("", errorMessage)
            }

            // As in the other two network-error branches, the text goes in the title slot.
            ObtainSecurityTokenInteractor.ObtainResult.NetworkError -> {
                val errorMessage = TermiusApplication.getTermiusAppContext()
                    .getString(R.string.login_registration_network_error)
                callback.showError(errorMessage, "")
            }
        }
    }
}
