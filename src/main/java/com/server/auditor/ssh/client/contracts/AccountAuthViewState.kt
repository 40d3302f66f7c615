/*
 * Wraps each AccountAuthView call in a lambda and hands it to CommandViewState's shown or once
 * under a string key. The key is the method's own name, except for the progress dialog pair. No
 * method here touches a screen directly, so the choice between shown and once, together with the
 * key, decides how a call reaches screens that attach later. Adding a method to AccountAuthView
 * needs a matching override here with both of these chosen.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication

/**
 * Relays AccountAuthView's commands (the master password's password step) to the attached screen
 * and keeps them for a screen that attaches later: the email, the field's message and the
 * buttons are replayed, the last of each; navigation, dialogs, snackbars and keyboard moves run
 * once.
 */
class AccountAuthViewState : CommandViewState<AccountAuthView>(), AccountAuthView {

    override fun showInfo(message: String) { once("showInfo") { it.showInfo(message) } }

    /**
     * The lambda captures the model and the key at the time of the call, so a screen receives
     * those values even if it gets the command later.
     */
    override fun showAuthentication(authentication: AuthenticationModel, key: String) {
        once("showAuthentication") { it.showAuthentication(authentication, key) }
    }

    override fun showEmailAuthentication(emailAuthentication: EmailAuthentication, key: String) {
        once("showEmailAuthentication") { it.showEmailAuthentication(emailAuthentication, key) }
    }

    override fun setLoginButtonEnabled(enabled: Boolean) { shown("setLoginButtonEnabled") { it.setLoginButtonEnabled(enabled) } }

    override fun showTitle(title: String) { once("showTitle") { it.showTitle(title) } }

    override fun showHint(hint: String) { shown("showHint") { it.showHint(hint) } }

    override fun showMessage(message: String) { once("showMessage") { it.showMessage(message) } }

    override fun showUpdateSuccess() { once("showUpdateSuccess") { it.showUpdateSuccess() } }

    override fun showErrorDialog(message: HelpMessage?) { shown("showErrorDialog") { it.showErrorDialog(message) } }

    override fun setLoading(isLoading: Boolean) { shown("setLoading") { it.setLoading(isLoading) } }

    override fun showPasswordError(message: String?) { shown("showPasswordError") { it.showPasswordError(message) } }

    override fun showEmailError(message: String) { once("showEmailError") { it.showEmailError(message) } }

    override fun closeScreen() { once("closeScreen") { it.closeScreen() } }

    override fun onLoginSuccess() { once("onLoginSuccess") { it.onLoginSuccess() } }

    override fun finishWithSuccess() { once("finishWithSuccess") { it.finishWithSuccess() } }

    override fun navigateUp() { once("navigateUp") { it.navigateUp() } }

    override fun showKeyboard() { once("showKeyboard") { it.showKeyboard() } }

    override fun showKeyboardHint() { once("showKeyboardHint") { it.showKeyboardHint() } }

    /**
     * showProgressDialog and hideProgressDialog share the key progress, so they count as one
     * command: a later hide stands in place of an earlier show instead of both being kept.
     */
    override fun showProgressDialog() { shown("progress") { it.showProgressDialog() } }

    override fun showPinDialog() { once("showPinDialog") { it.showPinDialog() } }

    override fun hideProgressDialog() { shown("progress") { it.hideProgressDialog() } }

    override fun hideProgress() { once("hideProgress") { it.hideProgress() } }

    override fun showErrorCode(code: Int?) { once("showErrorCode") { it.showErrorCode(code) } }
}
