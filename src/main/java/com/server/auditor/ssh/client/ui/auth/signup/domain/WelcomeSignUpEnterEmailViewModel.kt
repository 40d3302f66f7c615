/*
 * Drives the sign-up email step in two phases. onContinueClicked checks the trimmed email's format
 * locally, then asks the server whether it is available. A free email sets showRecaptchaRequest
 * and leaves progress on; the screen's token then arrives in onRecaptchaTokenChange, which
 * requests the verification code and ends progress. The error flow holds one message at a time and
 * is cleared on each edit. isContinueAllowed is recomputed whenever the email text or progress
 * changes.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import auth.username.EmailAvailabilityRepository
import auth.username.EmailAvailabilityRepository.CheckResult
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.interactors.EmailCheckInteractor
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpEnterEmailNavigationRequest
import com.server.auditor.ssh.client.ui.auth.signup.data.TriggerSendEmailCodeRepository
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
 * The sign-up's email step: Continue is on while the email is well formed and nothing is in
 * progress. Continue asks the account service whether the email is free: a taken one goes on to
 * the existing account, a free one asks reCAPTCHA and, with its token, has the service email a
 * verification code, then goes on to the check-email step. Refusals are shown under the field.
 */
class WelcomeSignUpEnterEmailViewModel(application: Application) : AndroidViewModel(application) {

    private val emailCheckInteractor = EmailCheckInteractor()
    private val emailAvailabilityRepository =
        EmailAvailabilityRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
    private val sendEmailCodeRepository =
        TriggerSendEmailCodeRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)

    private val _email = MutableStateFlow(TextFieldValue(""))
    val email: StateFlow<TextFieldValue> = _email.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    private val _error = MutableStateFlow("")
    val error: StateFlow<String> = _error.asStateFlow()

    private val _showRecaptchaRequest = MutableStateFlow(false)
    val showRecaptchaRequest: StateFlow<Boolean> = _showRecaptchaRequest.asStateFlow()

    /**
     * The sharing is eager, so combine runs at construction and replaces the initial false at
     * once. This check reads the untrimmed text, while onContinueClicked checks the trimmed one.
     */
    val isContinueAllowed: StateFlow<Boolean> = combine(_email, _isProgress) { email, progress ->
        !progress && emailCheckInteractor.checkEmail(email.text).helpMessage == null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val navigateChannel = Channel<SignUpEnterEmailNavigationRequest>()
    val navigateRequest: Flow<SignUpEnterEmailNavigationRequest> = navigateChannel.receiveAsFlow()

    /**
     * Both the availability check and the code request read this trimmed text, so leading or
     * trailing spaces in the field never reach the server.
     */
    private val trimmedEmail: String get() = _email.value.text.trim()

    fun updateEmail(value: TextFieldValue) {
        // Any edit clears the shown error, including one set through updateReceivedApiError.
        _email.value = value
        _error.value = ""
    }

    fun updateReceivedApiError(message: String) {
        _error.value = message
    }

    fun onContinueClicked() {
        if (_isProgress.value) return
        val email = trimmedEmail
        // A non-null help message means the local format check failed. Its text is shown, no
        // request is made, and progress stays off.
        val helpMessage = emailCheckInteractor.checkEmail(email).helpMessage
        if (helpMessage != null) {
            _error.value = helpMessage.getText(getApplication())
            return
        }
        _isProgress.value = true
        viewModelScope.launch {
            when (val result = emailAvailabilityRepository.checkEmailAvailability(email, null)) {
                is CheckResult.Success -> if (result.isAvailable) {
                    // The progress stays on until reCAPTCHA answers.
                    _showRecaptchaRequest.value = true
                    return@launch
                } else {
                    // A taken email always goes on with isESSO set to false from this step.
                    navigateChannel.send(SignUpEnterEmailNavigationRequest.NavigateToAlreadyHaveAccountRequest(email, false))
                }
                is CheckResult.Failed -> _error.value = result.error
                is CheckResult.RecaptchaRequired -> _error.value = result.error
                is CheckResult.ThrottlingError -> _error.value = result.message
                // NetworkException is an object, so it is matched by equality, not by type.
                CheckResult.NetworkException -> _error.value = networkError()
                is CheckResult.Error -> _error.value = result.exception.message.orEmpty()
            }
            // Reached for every case except a free email, which returned above with progress still
            // on.
            _isProgress.value = false
        }
    }

    fun onRecaptchaTokenChange(token: String) {
        // The request is hidden first, so the reCAPTCHA view does not show again while the code
        // request runs. Progress, still on from Continue, ends after the result.
        _showRecaptchaRequest.value = false
        val email = trimmedEmail
        viewModelScope.launch {
            when (val result = sendEmailCodeRepository.sendEmailCode(email, token)) {
                TriggerSendEmailCodeRepository.Result.Success ->
                    navigateChannel.send(SignUpEnterEmailNavigationRequest.NavigateToCheckEmailRequest(email))
                is TriggerSendEmailCodeRepository.Result.BadRequestMessage -> _error.value = result.message
                is TriggerSendEmailCodeRepository.Result.Failed -> _error.value = result.errorBody
                TriggerSendEmailCodeRepository.Result.NetworkError -> _error.value = networkError()
                else -> _error.value = getApplication<Application>().getString(R.string.welcome_sign_up_email_code_failed)
            }
            _isProgress.value = false
        }
    }

    /**
     * For a reCAPTCHA that ends without a token: both flags drop, so Continue can be pressed
     * again.
     */
    fun dismissRecaptchaByError() {
        _showRecaptchaRequest.value = false
        _isProgress.value = false
    }

    private fun networkError(): String = getApplication<Application>().getString(R.string.new_crypto_network_error)
}
