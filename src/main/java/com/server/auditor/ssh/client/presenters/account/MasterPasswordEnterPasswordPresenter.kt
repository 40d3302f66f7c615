/*
 * Drives the master-password entry screen: it turns typed text into a byte array, checks it with a
 * strength validator, checks connectivity and hands the bytes and authentication model to a
 * sign-in interactor built in init. That interactor reports back through the SignInCallback
 * overrides. Each override launches on presenterScope and hides the progress dialog before
 * choosing a view command. showLoginError routes LoginErrorContainer values onto the same
 * overrides. The password bytes are state shared by input, sign-in and cleanup, and are
 * zero-filled on reset, after sharing is set up, and on destroy.
 */
package com.server.auditor.ssh.client.presenters.account

import android.text.Editable
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.AccountAuthView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.interactors.PasswordStrengthInteractor
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.repositories.auth.PasswordRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.auth.detect.SignInPresenter
import crypto.toBytes
import crypto.toChars
import app.crypto3.KeyCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.login.grpc.GrpcLoginFlow
import app.state.TeamPendingActionStore
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.sync5.TeamSyncManager
import app.utils.checkConnectivity
import util.exhaustive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The authentication model is fixed for the presenter's lifetime. Implementing SignInCallback lets
 * the interactor built in init call back into this presenter.
 */
class MasterPasswordEnterPasswordPresenter(
    private val authenticationModel: AuthenticationModel
) : MvpPresenter<AccountAuthView>(), SignInPresenter.SignInCallback {

    private val passwordStrengthInteractor = PasswordStrengthInteractor()
    /**
     * Kotlin runs initializers in source order, so this and analytics must stay declared above the
     * init block that reads them.
     */
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    private val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()
    /**
     * Assigned once at the end of init, with presenterScope and this presenter passed in as its
     * callback.
     */
    private val signInInteractor: SignInPresenter
    private val passwordRepository: PasswordRepository
    /**
     * Holds the current encoded password. It starts empty, is replaced on each input change, and
     * is zero-filled in place by clearPassword.
     */
    private var passwordBytes: ByteArray = ByteArray(0)

    /**
     * Zeros only the array held right now. An empty array stays empty.
     */
    private fun clearPassword() {
        passwordBytes.fill(0)
    }

    // Encodes the input and wipes every intermediate buffer
    private fun encodePassword(editable: Editable?): ByteArray {
        // Null, empty or whitespace-only text yields an empty array, so three spaces give size 0.
        if (editable.isNullOrBlank()) {
            return ByteArray(0)
        }
        // The characters are copied from the Editable into a CharArray, not a String, so the fill
        // calls below can zero them.
        val chars = CharArray(editable.length)
        editable.getChars(0, editable.length, chars, 0)
        val bytes = chars.toBytes()
        chars.fill('\u0000')
        // The bytes go through toChars and toBytes a second time. The returned array is the only
        // buffer that is not wiped.
        val hexChars = bytes.toChars()
        bytes.fill(0)
        val result = hexChars.toBytes()
        hexChars.fill('\u0000')
        return result
    }

    /**
     * The when has no else branch, so AuthenticationModel must be sealed with these three
     * subtypes. A new subtype needs a branch here.
     */
    private fun extractEmail(model: AuthenticationModel): String = when (model) {
        is EmailAuthentication -> model.email
        is EnterpriseSingleSignOnAuthentication -> model.email
        is FirebaseSingleSignOnAuthentication -> model.email
    }

    /**
     * Maps each LoginErrorType onto one of the overrides below, each of which launches its own
     * coroutine. For types that carry a message, a blank message falls back to onLoginComplete.
     * For example, AppIsOutDated with message "  " fails takeIf, yields null, and the ?: branch
     * shows the pin dialog.
     */
    private fun showLoginError(container: LoginErrorContainer) {
        presenterScope.launch {
            when (val typed = container.typedError) {
                is LoginErrorType.LoginFailed -> onPasswordRequired()
                is LoginErrorType.NetworkError -> onSignInSuccess()
                is LoginErrorType.LoginMinimalVersionError -> onMinimalVersionRequired(typed.error)
                is LoginErrorType.AuthIsBlocked -> onErrorCode(typed.seconds)
                is LoginErrorType.LoginError -> typed.message.takeIf { it.isNotBlank() }?.let { onDetailsError(it) } ?: onLoginComplete()
                is LoginErrorType.TeamSSORequired -> onSignInCanceled()
                is LoginErrorType.ClientNotAgreeServerPublicData -> onDeviceBlocked()
                is LoginErrorType.CannotInitializeClientSession -> onNoNetwork()
                is LoginErrorType.AppIsOutDated -> typed.message.takeIf { it.isNotBlank() }?.let { onServerMessage(it) } ?: onLoginComplete()
                is LoginErrorType.UserScheduledToDelete -> typed.message.takeIf { it.isNotBlank() }?.let { onBlockedMessage(it) } ?: onLoginComplete()
                is LoginErrorType.SignInInvalidCredentials -> typed.message.takeIf { it.isNotBlank() }?.let { onWarningMessage(it) } ?: onLoginComplete()
                is LoginErrorType.SignInUnexpectedError -> onLoginComplete()
                is LoginErrorType.KeyGenerationFail -> typed.message.takeIf { it.isNotBlank() }?.let { onErrorMessage(it) } ?: onLoginComplete()
            }.exhaustive
        }
    }

    /**
     * Wraps the single validator result in a list and requires all entries to be valid, so the
     * result equals that one isValid. An empty password is still passed to validate.
     */
    private fun isPasswordUsable(): Boolean {
        val validations = listOf(passwordStrengthInteractor.validate(passwordBytes))
        return validations.all { it.isValid }
    }

    /**
     * Reads a stored flag that defaults to false when it is absent. Only the analytics event is
     * sent; the view is not touched.
     */
    private fun showSharingScreenAfterRelogin() {
        val shouldShow = termiusStorage
            .getInsensitiveKeyValueRepository()
            .getBoolean("relogin_must_send_enable_sharing_screen_shown", false)
        if (shouldShow) {
            analytics.trackSharingScreenShown()
        }
    }

    /**
     * Sets the onboarding key to true in the insensitive key-value store and applies the edit.
     */
    private fun saveOnboardingPreference() {
        with(TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit()) {
            putBoolean(WelcomeFlowViewModel.keyPrefOnboarding, true)
            apply()
        }
    }

    /**
     * Navigates up and shows progress before launching sign-in. The result arrives later through
     * one of the overrides, and each of them hides the progress dialog again.
     */
    private fun startSignIn() {
        viewState.navigateUp()
        viewState.showProgressDialog()
        presenterScope.launch {
            signInInteractor.startSignIn(authenticationModel, passwordBytes)
        }
    }

    /**
     * Wipes the password bytes before reporting login success to the view.
     */
    fun resetPasswordView() {
        presenterScope.launch {
            viewState.showKeyboardHint()
            clearPassword()
            viewState.onLoginSuccess()
        }
    }

    fun showAccountEmail() {
        presenterScope.launch {
            val email = extractEmail(authenticationModel)
            viewState.showTitle(email)
        }
    }

    /**
     * This entry and the retry entry below use the same mapping, so a retry is handled exactly
     * like a first error.
     */
    fun onLoginError(errorModel: LoginErrorContainer) = showLoginError(errorModel)

    fun onLoginErrorRetry(errorModel: LoginErrorContainer) = showLoginError(errorModel)

    /**
     * Each change clears the inline error and re-encodes the whole text, replacing the previous
     * array. setLoading receives the validation result.
     */
    fun onPasswordInputChanged(editable: Editable?) {
        presenterScope.launch {
            viewState.showPasswordError(null)
            passwordBytes = encodePassword(editable)
            val usable = isPasswordUsable()
            viewState.setLoading(usable)
        }
    }

    /**
     * The confirm button stays disabled until a callback or the offline branch turns it back on.
     * With no connectivity, the screen closes; otherwise startSignIn runs.
     */
    fun verifyPasswordAndContinue() {
        presenterScope.launch {
            viewState.setConfirmButtonState(false)
            // The checkConnectivity lambda has a Boolean receiver, read here through this.
            checkConnectivity { val valid = this
                if (valid) {
                    startSignIn()
                } else {
                    viewState.setConfirmButtonState(true)
                    viewState.closeScreen()
                }
            }
        }
    }

    /**
     * The onboarding flag and sharing settings are stored first, with the screen-shown flag reset
     * to false and the invite code to null. The profile and bulk sync then starts before the
     * password is wiped and the view finishes with success.
     */
    override fun setSharingEnabled(b: Boolean) {
        presenterScope.launch {
            saveOnboardingPreference()
            viewState.hideProgressDialog()
            viewState.navigateUp()
            termiusStorage.setSharingEnabled(b)
            termiusStorage.setSharingScreenShown(false)
            termiusStorage.setSharingInviteCode(null)
            ServiceContainer.getInstance().getSyncServiceHelper().startProfileAndBulkSync()
            viewState.showKeyboardHint()
            clearPassword()
            viewState.finishWithSuccess()
        }
    }

    /**
     * Only EmailAuthentication rebuilds the password as a UTF-8 String for the view. The other
     * models get the pin dialog.
     */
    override fun onAuthyTokenError(error: AuthyTokenErrorModel) {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            if (authenticationModel is EmailAuthentication) {
                val password = String(passwordBytes, Charsets.UTF_8)
                viewState.showEmailAuthentication(authenticationModel, password)
            } else {
                viewState.showPinDialog()
            }
        }
    }

    override fun onErrorMessage(message: String) {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showPasswordError(message)
        }
    }

    /**
     * Clears the password repository, not passwordBytes, before showing the update-success view.
     */
    override fun onSignInCanceled() {
        presenterScope.launch {
            passwordRepository.clear()
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showUpdateSuccess()
        }
    }

    override fun onDeviceBlocked() {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showPinDialog()
        }
    }

    /**
     * Closes the screen. The password bytes are not wiped here; they remain until a reset or
     * destroy.
     */
    override fun onSignInSuccess() {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.closeScreen()
        }
    }

    /**
     * Shows the error model's toString output as the inline password error.
     */
    override fun onMinimalVersionRequired(error: MinimalVersionErrorModel) {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showPasswordError(error.toString())
        }
    }

    override fun onPasswordRequired() {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showPinDialog()
        }
    }

    /**
     * Reopens authentication with the model and the password decoded as UTF-8, then sends the
     * details to analytics.
     */
    override fun onDetailedError(details: String) {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            val password = String(passwordBytes, Charsets.UTF_8)
            viewState.showAuthentication(authenticationModel, password)
            analytics.trackError(details)
        }
    }

    /**
     * The integer is not read. Any value, including null, shows the same throttling resource text.
     */
    override fun onErrorCode(integer: Int?) {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showErrorDialog(HelpMessage.ResourceTextLabel(R.string.new_crypto_migration_security_token_throttled_later))
        }
    }

    /**
     * A details string that contains the exact phrase opens a dialog; any other string is shown
     * inline together with setLoading(false). Both paths are tracked. For example, "Too many
     * failed login attempts, wait" opens the dialog.
     */
    override fun onDetailsError(details: String) {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            if (details.contains("Too many failed login attempts")) {
                viewState.showErrorDialog(HelpMessage.TextLabel(details))
            } else {
                viewState.showPasswordError(details)
                viewState.setLoading(false)
            }
            analytics.trackError(details)
        }
    }

    override fun onBlockedMessage(message: String) {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showEmailError(message)
        }
    }

    /**
     * Here the inline error is shown before progress is hidden. Analytics receives a fixed text
     * rather than the message.
     */
    override fun onWarningMessage(message: String) {
        presenterScope.launch {
            viewState.showPasswordError(message)
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            analytics.trackError("Invalid username/password")
        }
    }

    override fun onNoNetwork() {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showPinDialog()
        }
    }

    override fun onServerMessage(message: String) {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showPasswordError(message)
        }
    }

    /**
     * Serves as the fallback for blank messages in showLoginError and shows the pin dialog.
     */
    override fun onLoginComplete() {
        presenterScope.launch {
            viewState.hideProgressDialog()
            viewState.setConfirmButtonState(true)
            viewState.showPinDialog()
        }
    }

    /**
     * super.onDestroy runs first. The password bytes are then wiped so they do not outlive the
     * presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewState.showKeyboardHint()
        clearPassword()
    }

    /**
     * Runs on the first view attach only. The account email becomes the hint, the keyboard opens
     * and the stored sharing-screen flag is checked.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showHint(extractEmail(authenticationModel))
        viewState.showKeyboard()
        showSharingScreenAfterRelogin()
    }

    /**
     * Runs after every property initializer above, so termiusStorage and analytics are ready. It
     * builds the auth repository, SRP session and encryptor and passes them to the sign-in
     * interactor, along with presenterScope and this presenter as the callback.
     */
    init {
        val sl = ServiceLocator
        val authRepository = AuthRepository(
            sl.getSyncApiFactory(),
            sl.ioDispatcher,
            sl.jsonDefault
        )
        val srpSession = SrpClientSession()
        val cryptoEncryptor = KeyCryptoSystem.KeyCryptoFactory().let {
            CryptoEncryptor(it)
        }
        val signInInteractor = SignInPresenter(
            GrpcLoginFlow(),
            authRepository,
            srpSession,
            cryptoEncryptor,
            sl.mobileDeviceRepository,
            sl.getAccountRepository(),
            StartupReporter(
                analytics,
                Dispatchers.Main
            ),
            ServiceContainer.getInstance().getSyncServiceHelper(),
            termiusStorage,
            TeamSyncManager(
                termiusStorage = termiusStorage,
                teamPendingActionInteractor = TeamPendingActionStore(sl.getSecureStorage()),
                userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                    sl.jsonDefault,
                    termiusStorage.getInsensitiveKeyValueRepository()
                )
            ),
            analytics,
            presenterScope,
            this@MasterPasswordEnterPasswordPresenter
        )
        // The this. prefix separates the property from the local of the same name. Both vals are
        // assigned exactly once, here.
        this.signInInteractor = signInInteractor
        this.passwordRepository = PasswordRepository(
            termiusStorage
        )
    }
}
