/*
 * Runs the sign-in step where the user confirms by email: a waiting flag turns false after a fixed
 * delay, and each Continue builds a login interactor from shared services and signs in with the
 * held authentication model and password. The result becomes either a one-shot success event
 * carrying the pro-mode flag or a one-shot error container, and the progress flag is set around
 * the work. Events travel over buffered channels exposed as flows, so each event is consumed by
 * one collector and not replayed to later ones. The nested factory passes the model, the password
 * and the Application into the view model when it is created.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.crypto3.KeyCryptoSystem.KeyCryptoFactory
import app.di.ServiceContainer
import app.di.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login.grpc.GrpcLoginFlow
import app.state.TeamPendingActionStore
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.sync5.TeamSyncManager

/**
 * The password array is zeroed in place only after a successful sign-in, so after any error the
 * same bytes are still there for another Continue.
 */
class WelcomeSignInVerifyByEmailViewModel(
    private val authenticationModel: AuthenticationModel,
    private val password: ByteArray,
    application: Application
) : AndroidViewModel(application) {

    /**
     * A buffered channel lets send return without waiting for a collector, and receiveAsFlow hands
     * each action to a single collector once.
     */
    private val _onSuccessLogin: Channel<FinishWelcomeSignInAction> = Channel(Channel.BUFFERED)
    val onSuccessLogin: Flow<FinishWelcomeSignInAction> = _onSuccessLogin.receiveAsFlow()

    /**
     * Error events work the same way: buffered, and each one is consumed by one collector.
     */
    private val _onError: Channel<LoginErrorContainer> = Channel(Channel.BUFFERED)
    val onError: Flow<LoginErrorContainer> = _onError.receiveAsFlow()

    /**
     * Set to true at the start of every login attempt and reset to false once the result has been
     * handled.
     */
    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    /**
     * Starts true, and the onStart block below is the only code that sets it to false.
     */
    private val _isWaitingForVerification = MutableStateFlow(true)

    // Leaves the waiting state once DELAY_ON_CONTINUE has passed after collection starts
    val isWaitingForVerification: StateFlow<Boolean> = _isWaitingForVerification.onStart {
        // With SharingStarted.Eagerly, collection starts when the view model is created, so the
        // delay runs from creation rather than from when the UI subscribes. For example, a view
        // model created at t=0 ms reports false at about t=5000 ms.
        delay(DELAY_ON_CONTINUE)
        // Writing false to the source flow makes stateIn pass it on, replacing its initial true.
        _isWaitingForVerification.value = false
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Each click starts a new coroutine in viewModelScope and builds a fresh interactor for that
     * attempt.
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            _isProgress.update { true }
            // Fresh GrpcLoginFlow, SrpClientSession and CryptoEncryptor instances are made for
            // each attempt, while the other dependencies come from ServiceLocator,
            // ServiceContainer or getInstance singletons. The interactor is handed viewModelScope
            // as its scope.
            val loginWithEncryptionKeysInteractor = LoginWithEncryptionKeysInteractorWithResult(
                grpcLoginFlow = GrpcLoginFlow(),
                authRepository = AuthRepository(
                    ServiceLocator.syncRestApiClientFactory,
                    ServiceLocator.ioDispatcher,
                    ServiceLocator.jsonDefault
                ),
                srpClientSession = SrpClientSession(),
                cryptoEncryptor = CryptoEncryptor(KeyCryptoFactory()),
                mobileDeviceRepository = ServiceLocator.mobileDeviceRepository,
                accountRepository = ServiceLocator.getAccountRepository(),
                syncServiceHelper = ServiceContainer.getInstance().syncServiceHelper,
                appStorage = AppStorage.getInstance(),
                analyticsTracker = AnalyticsTracker.getInstance(),
                startupReporter = StartupReporter(
                    avoAnalytics = AnalyticsTracker.getInstance(),
                    uiDispatcher = Dispatchers.Main
                ),
                teamSyncManager = TeamSyncManager(
                    termiusStorage = TermiusStorage.getInstance(),
                    teamPendingActionInteractor = TeamPendingActionStore(ServiceLocator.secureStorage),
                    userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                        jsonConverter = ServiceLocator.jsonDefault,
                        appPreferences = AppStorage.getInstance().getInsensitiveKeyValueRepository()
                    )
                ),
                scope = viewModelScope
            )

            // Each result type maps to one error container, except success, which emits the
            // success action, and approval-required, which emits nothing.
            when (
                val loginResponse = loginWithEncryptionKeysInteractor.login(
                    authenticationModel = authenticationModel,
                    passwordInput = password
                )
            ) {
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn -> {
                    // The factory holds this same array object, so zeroing it here also clears the
                    // factory's reference.
                    password.fill(0)
                    // Only the pro-mode flag from the success result is passed on to the caller.
                    _onSuccessLogin.send(FinishWelcomeSignInAction(loginResponse.isProModeActive))
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginMinimalVersionError -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.LoginMinimalVersionError(loginResponse.error))
                )

                is LoginWithEncryptionKeysInteractorWithResult.Result.AppIsOutDated -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.AppIsOutDated(loginResponse.message))
                )

                is LoginWithEncryptionKeysInteractorWithResult.Result.AuthIsBlocked -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.AuthIsBlocked(loginResponse.seconds))
                )

                is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.SignInInvalidCredentials(loginResponse.message))
                )

                // Results matched without "is" are singleton objects with no payload, so the error
                // type is built without arguments.
                LoginWithEncryptionKeysInteractorWithResult.Result.ClientNotAgreeServerPublicData -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.ClientNotAgreeServerPublicData)
                )

                // Session setup failure gets its own error type and carries no detail.
                LoginWithEncryptionKeysInteractorWithResult.Result.CannotInitializeClientSession -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.CannotInitializeClientSession)
                )

                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginError -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.LoginError(loginResponse.details))
                )

                is LoginWithEncryptionKeysInteractorWithResult.Result.KeyGenerationFail -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.KeyGenerationFail(loginResponse.message))
                )

                // A network failure maps to the generic NetworkError type, not a login-specific
                // one.
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.NetworkError)
                )

                is LoginWithEncryptionKeysInteractorWithResult.Result.UserScheduledToDelete -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.UserScheduledToDelete(loginResponse.message))
                )

                // Plain LoginFailed maps to its matching error type with no detail.
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginFailed -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.LoginFailed)
                )

                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginOTPError,
                LoginWithEncryptionKeysInteractorWithResult.Result.SignInUnexpectedError -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.SignInUnexpectedError)
                )

                // Team SSO being required is also reported as an unexpected sign-in error.
                LoginWithEncryptionKeysInteractorWithResult.Result.TeamSSORequired -> _onError.send(
                    element = LoginErrorContainer(LoginErrorType.SignInUnexpectedError)
                )
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginApprovalRequired -> _isProgress.update {
                    false
                }
            }
            // Runs after whichever branch matched, so progress is cleared when login returns any
            // result.
            _isProgress.update { false }
        }
    }

    /**
     * Keeps references to the model and password so the view model receives the same objects,
     * including the array that gets zeroed after success.
     */
    class VerifyByEmailViewModelFactory(
        private val authenticationModel: AuthenticationModel,
        private val password: ByteArray
    ) : ViewModelProvider.Factory {
        /**
         * Returns a WelcomeSignInVerifyByEmailViewModel no matter which modelClass is asked for.
         * checkNotNull throws IllegalStateException if the extras have no Application under
         * APPLICATION_KEY.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = WelcomeSignInVerifyByEmailViewModel(
            authenticationModel = authenticationModel,
            password = password,
            application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        ) as T
    }

    companion object {
        /**
         * 5_000 ms, so isWaitingForVerification stays true for five seconds after the view model
         * is created.
         */
        private const val DELAY_ON_CONTINUE = 5_000L
    }
}
