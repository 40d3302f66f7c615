/*
 * Gives Moxy the credentials mode presenter's view state and defines it. Each view method becomes
 * a ViewCommand tagged with the method's name. The command is recorded, run on every attached
 * view, and kept for views that attach later. Every command except showFinish uses the
 * single-per-tag strategy, so only the latest call of each method is replayed. showFinish uses the
 * one-execution strategy.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.SetupTeamVaultCredentialsModeView
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `SetupTeamVaultCredentialsModePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SetupTeamVaultCredentialsModeViewState()
}

/** Replays the credentials mode screen's state to a view that attaches later (going on, once). */
class SetupTeamVaultCredentialsModeViewState : MvpViewState<SetupTeamVaultCredentialsModeView>(), SetupTeamVaultCredentialsModeView {

    /**
     * The command is recorded before the no-view check, so a call made while no view is attached
     * is still replayed on attach. afterApply lets the strategy drop a one-execution command once
     * it has run.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (SetupTeamVaultCredentialsModeView) -> Unit) {
        val command = object : ViewCommand<SetupTeamVaultCredentialsModeView>(tag, strategy) {
            override fun apply(view: SetupTeamVaultCredentialsModeView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // The lambda is called on each view directly, which has the same effect as the command's
        // apply.
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    private val single = AddToEndSingleTagStrategy::class.java
    private val once = OneExecutionStateStrategy::class.java

    override fun showModeDetails(titleResId: Int, enabled: Boolean, selectedMode: String?) =
        command("showModeDetails", single) { it.showModeDetails(titleResId, enabled, selectedMode) }
    override fun showCredentialsMode(credentialsModeCallback: SetupTeamVaultCredentialsModePresenter.CredentialsModeCallback?) =
        command("showCredentialsMode", single) { it.showCredentialsMode(credentialsModeCallback) }
    override fun showModes(pairs: List<*>?, multiModes: Boolean, selectedModeUuid: String?) =
        command("showModes", single) { it.showModes(pairs, multiModes, selectedModeUuid) }
    /**
     * Runs once, so a view that reattaches, for example after rotation, does not go on a second
     * time.
     */
    override fun showFinish() = command("showFinish", once) { it.showFinish() }
    override fun showItemCount(itemCount: Int) = command("showItemCount", single) { it.showItemCount(itemCount) }
    override fun showStart() = command("showStart", single) { it.showStart() }
    override fun setEditable(editable: Boolean) = command("setEditable", single) { it.setEditable(editable) }
    override fun showModeSelection(modeSelectionCallback: SetupTeamVaultCredentialsModePresenter.ModeSelectionCallback?) =
        command("showModeSelection", single) { it.showModeSelection(modeSelectionCallback) }
    override fun showModeIndex(modeIndex: Int) = command("showModeIndex", single) { it.showModeIndex(modeIndex) }
    override fun setNextEnabled(nextEnabled: Boolean) = command("setNextEnabled", single) { it.setNextEnabled(nextEnabled) }
    override fun setProgressVisible(visible: Boolean) = command("setProgressVisible", single) { it.setProgressVisible(visible) }
}
