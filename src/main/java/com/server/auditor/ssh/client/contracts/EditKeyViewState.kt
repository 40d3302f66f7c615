/*
 * Forwards every EditKeyView call straight to the views attached at that moment and never touches
 * viewCommands, so no method has a tag or strategy. A view that attaches later starts with none of
 * these calls. A call made while no view is attached reaches nothing and is not kept.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.widget.ProgressButton
import moxy.viewstate.MvpViewState

/** Hands each of GenerateWebAuthnKeyPresenter's calls to the attached views; nothing is replayed. */
class EditKeyViewState : MvpViewState<EditKeyView>(), EditKeyView {
    /**
     * Each override is a single forEach over views and returns Unit. With two views attached,
     * showKeyInfo runs twice, once on each view, with the same two strings. With none attached it
     * does nothing.
     */
    override fun showKeyInfo(privateKeyData: String, address: String) = views.forEach { it.showKeyInfo(privateKeyData, address) }
    override fun showTitle(title: String) = views.forEach { it.showTitle(title) }
    override fun setEnabled(enabled: Boolean) = views.forEach { it.setEnabled(enabled) }
    override fun setButtonState(buttonState: ProgressButton.ButtonState) = views.forEach { it.setButtonState(buttonState) }
    override fun showKeyData(privateKeyData: EditKeyData, address: String) = views.forEach { it.showKeyData(privateKeyData, address) }
    override fun setSaveEnabled(enabled: Boolean) = views.forEach { it.setSaveEnabled(enabled) }
    override fun setProgressVisible(isVisible: Boolean) = views.forEach { it.setProgressVisible(isVisible) }
    override fun clearInput() = views.forEach { it.clearInput() }
    override fun showError() = views.forEach { it.showError() }
    override fun setPasswordVisible(isVisible: Boolean) = views.forEach { it.setPasswordVisible(isVisible) }
    override fun showHelp(keyMessage: HelpMessage) = views.forEach { it.showHelp(keyMessage) }
    override fun hideProgress() = views.forEach { it.hideProgress() }
    override fun setNameEnabled(nameEnabled: Boolean) = views.forEach { it.setNameEnabled(nameEnabled) }
    override fun setVisible(isVisible: Boolean) = views.forEach { it.setVisible(isVisible) }
    override fun showMessage(value: String) = views.forEach { it.showMessage(value) }
    /**
     * finishScreen is delivered the same way. If no view is attached when it is called, the
     * request to finish is not held for the next view that attaches.
     */
    override fun finishScreen() = views.forEach { it.finishScreen() }
    override fun setGenerateEnabled(generateEnabled: Boolean) = views.forEach { it.setGenerateEnabled(generateEnabled) }
}
