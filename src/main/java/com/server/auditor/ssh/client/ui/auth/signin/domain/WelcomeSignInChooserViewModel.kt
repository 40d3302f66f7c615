/*
 * Turns the chooser's button presses into one-shot events and routes Google and Apple tokens
 * through SignInChooserPresenter, with an anonymous SingleSignOnView as its view. The screen runs
 * each provider itself and hands the outcome back: a Google token through onGoogleAuthSuccess, an
 * Apple result through handleAppleSSOResult; both set progress and call the presenter. The
 * presenter answers on the view: onSsoAuthenticated sends the authentication to the sign-in flow,
 * and onSsoAuthenticationFailed sends it to the sign-up flow. Every error path goes through fail,
 * which ends progress and shows a toast.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.account.SingleSignOnView
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.presenters.account.SignInChooserPresenter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The sign-in chooser: each option goes on as its own event; a Google or Apple account's Firebase
 * token asks the account service what it leads to (through the first commit's SignInChooserPresenter,
 * whose view this model is), sign-in for an account it knows, sign-up for one it does not; a
 * refusal, a throttle or a failed provider is told in a toast.
 */
class WelcomeSignInChooserViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The options the screen reacts to, one object per button; it arrives through events.
     */
    sealed interface ContinueWith {
        object Email : ContinueWith
        object Google : ContinueWith
        object Apple : ContinueWith
        object EnterpriseSSO : ContinueWith
    }

    /** The chooser's presenter; its mode and flags only come back in its routing calls, which read the authentication alone. */
    private val presenter = SignInChooserPresenter(0, false, false)

    /**
     * Its callbacks use _isProgress and the channels declared further down, which are set only
     * after every initialiser above them has run. So the callbacks can work only once construction
     * has finished.
     */
    private val view = object : SingleSignOnView {
        override fun onSsoAuthenticated(type: Int, ssoUserData: FirebaseSingleSignOnAuthentication, isNewUser: Boolean, userHasInactiveSubscription: Boolean) {
            _isProgress.value = false
            // Channel send suspends until a collector takes the value, so it runs in a coroutine
            // and the callback returns at once.
            viewModelScope.launch { signInChannel.send(ssoUserData) }
        }
        override fun onSsoAuthenticationFailed(type: Int, ssoUserData: FirebaseSingleSignOnAuthentication, isNewUser: Boolean, userHasInactiveSubscription: Boolean) {
            _isProgress.value = false
            viewModelScope.launch { signUpChannel.send(ssoUserData) }
        }
        override fun showErrorMessage(message: String) = fail(message)
        /** The throttle's remaining seconds. */
        override fun showErrorCode(userTokenExists: Int) =
            fail(getApplication<Application>().getString(R.string.new_crypto_migration_security_token_throttled_later))
        /** The service answered nothing to go on with. */
        override fun showSettings() {
            // Ends progress without a toast or navigation.
            _isProgress.value = false
        }
        // The remaining view calls do nothing; this model acts only on the routing and error calls
        // above.
        override fun showKeyboard() {}
        override fun showToken(singleSignOnToken: String) {}
        override fun navigateBack() {}
        override fun showLoginScreen() {}
        override fun showDialog() {}
        override fun showSignUpScreen() {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showStatusCode(statusCode: Int) {}
        override fun finishAuthorization() {}
        override fun hideContent() {}
        override fun showContent() {}
        override fun startIntent(intent: Intent?) {}
        override fun updateEnableState(sshMode: Int, active: Boolean, enable: Boolean) {}
        override fun updateCheckState(sshMode: Int, active: Boolean, check: Boolean) {}
        override fun updateSyncState(sshMode: Int, active: Boolean, sync: Boolean) {}
    }

    init {
        // Attached in init and detached in onCleared, so the presenter can reach the view for the
        // model's whole life.
        presenter.attachView(view)
    }

    override fun onCleared() {
        presenter.detachView(view)
        presenter.onDestroy()
    }

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    /**
     * Unbuffered: each event goes to one collector, and the coroutine sending it waits until the
     * screen collects or viewModelScope is cancelled.
     */
    private val eventsChannel = Channel<ContinueWith>()
    val events: Flow<ContinueWith> = eventsChannel.receiveAsFlow()

    private val signUpChannel = Channel<FirebaseSingleSignOnAuthentication>()
    val firebaseSignUpContinuation: Flow<FirebaseSingleSignOnAuthentication> = signUpChannel.receiveAsFlow()

    private val signInChannel = Channel<FirebaseSingleSignOnAuthentication>()
    val firebaseSignInContinuation: Flow<FirebaseSingleSignOnAuthentication> = signInChannel.receiveAsFlow()

    fun onContinueWithEmailClick() = send(ContinueWith.Email)

    fun onContinueWithGoogleClick() {
        // Progress starts before the provider runs. It ends in fail, in onFirebaseAuthCanceled, or
        // in one of the view's callbacks.
        _isProgress.value = true
        send(ContinueWith.Google)
    }

    fun onContinueWithAppleClick() {
        _isProgress.value = true
        send(ContinueWith.Apple)
    }

    /**
     * Unlike the Google and Apple clicks, email and enterprise SSO leave progress unchanged.
     */
    fun onContinueWithEnterpriseSSOClick() = send(ContinueWith.EnterpriseSSO)

    private fun send(event: ContinueWith) {
        viewModelScope.launch { eventsChannel.send(event) }
    }

    fun onGoogleAuthSuccess(email: String, token: String) {
        _isProgress.value = true
        // The presenter takes the token first, then the email.
        presenter.onTokenReady(token, email)
    }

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
        // Example: RESULT_FIRST_USER with both extras set calls the presenter; RESULT_OK shows the
        // wrong-request toast; RESULT_CANCELED shows the canceled toast. Any code not listed only
        // ends progress, with no toast.
        when (result.resultCode) {
            Activity.RESULT_FIRST_USER -> {
                val token = result.data?.getStringExtra("apple_sso_firebase_token_key")
                val email = result.data?.getStringExtra("apple_sso_email_key")
                // A missing or blank token or email stops here with an error toast, so the
                // presenter never gets half a pair.
                if (token.isNullOrBlank() || email.isNullOrBlank()) {
                    fail(context.getString(R.string.apple_sso_cannot_get_user_info_error_message))
                } else {
                    _isProgress.value = true
                    presenter.signInWithApple(token, email)
                }
            }
            Activity.RESULT_CANCELED -> fail(context.getString(R.string.apple_sso_was_canceled_error_message))
            Activity.RESULT_OK -> fail(context.getString(R.string.apple_sso_wrong_request_id))
            -3, -2 -> fail(context.getString(R.string.apple_sso_cannot_get_user_info_error_message))
            else -> _isProgress.value = false
        }
    }

    /**
     * Clears progress before the toast, so every error path stops the spinner; the toast uses the
     * application context.
     */
    private fun fail(message: String) {
        _isProgress.value = false
        Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show()
    }
}
