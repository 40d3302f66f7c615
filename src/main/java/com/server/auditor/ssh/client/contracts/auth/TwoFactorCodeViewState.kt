/*
 * Maps each TwoFactorCodeView command onto CommandViewState's shown or once; each override has a
 * block body and returns Unit. The interface's default methods call these commands, so a default
 * such as showLoading called on this state reaches showProgress here. The field's state, the
 * confirm button and the progress are replayed. The other commands run once.
 */
package com.server.auditor.ssh.client.contracts.auth

import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.contracts.CommandViewState

/**
 * Relays TwoFactorCodeView's commands to the attached views and keeps them for views that attach
 * later: the field's state is replayed, the last of each kind; navigation, messages and the
 * keyboard run once.
 */
class TwoFactorCodeViewState : CommandViewState<TwoFactorCodeView>(), TwoFactorCodeView {

    /**
     * The error text may be null and is replayed by tag. A later call, including one with null,
     * replaces the stored command.
     */
    override fun showTwoFaError(message: String?) {
        shown("showTwoFaError") { it.showTwoFaError(message) }
    }

    override fun showEmptyCodeError() {
        once("showEmptyCodeError") { it.showEmptyCodeError() }
    }

    override fun showCodeInput() {
        shown("showCodeInput") { it.showCodeInput() }
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        shown("setConfirmEnabled") { it.setConfirmEnabled(enabled) }
    }

    override fun navigateBack() {
        once("navigateBack") { it.navigateBack() }
    }

    /**
     * showProgress and hideProgress share the "progress" tag. After showProgress and then
     * hideProgress, a newly attached view gets only hideProgress.
     */
    override fun showProgress() {
        shown("progress") { it.showProgress() }
    }

    override fun hideProgress() {
        shown("progress") { it.hideProgress() }
    }

    override fun onNetworkAvailable() {
        once("onNetworkAvailable") { it.onNetworkAvailable() }
    }

    override fun showUnexpectedError() {
        once("showUnexpectedError") { it.showUnexpectedError() }
    }

    /**
     * The keyboard request runs once. It is not repeated on a view attached after it was
     * delivered.
     */
    override fun showKeyboardOnCodeInput() {
        once("showKeyboardOnCodeInput") { it.showKeyboardOnCodeInput() }
    }

    override fun showMessage(message: String) {
        once("showMessage") { it.showMessage(message) }
    }

    override fun navigateToEmailVerification(authenticationModel: AuthenticationModel, encodedPassword: String) {
        once("navigateToEmailVerification") { it.navigateToEmailVerification(authenticationModel, encodedPassword) }
    }

    /**
     * The error container is captured and delivered once. If no view is attached, it waits for the
     * next one and is then dropped.
     */
    override fun saveErrorContainer(errorModel: LoginErrorContainer) {
        once("saveErrorContainer") { it.saveErrorContainer(errorModel) }
    }

    override fun finishWithResult() {
        once("finishWithResult") { it.finishWithResult() }
    }

    override fun showOtpInvalidError() {
        once("showOtpInvalidError") { it.showOtpInvalidError() }
    }
}
