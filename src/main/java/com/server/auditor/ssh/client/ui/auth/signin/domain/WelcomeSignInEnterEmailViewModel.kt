package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.detect.SsoDomainLogin
import app.di.ServiceLocator
import auth.username.EmailAvailabilityRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.interactors.EmailCheckInteractor
import com.server.auditor.ssh.client.repositories.auth.DomainSsoAuthUrlRepository
import com.server.auditor.ssh.client.repositories.auth.EnterpriseSsoRepository
import com.server.auditor.ssh.client.repositories.auth.SsoDomainTokenRepository
import com.server.auditor.ssh.client.ui.auth.signin.data.EnterEmailNavigationRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import login.LoginCredentialsChecker

/**
 * The sign-in's email step: Continue is on while the email is well formed and nothing is in
 * progress; Continue asks the account service, through the first commit's LoginCredentialsChecker,
 * whether the email is free: an email no account has goes on to the account-not-found step, an
 * account's to the password step (also when the service can't be reached), a malformed one or the
 * server's refusal shows why under the field. An account of a company that signs in with
 * enterprise single sign-on opens its domain's sign-on page (the first commit's SsoDomainLogin
 * asks its address); the page's token goes on to the password step too.
 */
class WelcomeSignInEnterEmailViewModel(application: Application) : AndroidViewModel(application),
    LoginCredentialsChecker.CheckCallback, SsoDomainLogin.SsoCallback {

    private val emailCheckInteractor = EmailCheckInteractor()
    private val loginCredentialsChecker = LoginCredentialsChecker(
        EmailAvailabilityRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher),
        EnterpriseSsoRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher),
        this,
    )
    private val ssoDomainLogin = SsoDomainLogin(
        DomainSsoAuthUrlRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher),
        SsoDomainTokenRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher),
        this,
    )

    private val _email = MutableStateFlow(TextFieldValue(""))
    val email: StateFlow<TextFieldValue> = _email.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    private val _error = MutableStateFlow("")
    val error: StateFlow<String> = _error.asStateFlow()

    private val _showRecaptchaRequest = MutableStateFlow(false)
    val showRecaptchaRequest: StateFlow<Boolean> = _showRecaptchaRequest.asStateFlow()

    val isContinueAllowed: StateFlow<Boolean> = combine(_email, _isProgress) { email, progress ->
        !progress && emailCheckInteractor.checkEmail(email.text).helpMessage == null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val navigateChannel = Channel<EnterEmailNavigationRequest>()
    val navigateRequest: Flow<EnterEmailNavigationRequest> = navigateChannel.receiveAsFlow()

    private val ssoWebViewChannel = Channel<String>()
    val showEnterpriseSingleSignOnWebView: Flow<String> = ssoWebViewChannel.receiveAsFlow()

    fun updateEmail(value: TextFieldValue) {
        _email.value = value
        _error.value = ""
    }

    fun onContinueClicked() {
        if (_isProgress.value) return
        val email = _email.value.text.trim()
        val helpMessage = emailCheckInteractor.checkEmail(email).helpMessage
        if (helpMessage != null) {
            _error.value = helpMessage.getText(getApplication())
            return
        }
        _isProgress.value = true
        viewModelScope.launch { loginCredentialsChecker.checkCredentials(email) }
    }

    private fun navigate(request: EnterEmailNavigationRequest) {
        _isProgress.value = false
        viewModelScope.launch { navigateChannel.send(request) }
    }

    private fun showError(message: String) {
        _isProgress.value = false
        _error.value = message
    }

    /** Free (no account): not found; an account without single sign-on: its password. */
    override fun showSsoState(enabled: Boolean, email: String) = navigate(
        if (enabled) {
            EnterEmailNavigationRequest.NavigateToAccountNotFoundAction(email)
        } else {
            EnterEmailNavigationRequest.NavigateToEnterPasswordAction(email, null)
        }
    )

    /** The service could not be reached: the password step, which tries again. */
    override fun showValidEmail() = showSsoState(false, _email.value.text.trim())

    /** An account whose company signs in with enterprise single sign-on: its domain's page. */
    override fun showEmailError(email: String) {
        viewModelScope.launch { ssoDomainLogin.requestSsoAuthUrl(email.substringAfter('@')) }
    }

    override fun showUsernameError(message: String) = showError(message)
    override fun showMessage(message: String) = showError(message)

    override fun onAuthUrlReceived(authUrl: String) {
        viewModelScope.launch { ssoWebViewChannel.send(authUrl) }
    }

    override fun onNoAuthNeeded() = showSsoState(false, _email.value.text.trim())
    override fun onAuthError(message: String) = showError(message)
    override fun onAuthRejected(message: String) = showError(message)
    override fun onTokenFailed(message: String) = showError(message)
    override fun onAuthThrottled(seconds: Int) =
        showError(getApplication<Application>().getString(R.string.active_devices_throttled, seconds))
    override fun onAuthUnavailable() = showError(getApplication<Application>().getString(R.string.new_crypto_network_error))
    override fun onTokenReceived(accessToken: String) = onEnterpriseSsoDataReceived(accessToken)
    override fun onTokenPending() = onEnterpriseSsoFailed(null)
    override fun onTokenExpired() = onEnterpriseSsoFailed(null)
    override fun onTokenNotReady() = onEnterpriseSsoFailed(null)
    override fun onTokenUnknown() = onEnterpriseSsoFailed(null)

    fun onEnterpriseSsoDataReceived(token: String) {
        _isProgress.value = false
        if (token.isBlank()) return
        viewModelScope.launch {
            navigateChannel.send(
                EnterEmailNavigationRequest.NavigateToEnterPasswordAction(_email.value.text.trim(), token)
            )
        }
    }

    fun onEnterpriseSsoFailed(errorCode: Int?) {
        _isProgress.value = false
    }

    fun onRecaptchaTokenChange(token: String) {
        _showRecaptchaRequest.value = false
    }

    fun dismissRecaptchaByError() {
        _showRecaptchaRequest.value = false
    }
}
