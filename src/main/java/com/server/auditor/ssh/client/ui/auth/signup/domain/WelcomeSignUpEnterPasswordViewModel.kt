/*
 * Keeps two forms of the typed password. handedOn holds the bytes exactly as the screen hands
 * them, and _password holds their decoded form for the field. Each update zeroes the previous
 * arrays, cancels any running strength analysis and starts a new one. The breach check, the
 * analysis and Continue each work on copies of handedOn, so zeroing it later does not change bytes
 * another coroutine or screen holds. onCleared zeroes both current arrays.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.PasswordBreachChecker
import app.account.PasswordStrengthChecker
import app.crypto2.HexUtils
import app.di.ServiceLocator
import app.sync.PasswordBreachChecker as PasswordBreachRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.interactors.PasswordStrengthInteractor
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import com.server.auditor.ssh.client.ui.auth.base.data.PasswordStrengthState
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The welcome sign-up's password step: each typed password (hex-encoded UTF-8, as the screen
 * hands it) is scored by zxcvbn against the account's email; Continue is allowed, as the sign-up's
 * other password step allows it, once every strength check passes and the score is 3 or more (a
 * leaked password sets it back), and hands a copy of the password to the init-vault step in that
 * form (as the sign-in hands it). [password] holds the typed text's UTF-8, which the field shows.
 * The breach check sends only the hash prefix.
 */
class WelcomeSignUpEnterPasswordViewModel(
    private val authenticationModel: AuthenticationModel,
    application: Application
) : AndroidViewModel(application) {

    /**
     * The receiver owns this copied array and can zero it when done.
     */
    class NavigateToInitVault(val password: ByteArray)

    private val strengthChecker = PasswordStrengthChecker()
    private val strengthInteractor = PasswordStrengthInteractor()
    private val breachChecker = PasswordBreachChecker(
        PasswordBreachRepository(PasswordBreachApiClientFactory(), ServiceLocator.ioDispatcher),
        AnalyticsTracker.getInstance()
    )

    private val _password = MutableStateFlow(ByteArray(0))
    val password = _password.asStateFlow()
    /**
     * Holds the caller's array itself, not a copy, so the next update or onCleared zeroes the
     * caller's bytes too.
     */
    private var handedOn = ByteArray(0)

    private val _passwordStrengthState = MutableStateFlow(PasswordStrengthState())
    val passwordStrengthState = _passwordStrengthState.asStateFlow()

    private val openHIBPDocumentationChannel = Channel<Unit>(Channel.BUFFERED)
    val openHIBPDocumentation = openHIBPDocumentationChannel.receiveAsFlow()

    private val navigateToInitVaultChannel = Channel<NavigateToInitVault>(Channel.BUFFERED)
    val navigateToInitVault = navigateToInitVaultChannel.receiveAsFlow()

    private var analysisJob: Job? = null

    fun updatePassword(newPassword: ByteArray) {
        // Both old arrays are zeroed in place before the references move on, so anything still
        // holding those same arrays sees zeros from then on.
        _password.value.fill(0)
        handedOn.fill(0)
        handedOn = newPassword
        _password.value = HexUtils.hexStringToBytes(String(newPassword))
        // Cancelling the previous analysis keeps its score from overwriting the state built below,
        // as long as the cancellation lands before that analysis's update runs.
        analysisJob?.cancel()
        val isValid = strengthInteractor.validate(newPassword).isValid
        // Every edit turns Continue off first. It comes back only when the new analysis scores 3
        // or more; a score of 2, for example, leaves it off.
        _passwordStrengthState.value = PasswordStrengthState(
            isAllowContinuing = false,
            showCheckPassword = isValid,
            showCheckingHint = isValid
        )
        // A password that fails the basic rules gets no strength analysis and no check button.
        if (!isValid) return
        analysisJob = viewModelScope.launch {
            // The analyzer gets its own copy, so a later update that zeroes handedOn cannot change
            // its input mid-analysis.
            val result = strengthChecker.analyze(newPassword.copyOf(), listOf(authenticationModel.email))
            _passwordStrengthState.update {
                it.copy(
                    strengthScore = result.score,
                    isAllowContinuing = result.score >= 3,
                    error = result.warnings.firstOrNull().orEmpty(),
                    suggestion = result.suggestions.getOrNull(0).orEmpty(),
                    suggestion2 = result.suggestions.getOrNull(1).orEmpty()
                )
            }
        }
    }

    /** An error the sign-up met after this step (the init-vault step sent it back) shows here. */
    fun updateReceivedApiError(apiError: String) {
        _passwordStrengthState.update { it.copy(error = apiError) }
    }

    fun onCheckPasswordClicked() {
        // The reference is kept so that, after the network call, the code can tell whether the
        // password changed in the meantime.
        val source = handedOn
        val checked = source.copyOf()
        _passwordStrengthState.update { it.copy(isCheckingPassword = true, showCheckPassword = false) }
        viewModelScope.launch {
            val result = breachChecker.checkPasswordBreach(checked)
            checked.fill(0)
            // This is an identity check. Any updatePassword in between replaces handedOn, so the
            // stale result is dropped, while the copy has still been zeroed above.
            if (source !== handedOn) return@launch
            val message = when (result) {
                PasswordBreachChecker.BreachResult.Leaked ->
                    getApplication<Application>().getString(R.string.password_was_breached_message)
                PasswordBreachChecker.BreachResult.NotLeaked ->
                    getApplication<Application>().getString(R.string.password_is_not_pwned_message)
                else -> null
            }
            // Leaked forces Continue off; other results keep the current flag. A result with no
            // message keeps the previous error and shows the check button again so the check can
            // be retried.
            _passwordStrengthState.update {
                it.copy(
                    isCheckingPassword = false,
                    showCheckPassword = message == null,
                    isAllowContinuing = result != PasswordBreachChecker.BreachResult.Leaked && it.isAllowContinuing,
                    error = message ?: it.error
                )
            }
        }
    }

    fun onHowDoWeKnowClicked() {
        // trySend on a buffered channel does not suspend, so the click handler stays synchronous.
        openHIBPDocumentationChannel.trySend(Unit)
    }

    fun onContinueClicked() {
        if (!_passwordStrengthState.value.isAllowContinuing) return
        // Sends a fresh copy so the next screen's array survives when this view model later zeroes
        // handedOn.
        navigateToInitVaultChannel.trySend(NavigateToInitVault(handedOn.copyOf()))
    }

    override fun onCleared() {
        _password.value.fill(0)
        handedOn.fill(0)
    }

    class Factory(private val authenticationModel: AuthenticationModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return WelcomeSignUpEnterPasswordViewModel(
                authenticationModel,
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            ) as T
        }
    }
}
