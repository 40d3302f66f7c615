/*
 * Runs account sign-up and then an immediate login for a new personal vault, reporting progress
 * through one SignUpProgressStatus StateFlow that the UI observes. initProcess sets Progress and
 * starts sign-up. A SignUpSuccess result chains into startLogin; every other sign-up result ends
 * the flow as an Error or EmailVerificationError. Login builds its collaborators fresh on each run
 * and ends in Success or Error. The same authenticationModel and password array feed both steps,
 * and messages come either from the result object or from string resources of the Application that
 * the factory supplies.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.crypto3.KeyCryptoSystem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login.grpc.GrpcLoginFlow
import app.login.grpc.SignUpPresenter
import app.di.ServiceLocator
import app.di.ServiceContainer as SyncServiceProvider
import app.state.TeamPendingActionStore
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.sync5.TeamSyncManager

/**
 * Keeps the credentials for the whole life of the view model, because login reuses them after
 * sign-up. It extends AndroidViewModel so that the Application is available for resolving error
 * strings.
 */
class WelcomeSignUpInitPersonalVaultViewModel(
    private var authenticationModel: AuthenticationModel,
    private val password: ByteArray,
    application: Application
) : AndroidViewModel(application) {

    /**
     * The same tracker instance is handed to the sign-up interactor, the startup reporter and the
     * login interactor, so all their events go through one tracker.
     */
    private val analytics = AnalyticsTracker.getInstance()

    /**
     * Starts as Idle. Only this class writes to it; the UI gets a read-only view through status.
     */
    private val _isProgress = MutableStateFlow<SignUpProgressStatus>(SignUpProgressStatus.Idle)
    val status = _isProgress.asStateFlow()

    /**
     * Because a ViewModel outlives configuration changes, this event fires once per view model
     * instance, not once per screen rotation.
     */
    init {
        analytics.trackSignUpInitPersonalVault()
    }

    /**
     * Runs in its own coroutine, separate from the one in initProcess, and turns every sign-up
     * outcome into a status. The when is an expression over the result type, so adding a result
     * subtype means adding a branch here.
     */
    private fun startActualSignUp() {
        viewModelScope.launch {
            // A new interactor with its own SrpClientSession is built for each attempt, so no SRP
            // session state carries over between attempts.
            val signUpWorker = SignUpInteractorWithResult(
                SignUpPresenter(), SrpClientSession(), analytics
            )
            when (val result = signUpWorker.signUp(authenticationModel, password)) {
                SignUpInteractorWithResult.Result.SignUpSuccess -> {
                    // This is the only branch that continues. The status stays at Progress until
                    // startLogin sets a final value, so the UI keeps showing progress across both
                    // steps.
                    startLogin()
                }
                is SignUpInteractorWithResult.Result.SignUpError ->  {
                    // Some branches show the server-supplied message as it is, and others
                    // substitute a localized resource string.
                    _isProgress.update { SignUpProgressStatus.Error(result.message) }
                }
                // A failure with no message object falls back to the vault-specific sign-up failed
                // string.
                SignUpInteractorWithResult.Result.SignUpFailed -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.welcome_init_vault_signup_failed)
                        )
                    }
                }
                SignUpInteractorWithResult.Result.SignUpNetworkError -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_network_error)
                        )
                    }
                }
                is SignUpInteractorWithResult.Result.SignUpIntegrityCheckFailed -> {
                    // The status depends on the kind of credential. For example, an
                    // integrity-check failure with EmailAuthentication becomes
                    // EmailVerificationError(message), so the UI can treat it as an email problem;
                    // any other AuthenticationModel gets a plain Error(message).
                    if (authenticationModel is EmailAuthentication) {
                        _isProgress.update { SignUpProgressStatus.EmailVerificationError(result.message) }
                    } else {
                        _isProgress.update { SignUpProgressStatus.Error(result.message) }
                    }
                }
                is SignUpInteractorWithResult.Result.SignUpUserAlreadyExists ->  {
                    _isProgress.update { SignUpProgressStatus.Error(result.message) }
                }
                is SignUpInteractorWithResult.Result.SignUpInvalidReCaptcha -> {
                    _isProgress.update { SignUpProgressStatus.Error(result.message) }
                }
                // Throttling carries no message here, so the generic throttled string is shown.
                // The blocked-auth case in startLogin uses the same string.
                SignUpInteractorWithResult.Result.SignUpThrottlingError -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.request_throttled_undefined)
                        )
                    }
                }
                is SignUpInteractorWithResult.Result.SignUpEmailVerificationFailed -> {
                    // Follows the same email and non-email split as the integrity-check branch
                    // above.
                    if (authenticationModel is EmailAuthentication) {
                        _isProgress.update { SignUpProgressStatus.EmailVerificationError(result.message) }
                    } else {
                        _isProgress.update { SignUpProgressStatus.Error(result.message) }
                    }
                }
                SignUpInteractorWithResult.Result.SignUpUnexpectedError -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                        )
                    }
                }
            }
        }
    }

    /**
     * Called only after a successful sign-up. It logs the new account in with the same
     * credentials, and it is the only place that sets Success.
     */
    private fun startLogin() {
        viewModelScope.launch {
            // Every dependency is created or looked up on each call rather than stored in fields,
            // so each login attempt gets fresh instances.
            val authRepository = AuthRepository(
                ServiceLocator.getSyncApiFactory(), ServiceLocator.getIoDispatcher(), ServiceLocator.getJsonDefault()
            )
            val keyCryptoFactory = KeyCryptoSystem.KeyCryptoFactory()
            // The sync helper comes from the service container singleton, which is imported under
            // the SyncServiceProvider alias.
            val serviceHelper = SyncServiceProvider.getInstance().syncServiceHelper
            // actualStorage comes from AppStorage.getInstance(), storageForSync from TermiusStorage's; the sync
            // manager and the login worker are given them separately.
            val actualStorage = AppStorage.getInstance()
            val storageForSync = TermiusStorage.getInstance()
            // The team sync manager gets the TermiusStorage instance. Its pending-action store
            // uses secure storage, and its avatar timestamp repository uses AppStorage's
            // insensitive key-value repository.
            val teamSyncManager = TeamSyncManager(
                storageForSync,
                teamPendingActionInteractor = TeamPendingActionStore(ServiceLocator.getSecureStorage()),
                userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                    ServiceLocator.getJsonDefault(),
                    AppStorage.getInstance().getInsensitiveKeyValueRepository()
                )
            )
            // Passing viewModelScope as the interactor's scope ties any work it launches to this
            // view model, so that work is cancelled when the view model is cleared.
            val worker = LoginWithEncryptionKeysInteractorWithResult(
                grpcLoginFlow = GrpcLoginFlow(),
                authRepository = authRepository,
                srpClientSession = SrpClientSession(),
                cryptoEncryptor = CryptoEncryptor(keyCryptoFactory),
                mobileDeviceRepository = ServiceLocator.mobileDeviceRepository,
                accountRepository = ServiceLocator.getAccountRepository(),
                startupReporter = StartupReporter(analytics, Dispatchers.Main),
                syncServiceHelper = serviceHelper,
                appStorage = actualStorage,
                teamSyncManager = teamSyncManager,
                analyticsTracker = analytics,
                scope = viewModelScope
            )
            // Every login outcome except UserSuccessfullySignedIn becomes an Error status. There
            // is no retry here, so the UI has to call initProcess again to repeat the whole
            // sequence.
            when (val result = worker.execute(authenticationModel, password)) {
                is LoginWithEncryptionKeysInteractorWithResult.Result.AppIsOutDated -> {
                    _isProgress.update { SignUpProgressStatus.Error(result.message) }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.AuthIsBlocked -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.request_throttled_undefined)
                        )
                    }
                }
                // Failures to set up or agree on the client session produce the generic
                // unexpected-error string and expose no details.
                LoginWithEncryptionKeysInteractorWithResult.Result.CannotInitializeClientSession -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                        )
                    }
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.ClientNotAgreeServerPublicData -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                        )
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.KeyGenerationFail -> {
                    _isProgress.update { SignUpProgressStatus.Error(result.message) }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginApprovalRequired -> {
                    // Approval-required and login-error results both display their details text
                    // directly as an Error.
                    _isProgress.update { SignUpProgressStatus.Error(result.details) }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginError -> {
                    _isProgress.update { SignUpProgressStatus.Error(result.details) }
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginFailed -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                        )
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginMinimalVersionError -> {
                    // Uses the first server error message when one is present; a null or empty list
                    // falls back to the generic unexpected-error string.
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            result.error.error?.firstOrNull()
                                ?: getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                        )
                    }
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_network_error)
                        )
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginOTPError -> {
                    // For example, if authyErrors is a list like ["code invalid", "expired"], the
                    // status becomes Error("code invalid"); a null or empty list falls back to the
                    // OTP error string.
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            result.error.authyErrors?.firstOrNull()
                                ?: getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.welcome_init_vault_login_otp_error)
                        )
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials -> {
                    _isProgress.update { SignUpProgressStatus.Error(result.message) }
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.SignInUnexpectedError -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                        )
                    }
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.TeamSSORequired -> {
                    _isProgress.update {
                        SignUpProgressStatus.Error(
                            getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.welcome_init_vault_login_team_sso_required)
                        )
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserScheduledToDelete -> {
                    _isProgress.update { SignUpProgressStatus.Error(result.message) }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn -> {
                    // This is the only place the flow reaches Success, and only after both sign-up
                    // and login have completed.
                    _isProgress.update { SignUpProgressStatus.Success }
                }
            }
        }
    }

    /**
     * Sets Progress before sign-up starts, so observers see the busy state at once. The sign-up
     * work runs in a further coroutine that startActualSignUp launches, so this coroutine ends
     * right after the call.
     */
    fun initProcess() {
        viewModelScope.launch {
            _isProgress.update { SignUpProgressStatus.Progress }
            startActualSignUp()
        }
    }

    /**
     * Carries the credentials into construction because the default ViewModel factory cannot
     * supply a custom AuthenticationModel or ByteArray.
     */
    class ViewModelFactory(
        private val authenticationModel: AuthenticationModel,
        private val password: ByteArray
    ): ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns this view model through an unchecked cast to T.
         * checkNotNull throws IllegalStateException if the extras lack APPLICATION_KEY.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return WelcomeSignUpInitPersonalVaultViewModel(
                authenticationModel = authenticationModel,
                password = password,
                application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            ) as T
        }
    }
}
