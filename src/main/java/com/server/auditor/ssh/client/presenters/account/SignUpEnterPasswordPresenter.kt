/*
 * Drives the password screen of sign-up or sign-in: each text change becomes a byte array that is
 * scored against the account email, breach-checked on request, and reflected in the view through
 * viewState. Once strength and score pass, requestSecurityToken either signs up SSO accounts
 * directly or asks for a token, whose later arrival through onReCaptchaToken or
 * onPlayIntegrityToken starts signUpWithToken. The sign-up and sign-in interactors report back
 * through the callback overrides here, and a successful sign-up chains straight into sign-in with
 * the same password bytes. The password array is shared state that clearPassword zeroes in place.
 */
package com.server.auditor.ssh.client.presenters.account

import sync.SyncActivator
import app.state.TeamPendingActionStore
import android.text.Editable
import app.auth.detect.SignInPresenter
import app.auth.detect.SignUpPresenter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.AccountFormView
import com.server.auditor.ssh.client.interactors.PasswordStrengthInteractor
import com.server.auditor.ssh.client.interactors.SecurityTokenInteractor
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.SecurityToken
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.crypto3.KeyCryptoSystem
import app.crypto2.HexUtils
import app.login.grpc.GrpcLoginFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.account.PasswordBreachChecker
import app.account.PasswordStrengthChecker
import app.sync.PasswordBreachChecker as PasswordBreachRepository
import app.sync.PlayIntegrityNonceFetcher
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.settings.SyncIdentitiesSettings
import app.sync5.TeamSyncManager

/**
 * flowType picks flow-specific steps (onboarding flag for 109, loading hide for 100 and 122),
 * isSignUp switches messages and analytics between sign-up and sign-in, and
 * isMasterPasswordRequired is stored as the sync-identities setting after sign-up.
 */
class SignUpEnterPasswordPresenter(
    private val flowType: Int,
    private val authenticationModel: AuthenticationModel,
    private val isSignUp: Boolean,
    private val isMasterPasswordRequired: Boolean
) : MvpPresenter<AccountFormView>(), SignUpPresenter.SignUpCallback, SignInPresenter.SignInCallback {

    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    private val avoAnalytics: AnalyticsTracker = AnalyticsTracker.getInstance()
    private val passwordStrengthInteractor = PasswordStrengthInteractor()
    private val accountEmailChecker = PasswordStrengthChecker()
    /**
     * The breach lookup runs on the injected IO dispatcher; results come back as BreachResult
     * values handled in checkPasswordBreach.
     */
    private val passwordBreachChecker: PasswordBreachChecker =
        PasswordBreachChecker(
            PasswordBreachRepository(PasswordBreachApiClientFactory(), ServiceLocator.ioDispatcher),
            avoAnalytics
        )
    private val securityTokenInteractor: SecurityTokenInteractor =
        SecurityTokenInteractor(PlayIntegrityNonceFetcher(ServiceLocator.getSyncApiFactory(), ServiceLocator.ioDispatcher))
    /**
     * This presenter is passed as the SignUpCallback, so sign-up results arrive in
     * onSignUpSucceeded, setSharingEnabled and the other overrides below.
     */
    private val signUpInteractor: SignUpPresenter = SignUpPresenter(
        app.login.grpc.SignUpPresenter(),
        SrpClientSession(),
        avoAnalytics,
        this
    )
    /**
     * presenterScope and this are passed in, so sign-in work is bound to this presenter's scope
     * and reports to overrides such as onSignInSuccess and onErrorCode.
     */
    private val signInInteractor: SignInPresenter = SignInPresenter(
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
        StartupReporter(avoAnalytics, Dispatchers.Main),
        ServiceContainer.getInstance().syncServiceHelper,
        termiusStorage,
        TeamSyncManager(
            termiusStorage = termiusStorage,
            teamPendingActionInteractor = TeamPendingActionStore(ServiceLocator.getSecureStorage()),
            userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                ServiceLocator.jsonDefault,
                termiusStorage.insensitiveKeyValueRepository
            )
        ),
        avoAnalytics,
        presenterScope,
        this
    )
    private val syncSettingsHelper: SyncActivator = SyncActivator(ServiceContainer.getInstance().syncServiceHelper)
    private val onboardingStateInteractor = SyncIdentitiesSettings(termiusStorage.insensitiveKeyValueRepository)

    private val surveyInteractor = ServiceLocator.surveyInteractor

    /**
     * Kept so that a newer text change can cancel an analysis or breach check still running for
     * older password bytes.
     */
    private var emailLoadJob: Job? = null
    private var passwordCheckJob: Job? = null
    /**
     * Replaced on every text change with the encoded form from convertToPasswordBytes; empty until
     * the user types.
     */
    private var password: ByteArray = ByteArray(0)
    /**
     * Holds the score returned by analyze rather than a count of tries, and is reset to 0 when the
     * password is found leaked.
     */
    private var attemptCount: Int = 0

    /**
     * Zeroes in place; the copies handed to sign-up and sign-in are separate arrays and keep their
     * contents.
     */
    private fun clearPassword() = password.fill(0)

    private fun convertToPasswordBytes(editable: Editable?): ByteArray {
        // Null, empty or whitespace-only input all yield an empty array, so a blank password never
        // reaches the checkers as text.
        return if (editable.isNullOrBlank()) {
            ByteArray(0)
        } else {
            val charPasswordArray = CharArray(editable.length) { index ->
                editable[index]
            }
            // The password is UTF-8 encoded, then turned into the characters produced by
            // bytesToHexChars, then UTF-8 encoded again, so the stored bytes are that character
            // form rather than the raw password.
            var passwordBytes = HexUtils.encodeUtf8(charPasswordArray)
            // Each intermediate char or byte array is zeroed right after use so no extra plain
            // copy of the password stays in memory.
            charPasswordArray.fill('\u0000')
            val charBase64Array = HexUtils.bytesToHexChars(passwordBytes)
            passwordBytes.fill(0)
            passwordBytes = HexUtils.encodeUtf8(charBase64Array)
            charBase64Array.fill('\u0000')
            passwordBytes
        }
    }

    private fun validatePassword(): Boolean {
        // Every strength check must pass and the attempt threshold must be reached
        val strengthResults = listOf(passwordStrengthInteractor.validate(password))
        // With a valid strength result but a score of 2 this returns false; a score of 3 or more
        // is needed.
        return strengthResults.all { it.isValid } && hasExceededAttempts()
    }

    private fun isPasswordFlow(type: Int): Boolean {
        return type == 100 ||
                type == 122
    }

    private fun hasExceededAttempts(): Boolean {
        // Inclusive threshold: a score of exactly 3 passes.
        return attemptCount >= 3
    }

    /**
     * Reached only through setSharingEnabled; marks the device active, stores the sharing choice,
     * closes the screen and zeroes the password.
     */
    private fun finishSignUp(sharingEnabled: Boolean) {
        syncSettingsHelper.setDeviceActive(isSignUp)
        surveyInteractor.onPasswordScreenShown()

        termiusStorage.setSyncEnabled(sharingEnabled)

        if (flowType == 109) {
            markOnboardingShown()
        }

        // Loading is hidden at the end only for sign-ups in flows 100 or 122.
        val isLoadingDisplayable = isSignUp && isPasswordFlow(flowType)
        viewState.closeScreen()
        viewState.showRecoveryOptions()
        clearPassword()
        if (isSignUp) {
            viewState.showInfoResource(3)
        } else {
            viewState.showInfoResource(2)
        }
        if (isLoadingDisplayable) {
            viewState.hideLoading()
        }
    }

    private fun checkPasswordBreach() {
        // Cancel ongoing breach check and create new job
        passwordCheckJob?.cancel()
        passwordCheckJob = presenterScope.launch {
            viewState.setCheckboxChecked(false)
            viewState.setButtonVisible(false)
            viewState.setPasswordVisible(false)
            viewState.setLoading(true)
            // Every branch ends with the password hidden and loading cleared by the two calls
            // after this when.
            when (passwordBreachChecker.checkPasswordBreach(password)) {
                is PasswordBreachChecker.BreachResult.Leaked -> {
                    // Resetting the score makes validatePassword false, so requestSecurityToken
                    // does nothing until a new text change re-scores the password.
                    attemptCount = 0
                    viewState.showErrorCode(attemptCount)
                    viewState.setProgressVisible(false)
                    viewState.clearInputFields()
                }

                PasswordBreachChecker.BreachResult.NotLeaked -> {
                    viewState.showSuccessMessage()
                }

                PasswordBreachChecker.BreachResult.Skipped,
                PasswordBreachChecker.BreachResult.Unknown -> {
                    // A skipped or undetermined check asks the user to confirm instead of
                    // blocking.
                    viewState.showConfirmDialog()
                }
            }
            viewState.setPasswordVisible(false)
            viewState.setLoading(false)
        }
    }

    private fun loadAccountEmailStatus() {
        // Both jobs are cancelled so a breach check for the old password cannot report after the
        // text changed.
        passwordCheckJob?.cancel()
        emailLoadJob?.cancel()
        emailLoadJob = presenterScope.launch {
            viewState.setLoading(false)
            // The when must cover every AuthenticationModel subtype because it is used as a value
            // with no else branch.
            val email = when (val auth = authenticationModel) {
                is EmailAuthentication -> auth.email
                is EnterpriseSingleSignOnAuthentication -> auth.email
                is FirebaseSingleSignOnAuthentication -> auth.email
            }
            // Blank or null emails are filtered out, so analyze may receive an empty list.
            val results = accountEmailChecker.analyze(
                password,
                listOf(email).filterNot { it.isNullOrBlank() }
            )
            attemptCount = results.score
            viewState.showErrorCode(attemptCount)
            // Progress is shown only when strength is valid and the new score is at least 3.
            viewState.setProgressVisible(validatePassword())

            val title = results.warnings.firstOrNull()
            val emailBody = results.suggestions.firstOrNull()

            if (title != null) {
                viewState.showTitle(title)
            }
            if (emailBody != null) {
                viewState.showEmailSentMessage(emailBody)
            }
            // The button shows only with no warning but a suggestion; the password toggle shows
            // only with neither and a passing score; the checkbox is checked whenever a warning
            // exists.
            viewState.setButtonVisible(title.isNullOrBlank() && !emailBody.isNullOrBlank())
            viewState.setPasswordVisible(
                title.isNullOrBlank() && emailBody.isNullOrBlank() && hasExceededAttempts()
            )
            viewState.setCheckboxChecked(!title.isNullOrBlank())
        }
    }

    private fun sendSignUpAnalyticsEvent() {
        // Sign-in never sends the sign-up event.
        if (!isSignUp) {
            return
        }

        val emailAuthentication = when (authenticationModel) {
            is EmailAuthentication -> authenticationModel.email
            is EnterpriseSingleSignOnAuthentication -> authenticationModel.email
            is FirebaseSingleSignOnAuthentication -> authenticationModel.email
        }

        avoAnalytics.trackSignUp(
            emailAuthentication,
            avoAnalytics.getFlowSource(flowType),
            avoAnalytics.getAuthType(authenticationModel),
            false,
            "14"
        )
    }

    private fun markOnboardingShown() {
        // apply writes the flag asynchronously; the in-memory value is updated at once.
        termiusStorage.insensitiveKeyValueRepository
            .edit()
            .putBoolean(WelcomeFlowViewModel.keyPrefOnboarding, true)
            .apply()
    }

    private fun signInWithPassword() {
        viewState.showRetryDialog()
        // A copy is handed over so later zeroing of password does not empty the bytes used by the
        // sign-in.
        val copy = password.copyOf()

        presenterScope.launch {
            signInInteractor.startSignIn(authenticationModel, copy)
        }
    }

    /**
     * A null token is passed for SSO sign-ups; only EmailAuthentication gets the token, through
     * its copy method, and other models go unchanged.
     */
    private fun signUpWithToken(securityToken: SecurityToken?) {
        viewState.showRetryDialog()
        val copy = password.copyOf()
        signUpInteractor.signUp(
            authenticationModel.let {
                if (it is EmailAuthentication) {
                    it.copy(token = securityToken)
                } else {
                    it
                }
            },
            copy, isSignUp
        )
    }

    override fun onComplete() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.setIconResource(null)
        }
    }

    /**
     * Order matters: the analytics event and sync-identities flag are set before sign-in starts,
     * and password must still hold the entered bytes here because signInWithPassword copies it.
     */
    override fun onSignUpSucceeded() {
        presenterScope.launch {
            sendSignUpAnalyticsEvent()
            onboardingStateInteractor.setSyncIdentities(isMasterPasswordRequired)
            signInWithPassword()
        }
    }

    fun onAccountError(message: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showPasswordError(message)
        }
    }

    override fun onWarning(message: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showNameError(message)
        }
    }

    override fun onInfoMessage(message: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.hideKeyboard()
        }
    }

    /**
     * Runs finishSignUp directly on the caller's thread rather than inside presenterScope.
     */
    override fun setSharingEnabled(enabled: Boolean) {
        finishSignUp(enabled)
    }

    /**
     * Delegates to onSessionExpired, which itself launches again in presenterScope.
     */
    override fun onFailure() {
        presenterScope.launch {
            onSessionExpired()
        }
    }

    fun initSignUpView() {
        presenterScope.launch {
            viewState.showRequirementsHint(flowType, isMasterPasswordRequired, isSignUp)
            viewState.showRecoveryOptions()
            // Zeroes any bytes left from an earlier entry when the view is first set up.
            clearPassword()
        }
    }

    override fun onDismissed() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showLicenseInfo()
        }
    }

    fun resetForm() {
        presenterScope.launch {
            viewState.navigateBackToSettings()
            viewState.showRecoveryOptions()
            clearPassword()
        }
    }

    override fun onGrpcError(message: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.navigateToNextStep()
        }
    }

    /**
     * Entry point to start breach check process after events
     */
    fun onPasswordFinished() {
        // checkPasswordBreach starts its own job; this outer coroutine only schedules it.
        presenterScope.launch {
            checkPasswordBreach()
        }
    }

    fun requestSecurityToken() {
        presenterScope.launch {
            // Uses the score stored by the latest loadAccountEmailStatus, so a check still in
            // flight may leave the old result in place.
            if (!validatePassword()) return@launch
            // SSO sign-ups go ahead without a security token
            if (authenticationModel is FirebaseSingleSignOnAuthentication ||
                authenticationModel is EnterpriseSingleSignOnAuthentication
            ) {
                signUpWithToken(null)
                return@launch
            }
            viewState.showRetryDialog()
            // For email accounts only a SecurityTokenSuccess shows its message; every other result
            // closes the screen and hides the keyboard.
            when (val result = securityTokenInteractor.requestToken()) {
                is SecurityTokenInteractor.SecurityTokenResult.SecurityTokenSuccess -> {
                    viewState.showErrorMessage(result.message)
                }

                else -> {
                    viewState.closeScreen()
                    viewState.hideKeyboard()
                }
            }
        }
    }

    fun onPasswordTextChanged(editable: Editable?) {
        presenterScope.launch {
            viewState.showPasswordError(null)
            // The previous array is replaced, not zeroed, before the new score is computed.
            password = convertToPasswordBytes(editable)
            loadAccountEmailStatus()
        }
    }

    fun onReCaptchaFailed() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showEmptyState()
        }
    }

    /**
     * The received string is wrapped as a ReCaptchaToken and sent into sign-up with a fresh
     * password copy.
     */
    fun onReCaptchaToken(responseToken: String) {
        presenterScope.launch {
            signUpWithToken(SecurityToken.ReCaptchaToken(responseToken))
        }
    }

    fun onCaptchaDismissed() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.hideKeyboard()
        }
    }

    override fun onAuthyTokenError(error: AuthyTokenErrorModel) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showTwoFactorPrompt()
        }
    }

    /**
     * Same path as onReCaptchaToken but wrapped as a PlayIntegrityToken.
     */
    fun onPlayIntegrityToken(integrityToken: String) {
        presenterScope.launch {
            signUpWithToken(SecurityToken.PlayIntegrityToken(integrityToken))
        }
    }

    override fun onErrorMessage(message: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showPasswordError(message)
        }
    }

    override fun onSignInCanceled() {
        // No action required
    }

    override fun onDeviceBlocked() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showTwoFactorPrompt()
        }
    }

    override fun onSignInSuccess() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showLicenseInfo()
        }
    }

    override fun onMinimalVersionRequired(error: MinimalVersionErrorModel) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showPasswordError(error.toString())
        }
    }

    override fun onSessionExpired() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showTwoFactorPrompt()
        }
    }

    override fun onPasswordRequired() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showTwoFactorPrompt()
        }
    }

    override fun onDetailedError(details: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showPasswordError(details)
        }
    }

    /**
     * A null code is passed through to the view unchanged.
     */
    override fun onErrorCode(code: Int?) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.setIconResource(code)
        }
    }

    override fun onDetailsError(details: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showPasswordError(details)
        }
    }

    override fun onWarningMessage(message: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showPasswordError(message)
        }
    }

    override fun onBlockedMessage(message: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showPasswordError(message)
        }
    }

    override fun onNoNetwork() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showTwoFactorPrompt()
        }
    }

    override fun onServerMessage(message: String) {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showPasswordError(message)
        }
    }

    override fun onLoginComplete() {
        presenterScope.launch {
            viewState.closeScreen()
            viewState.showTwoFactorPrompt()
        }
    }

    override fun attachView(view: AccountFormView?) {
        super.attachView(view)
        // Runs on every attach, so errors from before a configuration change are not shown again.
        viewState.hideErrors()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewState.showRecoveryOptions()
        // Last chance to zero the password bytes held by this presenter.
        clearPassword()
    }

    /**
     * Runs once per presenter, so the screen analytics event is not repeated when the view
     * re-attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showAccountDeleted()
        avoAnalytics.trackSignUpScreen(avoAnalytics.getAuthType(authenticationModel))
    }

    companion object
}
