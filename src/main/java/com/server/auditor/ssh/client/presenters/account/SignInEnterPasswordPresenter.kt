/*
 * Drives a password sign-in screen. It keeps the typed password as a byte array and checks its
 * strength to enable the buttons, then passes it with the authentication model to a
 * SignInPresenter interactor, which reports back through the SignInCallback overrides here. Each
 * callback, and each error routed through showLoginError, becomes a fixed sequence of view
 * commands launched in presenterScope. passwordBytes is the shared state: onPasswordChanged
 * replaces it, checkBiometricSetup and performSignIn read it, and onSignInSucceeded,
 * setSharingEnabled and onDestroy zero it.
 */
package com.server.auditor.ssh.client.presenters.account

import android.text.Editable
import androidx.core.content.edit
import app.auth.detect.SignInPresenter
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.AuthenticationView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.interactors.PasswordStrengthInteractor
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.utils.exhaustive
import common.runOnMainThread
import crypto.toBytes
import crypto.toChars
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.crypto3.KeyCryptoSystem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.grpc.GrpcLoginFlow
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import app.state.TeamPendingActionStore
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.sync5.TeamSyncManager

/**
 * Constructor values stay fixed for the presenter's life. mode, isEmailFlow and canSkipPassword
 * are only handed back to the view in showAuthDetails. authenticationModel is sent to the
 * interactor and picks branches in onFirstViewAttach and onAuthyTokenError.
 */
@InjectViewState
class SignInEnterPasswordPresenter(
    private val mode: Int,
    private val authenticationModel: AuthenticationModel,
    private val canSkipPassword: Boolean,
    private val isEmailFlow: Boolean,
) : MvpPresenter<AuthenticationView>(), SignInPresenter.SignInCallback {
    /**
     * Starts empty, so validation or sign-in before any input works on zero bytes. The reference
     * is replaced on each edit, and clearPassword zeroes only the array held at that moment.
     */
    private var passwordBytes = ByteArray(0)
    private val passwordChecker = PasswordStrengthInteractor()
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    private val avoAnalytics = AnalyticsTracker.getInstance()
    /**
     * Built once with its collaborators and given this presenter as its callback, so sign-in
     * results come back through the overrides below; it also receives presenterScope.
     */
    private val signInInteractor = SignInPresenter(
        GrpcLoginFlow(),
        AuthRepository(
            ServiceLocator.getSyncApiFactory(),
            ServiceLocator.ioDispatcher,
            ServiceLocator.jsonDefault
        ),
        SrpClientSession(),
        CryptoEncryptor(KeyCryptoSystem.KeyCryptoFactory()),
        ServiceLocator.mobileDeviceRepository,
        ServiceLocator.getAccountRepository(),
        StartupReporter(
            avoAnalytics,
            Dispatchers.Main
        ),
        ServiceContainer.getInstance().syncServiceHelper,
        termiusStorage,
        TeamSyncManager(
            termiusStorage = termiusStorage,
            teamPendingActionInteractor = TeamPendingActionStore(ServiceLocator.getSecureStorage()),
            userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                ServiceLocator.jsonDefault,
                termiusStorage.getInsensitiveKeyValueRepository(),
            ),
        ),
        avoAnalytics,
        presenterScope,
        this,
    )

    /**
     * Maps each error type to a single callback. Five types carry a message and fall back to
     * onLoginComplete when it is blank. For example, SignInInvalidCredentials with message "  "
     * fails isNotBlank and ends in showKeyRequired plus showSuccessMessage. Each callback launches
     * its own coroutine inside this one.
     */
    private fun showLoginError(container: LoginErrorContainer) {
        presenterScope.launch {
            when (val type = container.typedError) {
                is LoginErrorType.AppIsOutDated -> {
                    if (type.message.isNotBlank()) {
                        onServerMessage(message = type.message)
                    } else {
                        onLoginComplete()
                    }
                }

                is LoginErrorType.AuthIsBlocked -> onErrorCode(seconds = type.seconds)

                is LoginErrorType.CannotInitializeClientSession -> onNoNetwork()

                is LoginErrorType.ClientNotAgreeServerPublicData -> onDeviceBlocked()

                is LoginErrorType.KeyGenerationFail -> {
                    if (type.message.isNotBlank()) {
                        onErrorMessage(message = type.message)
                    } else {
                        onLoginComplete()
                    }
                }

                is LoginErrorType.LoginError -> {
                    if (type.message.isNotBlank()) {
                        onDetailsError(details = type.message)
                    } else {
                        onLoginComplete()
                    }
                }

                is LoginErrorType.LoginFailed -> onPasswordRequired()

                is LoginErrorType.LoginMinimalVersionError -> {
                    onMinimalVersionRequired(error = type.error)
                }

                is LoginErrorType.NetworkError -> onSignInSuccess()

                is LoginErrorType.TeamSSORequired -> onLoginComplete()

                is LoginErrorType.SignInInvalidCredentials -> {
                    if (type.message.isNotBlank()) {
                        onWarningMessage(message = type.message)
                    } else {
                        onLoginComplete()
                    }
                }

                is LoginErrorType.SignInUnexpectedError -> onLoginComplete()

                is LoginErrorType.UserScheduledToDelete -> {
                    if (type.message.isNotBlank()) {
                        onBlockedMessage(message = type.message)
                    } else {
                        onLoginComplete()
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Each model subtype exposes its own email, so it is read per case; the when compiles without
     * an else only because these three cases cover every subtype.
     */
    private fun getEmailFromModel(model: AuthenticationModel): String = when (model) {
        is EmailAuthentication -> model.email
        is FirebaseSingleSignOnAuthentication -> model.email
        is EnterpriseSingleSignOnAuthentication -> model.email
    }

    /**
     * checks is a single result, so listOf(...).any reduces to checks.isValid. With showPopup the
     * help message is shown whether or not the password is valid.
     */
    private fun validatePassword(showPopup: Boolean): Boolean {
        val checks = passwordChecker.validate(passwordBytes)
        if (showPopup)
            viewState.showHelpLink(checks.helpMessage())

        return !listOf(checks).any { !it.isValid }
    }

    /**
     * Uses the androidx edit extension on the insensitive repository, which applies the change
     * without blocking by default.
     */
    private fun markOnboardingShown() {
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit {
            putBoolean(WelcomeFlowViewModel.keyPrefOnboarding, true)
        }
    }

    // Converts the typed password to bytes, wiping every intermediate buffer.
    private fun toPasswordBytes(editable: Editable?): ByteArray = when {
        // Null or whitespace-only input yields an empty array rather than the whitespace bytes, so
        // a spaces-only password is validated as empty.
        editable.isNullOrBlank() -> ByteArray(size = 0)
        else -> {
            val pass1 = CharArray(size = editable.length)
            editable.getChars(0, editable.length, pass1, 0)
            // The encoding is done twice: bytes1 is decoded into pass2 and re-encoded, and the
            // returned array comes from pass2, so bytes1 can be zeroed before returning.
            val bytes1 = pass1.toBytes()
            pass1.fill(element = '\u0000')

            val pass2 = bytes1.toChars()
            bytes1.fill(element = 0)

            pass2.toBytes()
                .also { pass2.fill(element = '\u0000') }
        }
    }

    /**
     * Zeroes in place rather than reassigning, so any code still holding this same array sees
     * zeros afterward.
     */
    private fun clearPassword() = passwordBytes.fill(element = 0)

    /**
     * The password-required state is shown before launching; the current array goes to
     * startSignIn, and the outcome arrives through the callbacks.
     */
    private fun performSignIn() {
        viewState.showPasswordRequired()
        presenterScope.launch {
            signInInteractor.startSignIn(authenticationModel, passwordBytes)
        }
    }

    /**
     * Runs on every attach, not only the first, so a recreated view is reset to the cancelled
     * state; one-time setup is in onFirstViewAttach.
     */
    override fun attachView(view: AuthenticationView) {
        super.attachView(view)
        viewState.showCancelled()
    }

    /**
     * Also reached from onContinueClicked when storage reports no login, so the password is
     * cleared on that path too.
     */
    fun onSignInSucceeded() {
        presenterScope.launch {
            viewState.hideLoading()
            viewState.showCodeSent()
            clearPassword()
        }
    }

    fun showAuthDetails() {
        presenterScope.launch {
            viewState.showAuthentication(mode, authenticationModel, isEmailFlow, canSkipPassword)
        }
    }

    fun onTwoFactorCodeError(errorModel: LoginErrorContainer) = showLoginError(errorModel)

    fun onEmailVerificationError(errorModel: LoginErrorContainer) = showLoginError(errorModel)

    /**
     * A logged-in state goes straight to showSuccess; otherwise onSignInSucceeded runs, and its
     * own launch nests inside this one.
     */
    fun onContinueClicked() {
        presenterScope.launch {
            when (termiusStorage.isLoggedIn()) {
                true -> viewState.showSuccess()
                else -> onSignInSucceeded()
            }
        }
    }

    /**
     * The onboarding flag and the sharing choice are stored before any view command runs; the
     * password is cleared once the view has closed.
     */
    override fun setSharingEnabled(enabled: Boolean) {
        presenterScope.launch {
            markOnboardingShown()
            termiusStorage.setSharingEnabled(enabled)

            viewState.showKeyRequired()
            viewState.close()
            viewState.showCodeSent()
            clearPassword()
            viewState.showConfirmation()
        }
    }

    /**
     * The help link is cleared first so an earlier message does not linger while typing. The
     * buttons then follow a validation that shows no popup.
     */
    fun onPasswordChanged(editable: Editable?) {
        presenterScope.launch {
            viewState.showHelpLink(null)
            passwordBytes = toPasswordBytes(editable = editable)

            val result = validatePassword(showPopup = false)
            viewState.setButtonsEnabled(result)
        }
    }

    /**
     * Validation with popup runs first; on failure only the help message remains. runOnMainThread
     * hands the block a Boolean: true starts performSignIn, false navigates back.
     */
    fun checkBiometricSetup() {
        presenterScope.launch {
            if (!validatePassword(showPopup = true)) {
                return@launch
            }

            runOnMainThread {
                when {
                    it -> performSignIn()
                    else -> viewState.navigateBack()
                }
            }
        }
    }

    /**
     * Only email sign-ins get the password back, decoded from passwordBytes as UTF-8 into a String
     * for the view; other models get the success message.
     */
    override fun onAuthyTokenError(error: AuthyTokenErrorModel) {
        presenterScope.launch {
            viewState.showKeyRequired()

            if (authenticationModel is EmailAuthentication) {
                val password = String(passwordBytes, Charsets.UTF_8)
                viewState.showEmailAuthentication(authenticationModel, password)
            } else {
                viewState.showSuccessMessage()
            }
        }
    }

    override fun onErrorMessage(message: String) {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showHelpLink(HelpMessage.TextLabel(content = message))
            viewState.setButtonsEnabled(false)
        }
    }

    /**
     * Cancellation changes nothing on the view.
     */
    override fun onSignInCanceled() = Unit

    override fun onDeviceBlocked() {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showSuccessMessage()
        }
    }

    override fun onSignInSuccess() {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.navigateBack()
        }
    }

    /**
     * The help text is the error model's string form.
     */
    override fun onMinimalVersionRequired(error: MinimalVersionErrorModel) {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showHelpLink(HelpMessage.TextLabel(content = "$error"))
            viewState.setButtonsEnabled(false)
        }
    }

    override fun onPasswordRequired() {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showSuccessMessage()
        }
    }

    /**
     * Like onAuthyTokenError, this rebuilds the password text for the view, here for any model
     * type, and sends details to analytics.
     */
    override fun onDetailedError(details: String) {
        presenterScope.launch {
            val password = String(passwordBytes, Charsets.UTF_8)
            viewState.showKeyRequired()
            viewState.showAuthenticationDetails(authenticationModel, password)
            avoAnalytics.trackError(details)
        }
    }

    /**
     * seconds is not read: the same throttling resource is shown for any value, including null.
     */
    override fun onErrorCode(seconds: Int?) {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showHelpDialog(
                HelpMessage.ResourceTextLabel(
                    R.string.new_crypto_migration_security_token_throttled_later
                )
            )
        }
    }

    /**
     * contains is case-sensitive. "Too many failed login attempts, try later" gets a dialog, while
     * "Bad request" gets a help link; both are tracked.
     */
    override fun onDetailsError(details: String) {
        presenterScope.launch {
            viewState.showKeyRequired()
            if (details.contains("Too many failed login attempts")) {
                viewState.showHelpDialog(HelpMessage.TextLabel(content = details))
            } else {
                viewState.showHelpLink(HelpMessage.TextLabel(content = details))
            }
            avoAnalytics.trackError(details)
        }
    }

    override fun onBlockedMessage(message: String) {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showHelpLink(HelpMessage.TextLabel(content = message))
            viewState.setButtonsEnabled(false)
        }
    }

    /**
     * Analytics gets a fixed label rather than message, so the tracked text is the same for every
     * invalid-credentials error.
     */
    override fun onWarningMessage(message: String) {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showHelpLink(HelpMessage.TextLabel(content = message))
            viewState.setButtonsEnabled(false)

            avoAnalytics.trackError("Invalid username/password")
        }
    }

    override fun onNoNetwork() {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showSuccessMessage()
        }
    }

    override fun onServerMessage(message: String) {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showHelpLink(HelpMessage.TextLabel(content = message))
            viewState.setButtonsEnabled(false)
        }
    }

    /**
     * Also the fallback in showLoginError for blank messages and for TeamSSORequired and
     * SignInUnexpectedError.
     */
    override fun onLoginComplete() {
        presenterScope.launch {
            viewState.showKeyRequired()
            viewState.showSuccessMessage()
        }
    }

    /**
     * These steps are not launched in presenterScope, so they run directly during onDestroy and
     * the password is zeroed there.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewState.showCodeSent()
        clearPassword()
    }

    /**
     * One-time setup. The switch and the progress visibility are opposite values of the same email
     * check; for example, a Firebase SSO model gives switch off and progress visible. The email
     * goes to showErrorMessage, and the analytics authType is set from the model.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        viewState.setSwitchChecked(authenticationModel is EmailAuthentication)
        viewState.setProgressVisible(authenticationModel !is EmailAuthentication)
        val email = getEmailFromModel(authenticationModel)
        viewState.showErrorMessage(email)
        avoAnalytics.authType = avoAnalytics.authTypeOf(authenticationModel)
    }

    companion object
}
