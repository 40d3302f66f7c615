/*
 * Drives the two-factor code step of email sign-in. It keeps the typed code and, after an
 * empty-code check and a network check, sends the email authentication (with the code filled in)
 * and the encoded password to a SignInPresenter built along with this presenter. That
 * SignInPresenter reports back through the SignInCallback overrides below. Most of those hide
 * loading, wrap the outcome in a LoginErrorContainer for the view and re-enable input. The code
 * string and the password bytes persist across attempts, and the password is zeroed only in
 * setSharingEnabled, just before the screen closes.
 */
package com.server.auditor.ssh.client.presenters.auth

import androidx.core.content.edit
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.auth.TwoFactorCodeView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.crypto3.KeyCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.grpc.GrpcLoginFlow
import moxy.MvpPresenter
import moxy.presenterScope
import app.auth.detect.SignInPresenter
import app.state.TeamPendingActionStore
import app.sync5.TeamSyncManager
import common.runOnMainThread

/**
 * encodedPassword is kept by reference, so clearPassword wipes the same array the caller passed
 * in, not a copy.
 */
class LoginRequireTwoFactorCodePresenter(
    private val emailAuthentication: EmailAuthentication,
    private val encodedPassword: ByteArray
) : MvpPresenter<TwoFactorCodeView>(), SignInPresenter.SignInCallback {
    /**
     * Set only by onCodeChanged. checkNetworkAndVerify tests it with isEmpty, while isCodeValid
     * uses isNotBlank, so a code of only spaces keeps submit disabled but passes the empty check.
     */
    private var twoFactorCode: String = ""
    private val termiusStorage = TermiusStorage.getInstance()
    private val avoAnalytics = AnalyticsTracker.getInstance()

    /**
     * run executes during construction, so every dependency and the SignInPresenter exist as soon
     * as this presenter does. Passing presenterScope and this lets sign-in work run in this
     * presenter's scope and report through its callbacks.
     */
    private val loginInteractor = run {
        val grpcLoginFlow = GrpcLoginFlow()
        val authRepository = AuthRepository(
            ServiceLocator.getSyncApiFactory(),
            ServiceLocator.ioDispatcher,
            ServiceLocator.jsonDefault
        )
        val srpClientSession = SrpClientSession()
        val keyCryptoFactory = KeyCryptoSystem.KeyCryptoFactory()
        val cryptoEncryptor = CryptoEncryptor(
            keyCryptoFactory
        )
        val mobileDeviceProvider = ServiceLocator.mobileDeviceRepository
        val apiKeyStorage = ServiceLocator.getAccountRepository()
        val startupReporter = StartupReporter(
            avoAnalytics,
            Dispatchers.Main
        )
        val syncServiceHelper = ServiceContainer.getInstance().syncServiceHelper
        val teamPendingActionStore = TeamPendingActionStore(
            ServiceLocator.getSecureStorage()
        )
        val userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
            ServiceLocator.jsonDefault,
            termiusStorage.insensitiveKeyValueRepository
        )
        val teamSyncManager = TeamSyncManager(
            termiusStorage = termiusStorage,
            teamPendingActionInteractor = teamPendingActionStore,
            userAvatarDownloadAttemptTimestampRepository = userAvatarDownloadAttemptTimestampRepository
        )
        SignInPresenter(
            grpcLoginFlow,
            authRepository,
            srpClientSession,
            cryptoEncryptor,
            mobileDeviceProvider,
            apiKeyStorage,
            startupReporter,
            syncServiceHelper,
            termiusStorage,
            teamSyncManager,
            avoAnalytics,
            presenterScope,
            this
        )
    }

    /**
     * Overwrites every byte with zero in place. Error callbacks never call it, so the same bytes
     * stay available when login runs again on a retry.
     */
    private fun clearPassword() = encodedPassword.fill(0)

    private fun isCodeValid(): Boolean = twoFactorCode.isNotBlank()

    private fun saveOnboardingFlag() {
        // The androidx edit extension applies the change after the block runs, so the flag is
        // written asynchronously.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit {
            putBoolean(WelcomeFlowViewModel.keyPrefOnboarding, true)
        }
    }

    /**
     * Loading is shown before the coroutine starts, and every result comes back only through the
     * callbacks.
     */
    private fun login() {
        viewState.showLoading()
        // copy leaves emailAuthentication untouched, so each retry starts from the original and
        // gets the latest code.
        val authentication = emailAuthentication.copy(code = twoFactorCode)
        with(loginInteractor) { presenterScope.launch { startSignIn(authentication, encodedPassword) } }
    }

    /**
     * Runs on every attach, including re-attach after a configuration change, while initScreen in
     * onFirstViewAttach runs only once per presenter.
     */
    override fun attachView(view: TwoFactorCodeView) {
        super.attachView(view)
        viewState.initViews()
    }

    fun onPostAuthSuccess() {
        presenterScope.launch {
            viewState.enableInput()
        }
    }

    /**
     * With code "" the empty-code error is shown and no request is made. Otherwise runOnMainThread
     * supplies a network flag: false shows both the no-network state and a NetworkError, and true
     * calls login.
     */
    fun checkNetworkAndVerify() {
        presenterScope.launch {
            if (twoFactorCode.isEmpty())
                viewState.showEmptyCodeError()
            else
                runOnMainThread { isNetworkAvailable ->
                    if (!isNetworkAvailable) {
                        viewState.showNoNetwork()
                        viewState.showError(LoginErrorContainer(LoginErrorType.NetworkError))
                    } else
                        login()
                }
        }
    }

    /**
     * Runs on each edit. It clears any code error shown and recomputes submit state, so "" or "
     * " disables submit and "123456" enables it.
     */
    fun onCodeChanged(code: String) {
        presenterScope.launch {
            twoFactorCode = code
            viewState.showCodeError(null)
            viewState.setSubmitEnabled(isCodeValid())
        }
    }

//
// SignInPresenter.SignInCallback
//

    override fun onAuthyTokenError(error: AuthyTokenErrorModel) {
        presenterScope.launch {
            viewState.hideLoading()
            // A null list, an empty list or a blank first entry all become "", which leads to the
            // generic code error. Only the first entry is ever shown.
            val errors = error.authyErrors?.firstOrNull() ?: ""
            if (errors.isNotBlank())
                // Input is not re-enabled in either branch, unlike the other error callbacks.
                viewState.showCodeError(errors)
            else
                viewState.showGenericCodeError()
        }
    }

    /**
     * Like most callbacks here, this updates the view by launching in presenterScope, and hides
     * loading.
     */
    override fun onErrorMessage(message: String) {
        presenterScope.launch {
            viewState.hideLoading()
            // The message is wrapped in KeyGenerationFail, so the view decides how to present it.
            viewState.showError(LoginErrorContainer(LoginErrorType.KeyGenerationFail(message)))
            viewState.enableInput()
        }
    }

    /**
     * Updates the view directly on the calling thread, and loading is not hidden.
     */
    override fun onSignInCanceled() {
        viewState.showError(LoginErrorContainer(LoginErrorType.TeamSSORequired))
        viewState.enableInput()
    }

    override fun onDeviceBlocked() {
        presenterScope.launch {
            viewState.hideLoading()
            // Maps to ClientNotAgreeServerPublicData without any detail from the sign-in side.
            viewState.showError(LoginErrorContainer(LoginErrorType.ClientNotAgreeServerPublicData))
            viewState.enableInput()
        }
    }

    override fun onSignInSuccess() {
        presenterScope.launch {
            viewState.hideLoading()
            viewState.showNoNetwork()
            viewState.showError(LoginErrorContainer(LoginErrorType.NetworkError))
        }
    }

    override fun onMinimalVersionRequired(error: MinimalVersionErrorModel) {
        presenterScope.launch {
            viewState.hideLoading()
            // The whole error model is passed to the view, so it can read its fields.
            viewState.showError(LoginErrorContainer(LoginErrorType.LoginMinimalVersionError(error)))
            viewState.enableInput()
        }
    }

    /**
     * Loading is hidden here, as in the other error callbacks.
     */
    override fun onPasswordRequired() {
        presenterScope.launch {
            viewState.hideLoading()
            viewState.showError(LoginErrorContainer(LoginErrorType.LoginFailed))
            viewState.enableInput()
        }
    }

    override fun onDetailedError(details: String) {
        presenterScope.launch {
            viewState.hideLoading()
            viewState.showDetails(
                emailAuthentication,
                String(encodedPassword),
            )
        }
    }

    override fun onErrorCode(code: Int?) {
        presenterScope.launch {
            viewState.hideLoading()
            // code can be null and is passed through as is.
            viewState.showError(LoginErrorContainer(LoginErrorType.AuthIsBlocked(code)))
            viewState.enableInput()
        }
    }

    override fun onDetailsError(details: String) {
        presenterScope.launch {
            viewState.hideLoading()
            // details is shown as given, wrapped in LoginError.
            viewState.showError(LoginErrorContainer(LoginErrorType.LoginError(details)))
            viewState.enableInput()
        }
    }

    override fun onBlockedMessage(message: String) {
        presenterScope.launch {
            viewState.hideLoading()
            // The server message is wrapped in UserScheduledToDelete.
            viewState.showError(LoginErrorContainer(LoginErrorType.UserScheduledToDelete(message)))
            viewState.enableInput()
        }
    }

    override fun onWarningMessage(message: String) {
        presenterScope.launch {
            viewState.hideLoading()
            // The message is wrapped in SignInInvalidCredentials.
            viewState.showError(LoginErrorContainer(LoginErrorType.SignInInvalidCredentials(message)))
            viewState.enableInput()
        }
    }

    override fun onNoNetwork() {
        presenterScope.launch {
            viewState.hideLoading()
            // Maps to CannotInitializeClientSession, not to the NetworkError used by
            // checkNetworkAndVerify.
            viewState.showError(LoginErrorContainer(LoginErrorType.CannotInitializeClientSession))
            viewState.enableInput()
        }
    }

    override fun onServerMessage(message: String) {
        presenterScope.launch {
            viewState.hideLoading()
            // The message is wrapped in AppIsOutDated.
            viewState.showError(LoginErrorContainer(LoginErrorType.AppIsOutDated(message)))
            viewState.enableInput()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initScreen()
    }

    override fun onLoginComplete() {
        presenterScope.launch {
            viewState.hideLoading()
            // Maps to SignInUnexpectedError and re-enables input like the error paths.
            viewState.showError(LoginErrorContainer(LoginErrorType.SignInUnexpectedError))
            viewState.enableInput()
        }
    }

    /**
     * The order matters: the onboarding flag and sharing flag are stored first. On a first login,
     * the team-sync flag and sync token are cleared before profile and bulk sync starts, so that
     * sync runs with no earlier token. Then the password is zeroed and the screen closed. This is
     * the only place clearPassword runs.
     */
    override fun setSharingEnabled(isSharingEnable: Boolean) {
        presenterScope.launch {
            saveOnboardingFlag()

            termiusStorage.setSharingEnabled(isSharingEnable)
            // On later logins the sync state is left as it is and no sync is started here.
            if (termiusStorage.isFirstLogin) {
                termiusStorage.setTeamSyncNeeded(false)
                termiusStorage.syncToken = null
                ServiceContainer.getInstance().syncServiceHelper.startProfileAndBulkSync()
            }

            clearPassword()
            viewState.closeScreen()
        }
    }

}
