package com.server.auditor.ssh.client.contracts.account

import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import kotlinx.coroutines.Job
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Relays AuthenticationView's commands to the attached views and keeps them for views that attach
 * later: what the screen shows (fields, buttons, messages) is replayed, the last of each kind;
 * navigation, dialogs, snackbars and keyboard moves run once.
 */
class SignInEnterPasswordViewState : MvpViewState<AuthenticationView>(), AuthenticationView {

    private fun command(
        tag: String,
        strategy: Class<out StateStrategy>,
        action: (AuthenticationView) -> Unit,
    ): Job? {
        val command = object : ViewCommand<AuthenticationView>(tag, strategy) {
            override fun apply(view: AuthenticationView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return null
        }
        views.forEach(action)
        viewCommands.afterApply(command)
        return null
    }

    private fun shown(tag: String, action: (AuthenticationView) -> Unit) =
        command(tag, AddToEndSingleStrategy::class.java, action)

    private fun once(tag: String, action: (AuthenticationView) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, action)

    override fun setProgressVisible(visible: Boolean) = shown("setProgressVisible") { it.setProgressVisible(visible) }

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

    override fun showLoading() = shown("showLoading") { it.showLoading() }

    override fun hideLoading() = once("hideLoading") { it.hideLoading() }

    override fun showPasswordRequired() = shown("progress") { it.showPasswordRequired() }

    override fun showKeyRequired() = shown("progress") { it.showKeyRequired() }

    override fun showCodeSent() = once("showCodeSent") { it.showCodeSent() }

    override fun navigateBack() = once("navigateBack") { it.navigateBack() }

    override fun showSuccessMessage() = once("showSuccessMessage") { it.showSuccessMessage() }

    override fun showCancelled() = once("showCancelled") { it.showCancelled() }

    override fun showErrorMessage(message: String) = shown("showErrorMessage") { it.showErrorMessage(message) }

    override fun showAuthenticationDetails(authentication: AuthenticationModel, link: String) =
        once("showAuthenticationDetails") { it.showAuthenticationDetails(authentication, link) }

    override fun setEmail(email: String) = once("setEmail") { it.setEmail(email) }

    override fun close() = once("close") { it.close() }

    override fun showConfirmation() = once("showConfirmation") { it.showConfirmation() }

    override fun showEmailAuthentication(emailAuthentication: EmailAuthentication, emailText: String) =
        once("showEmailAuthentication") { it.showEmailAuthentication(emailAuthentication, emailText) }

    override fun showHelpLink(helpMessage: HelpMessage?) = shown("showHelpLink") { it.showHelpLink(helpMessage) }
}
