/*
 * Drives the password step of a sign-in flow. The typed password, a progress flag and an error
 * text are kept as state flows, and a derived flag says whether continuing is allowed.
 * onContinueClicked builds a login interactor from service-locator dependencies and runs it with
 * the account model and password. Each result becomes a navigation route, a success action or an
 * error text. onApiError turns error types reported from elsewhere into the same error text.
 * Success and navigation are one-shot events sent through buffered channels, while progress and
 * error stay observable state.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.R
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
import app.crypto3.KeyCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.login.grpc.GrpcLoginFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.WelcomeSignInEnterPasswordRoute
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.state.TeamPendingActionStore
import app.sync5.TeamSyncManager

/**
 * Needs the Application for string lookups, so it is built through ViewModelFactory, which pulls
 * the Application out of the creation extras.
 */
class WelcomeSignInEnterPasswordViewModel(
    private val authenticationModel: AuthenticationModel,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Shared tracker used once, in init, to record that the screen was shown.
     */
    private val analytics = AnalyticsTracker.getInstance()

    /**
     * With a buffered channel, send returns without waiting for a collector until the buffer
     * fills. receiveAsFlow hands each event to a single collector, and an event already consumed
     * is not replayed when the screen collects again.
     */
    private val _onSuccessLogin = Channel<FinishWelcomeSignInAction>(Channel.BUFFERED)
    val onSuccessLogin = _onSuccessLogin.receiveAsFlow()

    private val _navigateRequest: Channel<WelcomeSignInEnterPasswordRoute> = Channel(Channel.BUFFERED)
    val navigateRequest = _navigateRequest.receiveAsFlow()

    /**
     * Starts as an empty array, which keeps isContinueAllowed false. ByteArray equality is by
     * reference, so assigning a new array with the same bytes still counts as a change.
     */
    private val _password = MutableStateFlow(ByteArray(0))
    val password: StateFlow<ByteArray> = _password.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    /**
     * An empty string means no error is shown. onContinueClicked resets the text to empty at the
     * start of every attempt.
     */
    private val _apiError = MutableStateFlow("")
    val apiError: StateFlow<String> = _apiError.asStateFlow()

    /**
     * Example: progress false and a 3-byte password give true, and any in-flight login gives
     * false. Because of WhileSubscribed, the value is only computed while something collects it
     * and stays at its initial false otherwise. onContinueClicked reads this value, so the screen
     * must be collecting the flag for continue to do anything.
     */
    val isContinueAllowed: StateFlow<Boolean> = combine(_isProgress, _password) { isProgress, password ->
        !isProgress && password.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Runs once per ViewModel instance, so a configuration change that keeps the ViewModel does
     * not track the screen again.
     */
    init {
        analytics.trackSignInScreen(analytics.createSignInScreenEvent(authenticationModel))
    }

    /**
     * Sets only the error text and leaves progress untouched. The with block gives access to the
     * Application's getString.
     */
    fun onApiError(error: LoginErrorContainer) {
        with(getApplication<Application>()) {
            viewModelScope.launch {
                when (val err = error.typedError) {
                    is LoginErrorType.LoginError -> {
                        _apiError.value = err.message
                    }
                    is LoginErrorType.AppIsOutDated -> {
                        _apiError.value = err.message
                    }
                    is LoginErrorType.KeyGenerationFail -> {
                        _apiError.value = err.message
                    }
                    is LoginErrorType.UserScheduledToDelete -> {
                        _apiError.value = err.message
                    }
                    // Payload-free failures below all show the generic unexpected-error text; only
                    // network and blocked-auth cases get their own strings.
                    LoginErrorType.LoginFailed -> {
                        _apiError.value = getString(R.string.login_registration_unexpected_error)
                    }
                    LoginErrorType.TeamSSORequired -> {
                        _apiError.value = getString(R.string.login_registration_unexpected_error)
                    }
                    LoginErrorType.SignInUnexpectedError -> {
                        _apiError.value = getString(R.string.login_registration_unexpected_error)
                    }
                    LoginErrorType.NetworkError -> {
                        _apiError.value = getString(R.string.toast_internet_available)
                    }
                    is LoginErrorType.LoginMinimalVersionError -> {
                        // Shows only the first entry of the nested error list; an empty list falls
                        // back to the generic message.
                        _apiError.value = err.error.error.orEmpty().firstOrNull()
                            ?: getString(R.string.login_registration_unexpected_error)
                    }
                    LoginErrorType.ClientNotAgreeServerPublicData -> {
                        _apiError.value = getString(R.string.login_registration_unexpected_error)
                    }
                    LoginErrorType.CannotInitializeClientSession -> {
                        _apiError.value = getString(R.string.login_registration_unexpected_error)
                    }
                    is LoginErrorType.AuthIsBlocked -> {
                        // A blocked authentication always shows the throttling text, whatever the
                        // payload carries.
                        _apiError.value = getString(R.string.new_crypto_migration_security_token_throttled_later)
                    }
                    is LoginErrorType.SignInInvalidCredentials -> {
                        _apiError.value = err.message
                    }
                }
            }
        }
    }

    /**
     * One sign-in attempt: check the flag, show progress, run the interactor, then route on its
     * result.
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            // Returns without doing anything while a login is in progress or the password is
            // empty, judged by the derived flag's current value.
            if (!isContinueAllowed.value) {
                return@launch
            }
            // Progress goes on before the suspending call, which turns isContinueAllowed false.
            // The previous attempt's error is cleared at the same time.
            _isProgress.value = true
            _apiError.value = ""

            // A new interactor with fresh collaborators is built for every attempt and handed
            // viewModelScope as its scope.
            val loginInteractor = LoginWithEncryptionKeysInteractorWithResult(
                grpcLoginFlow = GrpcLoginFlow(),
                authRepository = AuthRepository(
                    ServiceLocator.getSyncApiFactory(),
                    ServiceLocator.getIoDispatcher(),
                    ServiceLocator.getJsonDefault()
                ),
                srpClientSession = SrpClientSession(),
                cryptoEncryptor = CryptoEncryptor(KeyCryptoSystem.KeyCryptoFactory()),
                mobileDeviceRepository = ServiceLocator.mobileDeviceRepository,
                accountRepository = ServiceLocator.getAccountRepository(),
                startupReporter = StartupReporter(AnalyticsTracker.getInstance(), Dispatchers.Main),
                syncServiceHelper = ServiceContainer.getInstance().syncServiceHelper,
                appStorage = AppStorage.getInstance(),
                teamSyncManager = TeamSyncManager(
                    TermiusStorage.getInstance(),
                    teamPendingActionInteractor = TeamPendingActionStore(ServiceLocator.getSecureStorage()),
                    userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                        ServiceLocator.getJsonDefault(),
                        AppStorage.getInstance().insensitiveKeyValueRepository
                    )
                ),
                analyticsTracker = AnalyticsTracker.getInstance(),
                scope = viewModelScope
            )

            // Suspends until the interactor finishes. The password passed in is the value current
            // when the call is made.
            when (val result = loginInteractor.execute(authenticationModel, password.value)) {
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginApprovalRequired -> {
                    // Progress is cleared before sending, and the password travels with the route
                    // so the approval step can reuse it.
                    _isProgress.value = false
                    _navigateRequest.send(
                        WelcomeSignInEnterPasswordRoute
                            .LoginApproval(password.value)
                    )
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginOTPError -> {
                    // Unlike the approval branch, progress is cleared after the route is sent.
                    // With a buffered channel that send normally returns at once.
                    _navigateRequest.send(
                        WelcomeSignInEnterPasswordRoute
                            .OtpVerification(password.value)
                    )
                    _isProgress.value = false
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn -> {
                    // Replaces the stored password with an empty array before signalling success.
                    // Progress is not cleared in this branch, so isContinueAllowed stays false
                    // after a successful sign-in.
                    _password.value = ByteArray(0)
                    // Carries the result's pro-mode flag to whoever finishes the sign-in flow.
                    _onSuccessLogin.send(FinishWelcomeSignInAction(result.isProModeActive))
                }

                // Every error branch below clears progress first, which enables continue again if
                // a password is still stored.
                LoginWithEncryptionKeysInteractorWithResult.Result.ClientNotAgreeServerPublicData -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.UserScheduledToDelete -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.AppIsOutDated -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }

                LoginWithEncryptionKeysInteractorWithResult.Result.LoginFailed -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginError -> {
                    _isProgress.value = false
                    // This result carries its text in a details field, not message.
                    _apiError.value = result.details
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.AuthIsBlocked -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.new_crypto_migration_security_token_throttled_later)
                }

                // Network failures show the internet-availability text, not the generic error.
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.toast_internet_available)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginMinimalVersionError -> {
                    _isProgress.value = false
                    // Same first-entry rule as in onApiError; an empty list falls back to the
                    // generic message.
                    _apiError.value = result.error.error.orEmpty().firstOrNull()
                        ?: getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }

                LoginWithEncryptionKeysInteractorWithResult.Result.CannotInitializeClientSession -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.KeyGenerationFail -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }

                // Team SSO gets no dedicated handling here and falls back to the generic
                // unexpected-error text.
                LoginWithEncryptionKeysInteractorWithResult.Result.TeamSSORequired -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }

                LoginWithEncryptionKeysInteractorWithResult.Result.SignInUnexpectedError -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
            }
        }
    }

    /**
     * Stores the caller's array instance without copying it. The assignment runs in a launched
     * coroutine in viewModelScope, not directly in the caller.
     */
    fun updatePassword(newPassword: ByteArray) {
        viewModelScope.launch {
            _password.value = newPassword
        }
    }

    /**
     * create ignores modelClass and casts the new ViewModel unchecked to T. checkNotNull throws
     * IllegalStateException when the extras hold no Application.
     */
    class ViewModelFactory(private val authenticationModel: AuthenticationModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return WelcomeSignInEnterPasswordViewModel(
                authenticationModel,
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            ) as T
        }
    }
}
