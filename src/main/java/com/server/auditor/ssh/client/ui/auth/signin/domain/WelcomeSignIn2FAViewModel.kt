/*
 * The view model runs the step where a user enters a second-factor code to finish signing in. It
 * holds the typed code, progress flag and error text as state flows, and derives from them whether
 * Continue is enabled. A code can be typed, pasted through the clipboard use case, or reported by
 * the UI as a clipboard change; a valid pasted or detected code triggers onContinueClick at once.
 * onContinueClick puts the code into the stored authentication model and runs a freshly built
 * login interactor with the password. Each result becomes either an error message or, on success,
 * a finish action sent through a channel after the password bytes are zeroed.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import com.server.auditor.ssh.client.ui.auth.signup.domain.ReadClipboardUseCase
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.crypto3.KeyCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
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
import app.login.grpc.GrpcLoginFlow
import app.state.TeamPendingActionStore
import app.sync2.CryptoEncryptor
import app.sync2.SrpClientSession
import app.sync2.StartupReporter
import app.sync5.TeamSyncManager
import app.validation.CodeValidator

/**
 * authenticationModel is a var because each continue attempt replaces it with a copy that carries
 * the entered code, and later attempts start from that copy.
 */
class WelcomeSignIn2FAViewModel(
    private var authenticationModel: AuthenticationModel,
    private val password: ByteArray,
    application: Application
): AndroidViewModel(application) {

    /**
     * Passes the model and the same password array straight into the view model, so the view model
     * and this factory share that array.
     */
    class Factory(
        private val authenticationModel: AuthenticationModel,
        private val password: ByteArray
    ): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // checkNotNull throws IllegalStateException if the extras carry no Application under
            // the standard key.
            val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            // The cast to T is unchecked: this view model is returned whatever modelClass was
            // requested.
            return WelcomeSignIn2FAViewModel(
                authenticationModel,
                password,
                application
            ) as T
        }
    }

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    private val _code = MutableStateFlow(TextFieldValue(""))
    val code: StateFlow<TextFieldValue> = _code.asStateFlow()

    /**
     * Null means no clipboard value has been reported yet, which tells onClipboardCodeDetected to
     * only record the first one.
     */
    private val _lastClip : MutableStateFlow<String?> = MutableStateFlow(null)
    val lastClip: StateFlow<String?> = _lastClip.asStateFlow()

    /**
     * An empty string means there is no error to show.
     */
    private val _error = MutableStateFlow("")
    val error: StateFlow<String> = _error.asStateFlow()

    /**
     * Because the flow is shared only while subscribed, the value read in onContinueClick follows
     * the inputs only while something collects it. Otherwise it keeps its last value or the
     * initial false.
     */
    val isContinueAllowed: StateFlow<Boolean> = combine(
        _isProgress,
        _code
    ) { isProgress, code ->
        !isProgress && code.text.isNotEmpty()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )

    /**
     * The buffer holds a success action sent while no collector is active, and receiveAsFlow hands
     * each action to only one collector.
     */
    private val _onSuccessLogin = Channel<FinishWelcomeSignInAction>(Channel.BUFFERED)
    val onSuccessLogin = _onSuccessLogin.receiveAsFlow()

    /**
     * The same validator instance is passed to the clipboard use case, so pasted and detected
     * codes are checked by the same rule.
     */
    private val validateCodeByRegexUseCase = CodeValidator()
    private val readClipboardUseCase = ReadClipboardUseCase(
        ServiceLocator.helpCenter,
        validateCodeByRegexUseCase
    )

    /**
     * Trace: the first call with "123456" only stores it. A later call with a valid code while no
     * login is running fills the field and submits. An invalid code only updates the stored clip.
     */
    fun onClipboardCodeDetected(code: String) {
        viewModelScope.launch {
            when {
                _lastClip.value == null -> {
                    //Do nothing for first launch
                }
                (_lastClip.value != null)
                        && !isProgress.value
                        && validateCodeByRegexUseCase.isValidCode(code) -> {
                    _code.value = TextFieldValue(code)
                    onContinueClick()
                }
            }
            // Stored after the checks, so the first branch looks at the previous clip rather than
            // this one.
            _lastClip.value = code
        }
    }

    fun onCodeChange(code: TextFieldValue) {
        viewModelScope.launch {
            _code.value = code
        }
    }

    fun onContinueClick() {
        viewModelScope.launch {
            // Stops a second submission while one is running, and stops submission of an empty
            // code.
            if (!isContinueAllowed.value) {
                return@launch
            }

            // Setting progress makes isContinueAllowed false and also blocks clipboard
            // auto-submission until the attempt ends.
            _isProgress.value = true
            // Email keeps its fields and gains the code. Apple and Google become
            // EmailAuthentication built from their email plus the code. Enterprise is passed on
            // unchanged, without the code.
            authenticationModel = when (authenticationModel) {
                is EmailAuthentication -> (authenticationModel as EmailAuthentication).copy(
                    code = code.value.text
                )
                is EnterpriseSingleSignOnAuthentication -> authenticationModel
                is AppleSingleSignOnAuthentication -> EmailAuthentication(
                    (authenticationModel as AppleSingleSignOnAuthentication).email,
                    code.value.text
                )
                is GoogleSingleSignOnAuthentication -> EmailAuthentication(
                    (authenticationModel as GoogleSingleSignOnAuthentication).email,
                    code.value.text
                )
            }

            // A new interactor is built for every attempt from service-locator instances, and it
            // is tied to viewModelScope, so its work is cancelled when the view model is cleared.
            val loginInteractor = LoginWithEncryptionKeysInteractorWithResult(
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
                StartupReporter(AnalyticsTracker.getInstance(), Dispatchers.Main),
                ServiceContainer.getInstance().syncServiceHelper,
                AppStorage.getInstance(),
                TeamSyncManager(
                    termiusStorage = TermiusStorage.getInstance(),
                    teamPendingActionInteractor = TeamPendingActionStore(ServiceLocator.secureStorage),
                    userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                        ServiceLocator.jsonDefault,
                        AppStorage.getInstance().insensitiveKeyValueRepository
                    )
                ),
                AnalyticsTracker.getInstance(),
                viewModelScope
            )

            // execute suspends until the login finishes, and the progress flag stays true for that
            // whole time.
            loginInteractor.execute(
                authenticationModel,
                password
            ).also { result ->
                when(result) {
                    // Several failure kinds, including the next one and LoginFailed,
                    // SignInUnexpectedError and TeamSSORequired below, share this generic
                    // unexpected-error string.
                    Result.CannotInitializeClientSession -> _error.value = getApplication<Application>()
                        .getString(R.string.login_registration_unexpected_error)
                    Result.ClientNotAgreeServerPublicData -> _error.value = getApplication<Application>()
                        .getString(R.string.login_registration_unexpected_error)
                    is Result.AuthIsBlocked -> _error.value = getApplication<Application>()
                        .getString(R.string.new_crypto_migration_security_token_throttled_later)
                    is Result.KeyGenerationFail -> _error.value = result.message
                    Result.LoginFailed -> _error.value = getApplication<Application>()
                        .getString(R.string.login_registration_unexpected_error)
                    is Result.LoginError -> _error.value = result.details
                    // The network case uses the string R.string.toast_internet_available. The OTP
                    // case that follows shows the first Authy error from the response, falling
                    // back to the invalid-code string when that list is null or empty.
                    Result.LoginNetworkError -> _error.value = getApplication<Application>()
                        .getString(R.string.toast_internet_available)
                    is Result.LoginOTPError ->
                        _error.value = result.error.authyErrors?.firstOrNull() ?: getApplication<Application>()
                            .getString(R.string.otp_invalid_error)
                    is Result.LoginApprovalRequired -> { /* approval requests are not handled on this screen */ }
                    is Result.SignInInvalidCredentials -> _error.value = result.message
                    is Result.AppIsOutDated -> _error.value = result.message
                    is Result.UserScheduledToDelete -> _error.value = result.message
                    // The minimal-version case that follows shows the first message in its error
                    // list, or the generic string when the list is null or empty.
                    Result.SignInUnexpectedError -> _error.value = getApplication<Application>()
                        .getString(R.string.login_registration_unexpected_error)
                    is Result.LoginMinimalVersionError -> _error.value = result.error.error.orEmpty().firstOrNull()
                        ?: getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                    Result.TeamSSORequired -> _error.value = getApplication<Application>()
                        .getString(R.string.login_registration_unexpected_error)
                    is Result.UserSuccessfullySignedIn -> {
                        // The password is zeroed only on success; after any failure it stays
                        // intact so the user can retry with a new code.
                        password.fill(0)
                        // With a buffered channel, send suspends only when the buffer is already
                        // full.
                        _onSuccessLogin.send(
                            FinishWelcomeSignInAction(result.isProModeActive)
                        )
                    }
                }
            }
            // Reached after every result, including success, so the Continue button comes back
            // unless the screen has closed.
            _isProgress.value = false
        }
    }

    /**
     * Only a valid clipboard code clears the error and replaces the field. Empty and unrecognized
     * clipboard contents show a message and leave the typed code as it is.
     */
    fun onPasteClick() {
        viewModelScope.launch {
            when (val code = readClipboardUseCase.execute()) {
                is ReadClipboardUseCase.Result.Empty -> {
                    _error.value = getApplication<Application>()
                        .getString(R.string.welcome_paste_from_buffer_error_empty)
                }
                is ReadClipboardUseCase.Result.ValidCode -> {
                    _error.value = ""
                    _code.value = TextFieldValue(code.code)
                    // Submits straight away, but still passes through the isContinueAllowed guard
                    // in onContinueClick.
                    onContinueClick()
                }
                is ReadClipboardUseCase.Result.Unrecognized -> {
                    _error.value = getApplication<Application>()
                        .getString(R.string.welcome_paste_from_buffer_error_not_recognized)
                }
            }
        }
    }
}
