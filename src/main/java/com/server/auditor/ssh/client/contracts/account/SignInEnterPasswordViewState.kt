/*
 * Each AuthenticationView call becomes a command through CommandViewState. A shown call replaces
 * the earlier command with the same tag and is replayed on attach. A once call reaches the
 * attached view, or waits for the next one, and is then dropped. Tags are the method names, except
 * that showPasswordRequired and showKeyRequired share the "progress" tag.
 */
package com.server.auditor.ssh.client.contracts.account

import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.contracts.CommandViewState

/**
 * Relays AuthenticationView's commands to the attached views and keeps them for views that attach
 * later: what the screen shows (fields, buttons, messages) is replayed, the last of each kind;
 * navigation, dialogs, snackbars and keyboard moves run once.
 */
class SignInEnterPasswordViewState : CommandViewState<AuthenticationView>(), AuthenticationView {

    override fun setProgressVisible(visible: Boolean) = shown("setProgressVisible") { it.setProgressVisible(visible) }

    /**
     * hideProgress runs once under its own tag. It does not replace the replayed
     * setProgressVisible command, which stays for later views with its last value.
     */
    override fun hideProgress() = once("hideProgress") { it.hideProgress() }

    override fun showSuccess() = once("showSuccess") { it.showSuccess() }

    override fun setSwitchChecked(checked: Boolean) = shown("setSwitchChecked") { it.setSwitchChecked(checked) }

    override fun showAuthentication(
        actionId: Int,
        model: AuthenticationModel,
        isHelpAuthorize: Boolean,
        isDrawableAuthorize: Boolean,
    ) = once("showAuthentication") { it.showAuthentication(actionId, model, isHelpAuthorize, isDrawableAuthorize) }

    override fun setButtonsEnabled(enabled: Boolean) = shown("setButtonsEnabled") { it.setButtonsEnabled(enabled) }

    override fun showHelpDialog(helpMessage: HelpMessage?) = shown("showHelpDialog") { it.showHelpDialog(helpMessage) }

    /**
     * showLoading is replayed, but hideLoading runs once under another tag. After hideLoading, the
     * stored showLoading command is still replayed to a view attached later.
     */
    override fun showLoading() = shown("showLoading") { it.showLoading() }

    override fun hideLoading() = once("hideLoading") { it.hideLoading() }

    /**
     * showPasswordRequired and showKeyRequired share the "progress" tag, so each replaces the
     * other. After showPasswordRequired and then showKeyRequired, only showKeyRequired is
     * replayed.
     */
    override fun showPasswordRequired() = shown("progress") { it.showPasswordRequired() }

    override fun showKeyRequired() = shown("progress") { it.showKeyRequired() }

    override fun showCodeSent() = once("showCodeSent") { it.showCodeSent() }

    override fun navigateBack() = once("navigateBack") { it.navigateBack() }

    override fun showSuccessMessage() = once("showSuccessMessage") { it.showSuccessMessage() }

    override fun showCancelled() = once("showCancelled") { it.showCancelled() }

    /**
     * The message is replayed by tag. Each call replaces the stored one, so a view attaching later
     * gets only the latest message.
     */
    override fun showErrorMessage(message: String) = shown("showErrorMessage") { it.showErrorMessage(message) }

    override fun showAuthenticationDetails(authentication: AuthenticationModel, link: String) =
        once("showAuthenticationDetails") { it.showAuthenticationDetails(authentication, link) }

    /**
     * setEmail runs once. The email is delivered a single time and is not restored to a view
     * attached after that delivery.
     */
    override fun setEmail(email: String) = once("setEmail") { it.setEmail(email) }

    override fun close() = once("close") { it.close() }

    override fun showConfirmation() = once("showConfirmation") { it.showConfirmation() }

    override fun showEmailAuthentication(emailAuthentication: EmailAuthentication, emailText: String) =
        once("showEmailAuthentication") { it.showEmailAuthentication(emailAuthentication, emailText) }

    override fun showHelpLink(helpMessage: HelpMessage?) = shown("showHelpLink") { it.showHelpLink(helpMessage) }
}
