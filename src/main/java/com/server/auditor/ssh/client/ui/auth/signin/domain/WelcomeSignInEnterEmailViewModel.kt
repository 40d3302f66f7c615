package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import auth.username.EmailAvailabilityRepository
import auth.username.EmailAvailabilityRepository.CheckResult
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.interactors.EmailCheckInteractor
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

/**
 * The sign-in's email step: Continue is on while the email is well formed and nothing is in
 * progress; Continue asks the account service whether the email is free: an email no account has
 * goes on to the account-not-found step, an account's to the password step, a malformed one or the
 * server's refusal shows why under the field. An enterprise single sign-on page's token goes on to
 * the password step too.
 */
class WelcomeSignInEnterEmailViewModel(application: Application) : AndroidViewModel(application) {

    private val emailCheckInteractor = EmailCheckInteractor()
    private val emailAvailabilityRepository =
        EmailAvailabilityRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)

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
        viewModelScope.launch {
            val result = emailAvailabilityRepository.checkEmailAvailability(email, null)
            _isProgress.value = false
            when (result) {
                is CheckResult.Success -> navigateChannel.send(
                    if (result.isAvailable) {
                        EnterEmailNavigationRequest.NavigateToAccountNotFoundAction(email)
                    } else {
                        EnterEmailNavigationRequest.NavigateToEnterPasswordAction(email, null)
                    }
                )
                is CheckResult.Failed -> _error.value = result.error
                is CheckResult.RecaptchaRequired -> _error.value = result.error
                is CheckResult.ThrottlingError -> _error.value = result.message
                CheckResult.NetworkException ->
                    _error.value = getApplication<Application>().getString(R.string.new_crypto_network_error)
                is CheckResult.Error -> _error.value = result.exception.message.orEmpty()
            }
        }
    }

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
