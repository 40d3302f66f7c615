/*
 * Every FirebaseSignInView call goes through CommandViewState as a command tagged with its own
 * method name, so no two methods replace each other's stored command. Only showMessageResId,
 * showProgress and setSignInButtonEnabled use shown and are replayed. All the other calls use
 * once: each is delivered to the attached view, or held until one attaches, and then dropped.
 * Every override has a block body and returns Unit.
 */
package com.server.auditor.ssh.client.contracts.account

import android.content.Intent
import com.server.auditor.ssh.client.contracts.CommandViewState
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication

/**
 * The sign-up chooser's view state: its header, the set-up of its options and which back control
 * shows are replayed to a new view; navigation, pages and messages run once.
 */
class FirebaseSignInViewState : CommandViewState<FirebaseSignInView>(), FirebaseSignInView {

    override fun handleActivityIntent(intent: Intent) { once("handleActivityIntent") { it.handleActivityIntent(intent) } }

    /**
     * The request code, the authentication object and both flags are captured in the command. A
     * held showSsoAuthenticated delivers exactly these values when a view finally attaches.
     */
    override fun showSsoAuthenticated(requestCode: Int, mAuthentication: FirebaseSingleSignOnAuthentication, isFirstTimeAuth: Boolean, hasTokenInAuth: Boolean) {
        once("showSsoAuthenticated") { it.showSsoAuthenticated(requestCode, mAuthentication, isFirstTimeAuth, hasTokenInAuth) }
    }

    override fun showLoginResult(requestCode: Int, isFirstTimeAuth: Boolean, hasTokenInAuth: Boolean) {
        once("showLoginResult") { it.showLoginResult(requestCode, isFirstTimeAuth, hasTokenInAuth) }
    }

    /**
     * hideProgress is a once command under its own tag, and showProgress is a replayed one under
     * another tag. After showProgress and then hideProgress, the stored showProgress command
     * remains for views attached later.
     */
    override fun hideProgress() { once("hideProgress") { it.hideProgress() } }

    override fun showSsoRegistered(requestCode: Int, mAuthentication: FirebaseSingleSignOnAuthentication, isFirstTimeAuth: Boolean, hasTokenInAuth: Boolean) {
        once("showSsoRegistered") { it.showSsoRegistered(requestCode, mAuthentication, isFirstTimeAuth, hasTokenInAuth) }
    }

    override fun showErrorDialog() { once("showErrorDialog") { it.showErrorDialog() } }

    override fun openWebAuthorization() { once("openWebAuthorization") { it.openWebAuthorization() } }

    override fun showEmailError(emailError: String) { once("showEmailError") { it.showEmailError(emailError) } }

    /**
     * Replayed by tag, so only the last resource id passed is restored to a newly attached view.
     */
    override fun showMessageResId(messageResId: Int) { shown("showMessageResId") { it.showMessageResId(messageResId) } }

    override fun showProgress() { shown("showProgress") { it.showProgress() } }

    override fun closeScreen() { once("closeScreen") { it.closeScreen() } }

    override fun finishSignIn() { once("finishSignIn") { it.finishSignIn() } }

    override fun showNetworkError() { once("showNetworkError") { it.showNetworkError() } }

    override fun hideKeyboard() { once("hideKeyboard") { it.hideKeyboard() } }

    override fun showSignInForm() { once("showSignInForm") { it.showSignInForm() } }

    override fun showRetryButton() { once("showRetryButton") { it.showRetryButton() } }

    override fun showTokenMessage(message: String) { once("showTokenMessage") { it.showTokenMessage(message) } }

    override fun showErrorCode(errorCode: Int) { once("showErrorCode") { it.showErrorCode(errorCode) } }

    override fun requestPermissions() { once("requestPermissions") { it.requestPermissions() } }

    override fun showSuccessMessage() { once("showSuccessMessage") { it.showSuccessMessage() } }

    override fun resetFields() { once("resetFields") { it.resetFields() } }

    override fun showSyncStatus(code: Int, isFirstTimeAuth: Boolean, hasTokenInAuth: Boolean) {
        once("showSyncStatus") { it.showSyncStatus(code, isFirstTimeAuth, hasTokenInAuth) }
    }

    /**
     * The enabled flag is replayed with the last value winning. false and then true restores a new
     * view with the button enabled.
     */
    override fun setSignInButtonEnabled(enabled: Boolean) { shown("setSignInButtonEnabled") { it.setSignInButtonEnabled(enabled) } }

    override fun showBiometricPrompt() { once("showBiometricPrompt") { it.showBiometricPrompt() } }
}
