/*
 * Routes each AccountFormView call through CommandViewState under a tag equal to its own method
 * name. A replayed command is therefore replaced only by a later call to the same method. The
 * expression-bodied overrides return whatever shown or once answers.
 */
package com.server.auditor.ssh.client.contracts.account

import com.server.auditor.ssh.client.contracts.CommandViewState

/**
 * Relays AccountFormView's commands to the sign-up password screen and keeps them for a screen
 * that attaches later: what the form shows (fields, hints, buttons, the strength and breach rows)
 * is replayed, the last of each kind; dialogs, navigation, messages and token requests run once.
 * The contract's default commands reach the screen through the ones below.
 */
class SignUpEnterPasswordViewState : CommandViewState<AccountFormView>(), AccountFormView {

    override fun showNameError(errorMessage: String) = once("showNameError") { it.showNameError(errorMessage) }

    /**
     * The email is captured and replayed. After a call with a first address and then a second,
     * only the second is restored to a newly attached screen.
     */
    override fun showEmailSentMessage(email: String) = shown("showEmailSentMessage") { it.showEmailSentMessage(email) }

    override fun showSuccessMessage() = once("showSuccessMessage") { it.showSuccessMessage() }

    override fun showErrorMessage(errorMessage: String) = once("showErrorMessage") { it.showErrorMessage(errorMessage) }

    /**
     * showErrorCode is replayed, while showErrorMessage and showNameError run once. A screen
     * attached later gets the last error code back but none of those messages.
     */
    override fun showErrorCode(resId: Int) = shown("showErrorCode") { it.showErrorCode(resId) }

    override fun showInfoResource(resId: Int) = once("showInfoResource") { it.showInfoResource(resId) }

    override fun showConfirmDialog() = once("showConfirmDialog") { it.showConfirmDialog() }

    override fun showTitle(title: String) = shown("showTitle") { it.showTitle(title) }

    /**
     * setIconResource runs once and passes iconSign as given, null included. The icon is not
     * restored to a screen attached after delivery.
     */
    override fun setIconResource(iconSign: Int?) = once("setIconResource") { it.setIconResource(iconSign) }

    override fun setButtonVisible(visible: Boolean) = shown("setButtonVisible") { it.setButtonVisible(visible) }

    override fun setPasswordVisible(visible: Boolean) = shown("setPasswordVisible") { it.setPasswordVisible(visible) }

    override fun clearInputFields() = once("clearInputFields") { it.clearInputFields() }

    override fun hideErrors() = once("hideErrors") { it.hideErrors() }

    override fun navigateToNextStep() = once("navigateToNextStep") { it.navigateToNextStep() }

    override fun hideLoading() = once("hideLoading") { it.hideLoading() }

    override fun closeScreen() = once("closeScreen") { it.closeScreen() }

    override fun showLicenseInfo() = once("showLicenseInfo") { it.showLicenseInfo() }

    override fun showTwoFactorPrompt() = once("showTwoFactorPrompt") { it.showTwoFactorPrompt() }

    override fun navigateBackToSettings() = once("navigateBackToSettings") { it.navigateBackToSettings() }

    override fun setCheckboxChecked(checked: Boolean) = shown("setCheckboxChecked") { it.setCheckboxChecked(checked) }

    /**
     * The length and both flags travel together in one command. It runs once, so a screen attached
     * after delivery gets the hint only if it is sent again.
     */
    override fun showRequirementsHint(length: Int, containsUpperAndLowerCases: Boolean, containsDigitAndSymbol: Boolean) =
        once("showRequirementsHint") { it.showRequirementsHint(length, containsUpperAndLowerCases, containsDigitAndSymbol) }

    override fun showRecoveryOptions() = once("showRecoveryOptions") { it.showRecoveryOptions() }

    override fun showAccountDeleted() = shown("showAccountDeleted") { it.showAccountDeleted() }

    /**
     * The error text may be null and is replayed as given. A later call replaces the stored one,
     * so passing null after a message leaves the null call as the one restored.
     */
    override fun showPasswordError(errorMessage: String?) = shown("showPasswordError") { it.showPasswordError(errorMessage) }

    override fun showRetryDialog() = once("showRetryDialog") { it.showRetryDialog() }

    override fun showEmptyState() = once("showEmptyState") { it.showEmptyState() }

    /**
     * The last enabled value is replayed. false and then true restores the Continue button
     * enabled.
     */
    override fun setContinueButtonEnabled(enabled: Boolean) = shown("setContinueButtonEnabled") { it.setContinueButtonEnabled(enabled) }

    /**
     * The same rule applies to the breach progress row: only the last visible flag is kept for a
     * later screen.
     */
    override fun setBreachProgressVisible(visible: Boolean) = shown("setBreachProgressVisible") { it.setBreachProgressVisible(visible) }

    /**
     * The token request runs once. If no screen is attached, it waits, is delivered to the next
     * screen that attaches, and is then removed.
     */
    override fun requestReCaptchaToken() = once("requestReCaptchaToken") { it.requestReCaptchaToken() }
}
