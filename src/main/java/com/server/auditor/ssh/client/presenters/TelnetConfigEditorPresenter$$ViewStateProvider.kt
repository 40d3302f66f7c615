/*
 * Backs the Telnet config editor's view with a Moxy view state that records each call as a command
 * and forwards it to every attached view. Commands made by state() are kept under their own tag
 * and replayed to any view that attaches later. Commands made by once() run a single time: on the
 * views attached at the call, or else on the next view to attach.
 */
package com.server.auditor.ssh.client.presenters

import app.calteto.CalteToData
import com.server.auditor.ssh.client.contracts.IdentityEditorView2
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `TelnetConfigEditorPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new, empty view state, so no command is shared between two view states.
     */
    override fun getViewState(): MvpViewState<out MvpView> = TelnetConfigEditorViewState()
}

/** Replays the Telnet config editor's calls to its view; the pickers it opens once. */
class TelnetConfigEditorViewState : MvpViewState<IdentityEditorView2>(), IdentityEditorView2 {

    /**
     * beforeApply first queues the command by its strategy. With no view attached, the command
     * stays queued and is applied when a view attaches. Otherwise the call runs on each view, and
     * afterApply lets the strategy prune the queue.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (IdentityEditorView2) -> Unit) {
        val command = object : ViewCommand<IdentityEditorView2>(tag, strategy) {
            override fun apply(view: IdentityEditorView2) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    // By tag: the commands are all of one class, which AddToEndSingleStrategy would keep only the last of.
    private fun state(tag: String, call: (IdentityEditorView2) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, call)

    /**
     * OneExecutionStateStrategy drops the command once it has been applied, so a one-time action
     * such as opening a picker is not repeated when the view is recreated.
     */
    private fun once(tag: String, call: (IdentityEditorView2) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, call)

    override fun showProgress() = once("showProgress") { it.showProgress() }
    override fun hideProgress() = once("hideProgress") { it.hideProgress() }
    /**
     * Only the latest showCredentials call is kept: after two calls, a view that attaches later
     * receives only the second pair of arguments.
     */
    override fun showCredentials(username: String, password: String?) = state("showCredentials") { it.showCredentials(username, password) }
    override fun showEmpty() = once("showEmpty") { it.showEmpty() }
    override fun clearFields() = once("clearFields") { it.clearFields() }
    override fun showKeyError() = once("showKeyError") { it.showKeyError() }
    override fun showPasswordInfo(helpMessage: String, password: String?) = state("showPasswordInfo") { it.showPasswordInfo(helpMessage, password) }
    override fun setIdentityEnabled(enabled: Boolean) = state("setIdentityEnabled") { it.setIdentityEnabled(enabled) }
    override fun setIdentityName(name: String?) = state("setIdentityName") { it.setIdentityName(name) }
    override fun setNameError(error: String?) = state("setNameError") { it.setNameError(error) }
    override fun setLabelText(label: String) = state("setLabelText") { it.setLabelText(label) }
    override fun setLabelVisible(visible: Boolean) = state("setLabelVisible") { it.setLabelVisible(visible) }
    override fun setEditorMode(mode: IdentityEditorLayout.IdentityEditorMode) = state("setEditorMode") { it.setEditorMode(mode) }
    override fun setLayoutState(item: IdentityEditorLayout.FieldType, visible: Boolean) = state("setLayoutState") { it.setLayoutState(item, visible) }
    override fun setUsername(username: String) = state("setUsername") { it.setUsername(username) }
    override fun setUsernameError(error: String?) = state("setUsernameError") { it.setUsernameError(error) }
    override fun setSaveVisible(visible: Boolean) = state("setSaveVisible") { it.setSaveVisible(visible) }
    /**
     * Unlike the other setters, this command is one-time, so a view that attaches after it ran
     * does not receive the credential type again.
     */
    override fun setCredentialType(authType: CalteToData, visible: Boolean) = once("setCredentialType") { it.setCredentialType(authType, visible) }
    override fun setKeyEnabled(enabled: Boolean) = state("setKeyEnabled") { it.setKeyEnabled(enabled) }
    override fun setPasswordEnabled(enabled: Boolean) = state("setPasswordEnabled") { it.setPasswordEnabled(enabled) }
    override fun setKeyAuthEnabled(enabled: Boolean) = state("setKeyAuthEnabled") { it.setKeyAuthEnabled(enabled) }
    override fun setSpinnerVisible(visible: Boolean) = state("setSpinnerVisible") { it.setSpinnerVisible(visible) }
    override fun setPassword(password: String?) = state("setPassword") { it.setPassword(password) }
    override fun setPassphrase(passphrase: String?) = state("setPassphrase") { it.setPassphrase(passphrase) }
    override fun setPassphraseRequired(required: Boolean) = state("setPassphraseRequired") { it.setPassphraseRequired(required) }
    override fun setPasswordRequired(required: Boolean) = state("setPasswordRequired") { it.setPasswordRequired(required) }
    override fun setPassphraseError(error: String) = state("setPassphraseError") { it.setPassphraseError(error) }
    override fun setHostname(hostname: String) = state("setHostname") { it.setHostname(hostname) }
    override fun setHostnameError(error: String?) = state("setHostnameError") { it.setHostnameError(error) }
}
