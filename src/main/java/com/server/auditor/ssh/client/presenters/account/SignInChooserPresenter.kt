/*
 * Presenter for a sign-in chooser screen that turns Google and Apple single sign-on results into
 * view commands. Google results arrive through the GoogleSignInHelper callbacks, and Apple tokens
 * arrive through signInWithApple. Both paths wrap the email and token in an authentication model
 * and pass it to signInWithFirebase. That method asks the detect-action use case whether the token
 * needs sign-in or sign-up, then routes the view to match. The three constructor values are passed
 * unchanged into the view calls that take them.
 */
package com.server.auditor.ssh.client.presenters.account

import android.content.Intent
import com.server.auditor.ssh.client.contracts.account.SingleSignOnView
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.DetectActionRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.auth.detect.DetectActionUseCase
import app.auth.detect.DetectActionUseCase.DetectActionResult
import app.di.ServiceLocator
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.inappmessage.GoogleSignInHelper

class SignInChooserPresenter(
    private val mode: Int,
    private val newUser: Boolean,
    private val syncEnabled: Boolean
) : MvpPresenter<SingleSignOnView>(), GoogleSignInHelper.Callback {

    private val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()

    /**
     * Built once per presenter from the service locator's sync API factory and IO dispatcher. Its
     * detect call suspends, so it is only reached from presenterScope coroutines.
     */
    private val signInUseCase: DetectActionUseCase =
        DetectActionUseCase(DetectActionRepository(ServiceLocator.instance.getSyncApiFactory(),
            ServiceLocator.instance.getIoDispatcher()))

    // Asks the backend which action the SSO token leads to and routes the view accordingly.
    private suspend fun signInWithFirebase(authentication: FirebaseSingleSignOnAuthentication) {
        // Progress is hidden before the detect call and shown again after whichever branch ran. If
        // detect throws, the showProgress step at the end is not reached.
        viewState.hideProgress()

        // Each result case maps to exactly one view call, so a new DetectActionResult subtype
        // needs a branch added here.
        when (val result = signInUseCase.detect(authentication.firebaseToken)) {
            is DetectActionResult.RequiredSignIn -> {
                // Both sign-in and sign-up outcomes hand the view the same authentication object
                // together with mode, syncEnabled and newUser, so the next screen can reuse the
                // token without asking for it again.
                viewState.onSsoAuthenticated(mode, authentication, syncEnabled, newUser)
            }
            is DetectActionResult.RequiredSignUp -> {
                viewState.onSsoAuthenticationFailed(mode, authentication, syncEnabled, newUser)
            }
            is DetectActionResult.Failed -> {
                viewState.showErrorMessage(result.errorMessage)
            }
            is DetectActionResult.Throttled -> {
                // Throttled carries the seconds left before another attempt, and that number is
                // what the view receives.
                viewState.showErrorCode(result.secondsRemaining)
            }
            DetectActionResult.Empty -> viewState.showSettings()
        }

        viewState.showProgress()
    }

    fun showSignInOptions() {
        presenterScope.launch {
            analytics.trackSignInOptionsShown()
            viewState.updateSyncState(mode, newUser, syncEnabled)
        }
    }

    fun showSignInWarning() {
        presenterScope.launch {
            viewState.showKeyboard()
        }
    }

    fun handleSignInIntent(intent: Intent?) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.startIntent(intent)
        }
    }

    override fun onNetworkError() {
        presenterScope.launch {
            viewState.showProgress()
            viewState.finishAuthorization()
        }
    }

    override fun showSignInInProgress(message: String) {
        presenterScope.launch {
            viewState.showProgress()
            viewState.showToken(message)
        }
    }

    fun showSignInConfirmation() {
        presenterScope.launch {
            viewState.updateEnableState(mode, newUser, syncEnabled)
        }
    }

    override fun onUserCancelled() {
        presenterScope.launch {
            viewState.showProgress()
        }
    }

    /**
     * Called by GoogleSignInHelper once it has a token. Note the argument order: the model takes
     * the email first, then the token.
     */
    override fun onTokenReady(token: String, email: String) {
        presenterScope.launch {
            viewState.showDialog()
            viewState.hideContent()

            signInWithFirebase(GoogleSingleSignOnAuthentication(email, token))
        }
    }

    override fun onError(error: String) {
        presenterScope.launch {
            viewState.showProgress()
            viewState.showErrorMessage(error)
        }
    }

    /**
     * Moxy runs this once, on the first view attach and not on later reattaches. Unlike the other
     * entry points, these view calls run directly rather than inside a coroutine.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoginScreen()
        viewState.showStatusCode(mode)
        analytics.trackScreenView()
    }

    fun showErrorMessage(error: String) {
        presenterScope.launch {
            viewState.showErrorMessage(error)
        }
    }

    /**
     * Follows the same path as the Google token callback, except that no dialog is shown before
     * detection starts.
     */
    fun signInWithApple(token: String, email: String) {
        presenterScope.launch {
            viewState.hideContent()

            val authentication = AppleSingleSignOnAuthentication(email, token)
            signInWithFirebase(authentication)
        }
    }

    fun hideProgress() {
        presenterScope.launch {
            viewState.showSignUpScreen()
        }
    }

    fun showLoginSettings() {
        presenterScope.launch {
            viewState.showContent()
        }
    }

    fun showMainScreen() {
        presenterScope.launch {
            viewState.updateCheckState(mode, newUser, syncEnabled)
        }
    }

}
