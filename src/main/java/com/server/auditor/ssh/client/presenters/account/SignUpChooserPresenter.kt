package com.server.auditor.ssh.client.presenters.account

import android.content.Intent
import app.auth.detect.DetectActionUseCase
import app.auth.detect.DetectActionUseCase.DetectActionResult
import app.di.ServiceLocator
import app.inappmessage.GoogleSignInHelper
import com.server.auditor.ssh.client.contracts.account.FirebaseSignInView
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.DetectActionRepository
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * Presenter of the sign-up chooser: each option goes on to its step with the chooser's arguments;
 * a Google or Apple account's Firebase token asks the cloud whether it signs in or signs up.
 */
class SignUpChooserPresenter(
    private val featureType: Int,
    private val needSyncKeysAndPasswords: Boolean,
    private val needCreateTrialAccount: Boolean
) : MvpPresenter<FirebaseSignInView>(), GoogleSignInHelper.Callback {

    private val detectActionUseCase = DetectActionUseCase(
        DetectActionRepository(ServiceLocator.instance.getSyncApiFactory(), ServiceLocator.instance.getIoDispatcher())
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showMessageResId(featureType)
        viewState.showProgress()
        // Opened for a feature, the chooser goes back to it; else it is the onboarding's, which
        // can be skipped.
        viewState.setSignInButtonEnabled(featureType !in FEATURE_TYPES)
    }

    fun onBackButtonClick() {
        presenterScope.launch { viewState.requestPermissions() }
    }

    fun onBackPressedAction() {
        presenterScope.launch { viewState.closeScreen() }
    }

    fun onSkipClick() {
        presenterScope.launch { viewState.requestPermissions() }
    }

    // The screen wires each button to these by position: the sign-in button to onGoogleSignInClick,
    // the Google, Apple and email buttons to onAppleSignInClick, onEmailSignUpClick and onSsoClick.

    fun onGoogleSignInClick() {
        presenterScope.launch {
            viewState.showLoginResult(featureType, needCreateTrialAccount, needSyncKeysAndPasswords)
        }
    }

    fun onAppleSignInClick() {
        presenterScope.launch { viewState.showBiometricPrompt() }
    }

    fun onEmailSignUpClick() {
        presenterScope.launch { viewState.showErrorDialog() }
    }

    fun onSsoClick() {
        presenterScope.launch {
            viewState.showSyncStatus(featureType, needCreateTrialAccount, needSyncKeysAndPasswords)
        }
    }

    fun onTermsClick() {
        presenterScope.launch { viewState.hideProgress() }
    }

    fun onPrivacyClick() {
        presenterScope.launch { viewState.showSuccessMessage() }
    }

    /** The Google sign-in page's result goes to the helper; no result is an unexpected error. */
    fun handleGoogleSignInResult(data: Intent?) {
        presenterScope.launch {
            if (data != null) viewState.handleActivityIntent(data) else viewState.showSignInForm()
        }
    }

    fun signInWithApple(firebaseToken: String, email: String) {
        presenterScope.launch {
            detectAction(AppleSingleSignOnAuthentication(email, firebaseToken))
        }
    }

    fun showAppleError(message: String) {
        presenterScope.launch { viewState.showTokenMessage(message) }
    }

    override fun onTokenReady(str: String, str2: String) {
        presenterScope.launch { detectAction(GoogleSingleSignOnAuthentication(str2, str)) }
    }

    override fun onUserCancelled() {
        presenterScope.launch { viewState.resetFields() }
    }

    override fun onError(str: String) {
        presenterScope.launch { viewState.showTokenMessage(str) }
    }

    override fun onNetworkError() {
        presenterScope.launch { viewState.hideKeyboard() }
    }

    override fun showSignInInProgress(str: String) {
        presenterScope.launch { viewState.showEmailError(str) }
    }

    /** "sign-in" goes on to the password step, "sign-up" to the sign-up's, with that account. */
    private suspend fun detectAction(authentication: FirebaseSingleSignOnAuthentication) {
        viewState.finishSignIn()
        val result = detectActionUseCase.detect(authentication.firebaseToken)
        viewState.showNetworkError()
        when (result) {
            is DetectActionResult.RequiredSignIn -> viewState.showSsoAuthenticated(
                featureType, authentication, needCreateTrialAccount, needSyncKeysAndPasswords
            )
            DetectActionResult.RequiredSignUp -> viewState.showSsoRegistered(
                featureType, authentication, needCreateTrialAccount, needSyncKeysAndPasswords
            )
            is DetectActionResult.Failed -> viewState.showTokenMessage(result.errorMessage)
            is DetectActionResult.Throttled -> viewState.showErrorCode(result.secondsRemaining)
            DetectActionResult.Empty -> viewState.showSignInForm()
        }
    }

    private companion object {
        // The features that open the chooser: team vault, AI, session logs on the desktop.
        val FEATURE_TYPES = setOf(126, 127, 128)
    }
}
