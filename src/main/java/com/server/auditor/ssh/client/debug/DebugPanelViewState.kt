/*
 * Every override forwards its call to the attached view through one of two CommandViewState
 * wrappers, with the method's own name as the command's key. Replayed commands go through shown,
 * and one-time commands go through once.
 */
package com.server.auditor.ssh.client.debug

import com.server.auditor.ssh.client.contracts.CommandViewState

/**
 * Relays DebugSnackbarView's commands to the debug panel: the switches' states, the appearance
 * and the listeners' set-up are replayed, the last of each kind; snackbars and dialogs run once.
 */
class DebugPanelViewState : CommandViewState<DebugSnackbarView>(), DebugSnackbarView {

    /**
     * Because each key is its method's name, a later setSaveButtonEnabled call replaces the
     * earlier one kept for replay, while commands under other keys stay.
     */
    override fun setSaveButtonEnabled(enabled: Boolean) { shown("setSaveButtonEnabled") { it.setSaveButtonEnabled(enabled) } }

    override fun setCancelable(cancelable: Boolean) { shown("setCancelable") { it.setCancelable(cancelable) } }

    override fun clearInputs() { once("clearInputs") { it.clearInputs() } }

    /**
     * The empty state runs once, so a view attached later does not show it again.
     */
    override fun showEmptyState() { once("showEmptyState") { it.showEmptyState() } }

    override fun hideEmptyState() { once("hideEmptyState") { it.hideEmptyState() } }

    override fun setSwitchChecked(isChecked: Boolean) { shown("setSwitchChecked") { it.setSwitchChecked(isChecked) } }

    override fun showMessageRes(messageRes: Int) { shown("showMessageRes") { it.showMessageRes(messageRes) } }

    override fun setRetryVisible(visible: Boolean) { shown("setRetryVisible") { it.setRetryVisible(visible) } }

    override fun showInfoSnackbar(message: String) { once("showInfoSnackbar") { it.showInfoSnackbar(message) } }

    /**
     * hideLoading and setLoadingIndicator use different keys, so the last call of each is kept for
     * replay independently of the other.
     */
    override fun hideLoading() { shown("hideLoading") { it.hideLoading() } }

    override fun setLoadingIndicator(active: Boolean) { shown("setLoadingIndicator") { it.setLoadingIndicator(active) } }

    override fun showRetryButton() { once("showRetryButton") { it.showRetryButton() } }

    override fun dismissDialog() { once("dismissDialog") { it.dismissDialog() } }

    override fun showDebugId() { once("showDebugId") { it.showDebugId() } }

    override fun setDebugEnabled(enabled: Boolean) { shown("setDebugEnabled") { it.setDebugEnabled(enabled) } }

    override fun setProgressVisible(visible: Boolean) { shown("setProgressVisible") { it.setProgressVisible(visible) } }

    override fun setErrorVisible(visible: Boolean) { shown("setErrorVisible") { it.setErrorVisible(visible) } }

    override fun setActionEnabled(enabled: Boolean) { shown("setActionEnabled") { it.setActionEnabled(enabled) } }
}
