/*
 * Passes each SingleSignOnView call to CommandViewState's shown or once, and each override returns
 * Unit. Shown calls are replayed on attach, the last call per tag. Once calls are delivered a
 * single time. Two tags are shared: "progress" by showProgress and hideProgress, and "content" by
 * hideContent and showContent. Each of those pairs keeps only its latest call.
 */
package com.server.auditor.ssh.client.contracts.account

import android.content.Intent
import com.server.auditor.ssh.client.contracts.CommandViewState
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication

/**
 * The sign-in chooser's view state (SignInChooserPresenter): what the chooser shows is replayed to
 * a new view; navigation, pages and messages run once.
 */
class SingleSignOnViewState : CommandViewState<SingleSignOnView>(), SingleSignOnView {

    override fun showErrorMessage(message: String) { once("showErrorMessage") { it.showErrorMessage(message) } }

    override fun showErrorCode(userTokenExists: Int) { once("showErrorCode") { it.showErrorCode(userTokenExists) } }

    override fun showKeyboard() { once("showKeyboard") { it.showKeyboard() } }

    override fun showToken(singleSignOnToken: String) { once("showToken") { it.showToken(singleSignOnToken) } }

    override fun navigateBack() { once("navigateBack") { it.navigateBack() } }

    override fun showLoginScreen() { shown("showLoginScreen") { it.showLoginScreen() } }

    override fun showDialog() { once("showDialog") { it.showDialog() } }

    override fun showSignUpScreen() { once("showSignUpScreen") { it.showSignUpScreen() } }

    /**
     * showProgress and then hideProgress leaves only hideProgress stored. A view attached
     * afterwards therefore starts with the progress hidden.
     */
    override fun showProgress() { shown("progress") { it.showProgress() } }

    override fun hideProgress() { shown("progress") { it.hideProgress() } }

    override fun showStatusCode(statusCode: Int) { shown("showStatusCode") { it.showStatusCode(statusCode) } }

    /**
     * The type, the user data and both flags are captured at call time. A held command delivers
     * them unchanged when a view attaches.
     */
    override fun onSsoAuthenticated(type: Int, ssoUserData: FirebaseSingleSignOnAuthentication, isNewUser: Boolean, userHasInactiveSubscription: Boolean) {
        once("onSsoAuthenticated") { it.onSsoAuthenticated(type, ssoUserData, isNewUser, userHasInactiveSubscription) }
    }

    override fun onSsoAuthenticationFailed(type: Int, ssoUserData: FirebaseSingleSignOnAuthentication, isNewUser: Boolean, userHasInactiveSubscription: Boolean) {
        once("onSsoAuthenticationFailed") { it.onSsoAuthenticationFailed(type, ssoUserData, isNewUser, userHasInactiveSubscription) }
    }

    override fun finishAuthorization() { once("finishAuthorization") { it.finishAuthorization() } }

    /**
     * hideContent and showContent replace each other under "content". After hideContent and then
     * showContent, a new view replays only showContent.
     */
    override fun hideContent() { shown("content") { it.hideContent() } }

    override fun showContent() { shown("content") { it.showContent() } }

    override fun startIntent(intent: Intent?) { once("startIntent") { it.startIntent(intent) } }

    override fun showSettings() { once("showSettings") { it.showSettings() } }

    /**
     * Each update method has its own tag, and the tag ignores the arguments. updateEnableState
     * with sshMode 1 and then with sshMode 2 restores only the call with 2.
     */
    override fun updateEnableState(sshMode: Int, active: Boolean, enable: Boolean) { shown("updateEnableState") { it.updateEnableState(sshMode, active, enable) } }

    override fun updateCheckState(sshMode: Int, active: Boolean, check: Boolean) { shown("updateCheckState") { it.updateCheckState(sshMode, active, check) } }

    override fun updateSyncState(sshMode: Int, active: Boolean, sync: Boolean) { shown("updateSyncState") { it.updateSyncState(sshMode, active, sync) } }
}
