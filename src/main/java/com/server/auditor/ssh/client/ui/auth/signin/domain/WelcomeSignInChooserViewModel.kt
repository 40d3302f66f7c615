package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.detect.DetectActionUseCase
import app.auth.detect.DetectActionUseCase.DetectActionResult
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.DetectActionRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The sign-in chooser: each option goes on as its own event; a Google or Apple account's Firebase
 * token asks the account service what it leads to, sign-in for an account it knows, sign-up for
 * one it does not; a refusal, a throttle or a failed provider is told in a toast.
 */
class WelcomeSignInChooserViewModel(application: Application) : AndroidViewModel(application) {

    sealed interface ContinueWith {
        object Email : ContinueWith
        object Google : ContinueWith
        object Apple : ContinueWith
        object EnterpriseSSO : ContinueWith
    }

    private val detectActionUseCase = DetectActionUseCase(
        DetectActionRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
    )

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    private val eventsChannel = Channel<ContinueWith>()
    val events: Flow<ContinueWith> = eventsChannel.receiveAsFlow()

    private val signUpChannel = Channel<FirebaseSingleSignOnAuthentication>()
    val firebaseSignUpContinuation: Flow<FirebaseSingleSignOnAuthentication> = signUpChannel.receiveAsFlow()

    private val signInChannel = Channel<FirebaseSingleSignOnAuthentication>()
    val firebaseSignInContinuation: Flow<FirebaseSingleSignOnAuthentication> = signInChannel.receiveAsFlow()

    fun onContinueWithEmailClick() = send(ContinueWith.Email)

    fun onContinueWithGoogleClick() {
        _isProgress.value = true
        send(ContinueWith.Google)
    }

    fun onContinueWithAppleClick() {
        _isProgress.value = true
        send(ContinueWith.Apple)
    }

    fun onContinueWithEnterpriseSSOClick() = send(ContinueWith.EnterpriseSSO)

    private fun send(event: ContinueWith) {
        viewModelScope.launch { eventsChannel.send(event) }
    }

    fun onGoogleAuthSuccess(email: String, token: String) =
        detect(GoogleSingleSignOnAuthentication(email, token))

    fun onGoogleAuthFailed(error: String) = fail(error)

    fun onFirebaseNetworkErrorOccurred() =
        fail(getApplication<Application>().getString(R.string.new_crypto_network_error))

    fun onFirebaseAuthCanceled() {
        _isProgress.value = false
    }

    fun onFirebaseAuthWarning(message: String) = fail(message)

    /** The Apple page's result: only RESULT_FIRST_USER carries the Firebase token and the email. */
    fun handleAppleSSOResult(result: ActivityResult) {
        val context = getApplication<Application>()
        when (result.resultCode) {
            Activity.RESULT_FIRST_USER -> {
                val token = result.data?.getStringExtra("apple_sso_firebase_token_key")
                val email = result.data?.getStringExtra("apple_sso_email_key")
                if (token.isNullOrBlank() || email.isNullOrBlank()) {
                    fail(context.getString(R.string.apple_sso_cannot_get_user_info_error_message))
                } else {
                    detect(AppleSingleSignOnAuthentication(email, token))
                }
            }
            Activity.RESULT_CANCELED -> fail(context.getString(R.string.apple_sso_was_canceled_error_message))
            Activity.RESULT_OK -> fail(context.getString(R.string.apple_sso_wrong_request_id))
            -3, -2 -> fail(context.getString(R.string.apple_sso_cannot_get_user_info_error_message))
            else -> _isProgress.value = false
        }
    }

    private fun detect(authentication: FirebaseSingleSignOnAuthentication) {
        _isProgress.value = true
        viewModelScope.launch {
            val result = detectActionUseCase.detect(authentication.firebaseToken)
            _isProgress.value = false
            when (result) {
                is DetectActionResult.RequiredSignIn -> signInChannel.send(authentication)
                DetectActionResult.RequiredSignUp -> signUpChannel.send(authentication)
                is DetectActionResult.Failed -> fail(result.errorMessage)
                is DetectActionResult.Throttled -> fail(
                    getApplication<Application>().getString(R.string.new_crypto_migration_security_token_throttled_later)
                )
                DetectActionResult.Empty -> Unit
            }
        }
    }

    private fun fail(message: String) {
        _isProgress.value = false
        Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show()
    }
}
