/*
 * Turns each AuthenticationView call into a command through CommandViewState. A shown call
 * replaces the earlier command with its tag and is replayed when a screen attaches. A once call is
 * delivered to the attached screen, or held until one attaches, and is then dropped. Every tag
 * here is the method's own name, so no method's command replaces another's.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/**
 * Relays the email step's commands to the attached screen and keeps them for a screen that
 * attaches later: the email, its message and the Continue button are replayed, the last of each;
 * navigation, dialogs, snackbars and keyboard moves run once.
 */
class MasterPasswordEnterEmailViewState : CommandViewState<AuthenticationView>(), AuthenticationView {

    /**
     * Replayed by tag. After showMessage with a first text and then a second, only the second
     * command is stored, so a screen attached afterwards gets just the latest text.
     */
    override fun showMessage(email: String) = shown("showMessage") { it.showMessage(email) }

    override fun showAuthentication(authenticationModel: AuthenticationModel) =
        once("showAuthentication") { it.showAuthentication(authenticationModel) }

    override fun showProviderDialog(providerDialog: HelpMessage?) = shown("showProviderDialog") { it.showProviderDialog(providerDialog) }

    /**
     * This override is written as a block, so it returns Unit and discards the null that once
     * answers. The expression-bodied overrides hand that null back to their caller.
     */
    override fun showEmailError(url: String) {
        once("showEmailError") { it.showEmailError(url) }
    }

    override fun setPasswordVisible(isVisible: Boolean) = shown("setPasswordVisible") { it.setPasswordVisible(isVisible) }

    override fun onAuthSuccess() = once("onAuthSuccess") { it.onAuthSuccess() }

    override fun resetState() = once("resetState") { it.resetState() }

    override fun finishScreen() = once("finishScreen") { it.finishScreen() }

    override fun navigateBack() = once("navigateBack") { it.navigateBack() }

    /**
     * showLoading and hideLoading both run once under two different tags, so neither replaces the
     * other. If both are issued while no screen is attached, the next screen runs them in the
     * order they were called. A screen attached after both were delivered gets neither.
     */
    override fun hideLoading() = once("hideLoading") { it.hideLoading() }

    override fun showLoading() {
        once("showLoading") { it.showLoading() }
    }

    override fun showSoftKeyboard() = once("showSoftKeyboard") { it.showSoftKeyboard() }

    override fun showSuccess() = shown("showSuccess") { it.showSuccess() }

    /**
     * The cooldown is captured when the command is built. A held command delivers the value given
     * at call time, so 30 stays 30 however late the screen attaches.
     */
    override fun showErrorResource(cooldownTimeSeconds: Int) = once("showErrorResource") { it.showErrorResource(cooldownTimeSeconds) }

    override fun showRetry() = once("showRetry") { it.showRetry() }

    override fun showUsername(errorMessage: String) = once("showUsername") { it.showUsername(errorMessage) }

    override fun hideKeyboard() = once("hideKeyboard") { it.hideKeyboard() }

    override fun showHelpDialog(dialog: HelpMessage?) = once("showHelpDialog") { it.showHelpDialog(dialog) }

    override fun showProgressBar() = once("showProgressBar") { it.showProgressBar() }

    override fun showEmailKeyboard() = once("showEmailKeyboard") { it.showEmailKeyboard() }

    override fun showNetworkError() {
        once("showNetworkError") { it.showNetworkError() }
    }
}
