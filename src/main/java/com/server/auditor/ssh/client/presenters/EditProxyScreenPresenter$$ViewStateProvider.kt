/*
 * Supplies the Moxy view state for the proxy editor presenter: every HostIdentityView call becomes
 * a ViewCommand tagged with the method's name, recorded by its strategy and applied to each
 * attached view. The single strategy keeps the latest call of each method for views that attach
 * later. The once strategy drops a command after it reaches a view.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.HostIdentityView
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `EditProxyScreenPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = HostIdentityViewState()
}

/** Replays the proxy editor's calls to its view, and to a view that attaches later (the result once). */
class HostIdentityViewState : MvpViewState<HostIdentityView>(), HostIdentityView {

    /**
     * A command is recorded even with no view attached, and afterApply is skipped then, so a once
     * command waits for the next view instead of being lost.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (HostIdentityView) -> Unit) {
        val command = object : ViewCommand<HostIdentityView>(tag, strategy) {
            override fun apply(view: HostIdentityView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    // By tag: the commands are all of one class, which AddToEndSingleStrategy would keep only the last of.
    private val single = AddToEndSingleTagStrategy::class.java
    /**
     * Key chooser, proxy data and empty state use this, so a view attached after they were
     * delivered does not get them again.
     */
    private val once = OneExecutionStateStrategy::class.java

    override fun showProgress() = command("showProgress", single) { it.showProgress() }
    override fun showKeyChooser() = command("showKeyChooser", once) { it.showKeyChooser() }
    override fun showHelp(helpMessage: HelpMessage?) = command("showHelp", single) { it.showHelp(helpMessage) }
    /**
     * Both arguments are captured together, so a replay repeats the last pair.
     */
    override fun setIdentity(identity: Identity?, hostnameAndLabelEdittable: Boolean) =
        command("setIdentity", single) { it.setIdentity(identity, hostnameAndLabelEdittable) }
    override fun setProxyData(identity: ProxyDataMediator?) = command("setProxyData", once) { it.setProxyData(identity) }
    override fun setLoading(isLoading: Boolean) = command("setLoading", single) { it.setLoading(isLoading) }
    override fun showEmpty() = command("showEmpty", once) { it.showEmpty() }
    override fun showDialog() = command("showDialog", single) { it.showDialog() }
    override fun setProxyType(type: ProxyType) = command("setProxyType", single) { it.setProxyType(type) }
    override fun showProxyError(error: String) = command("showProxyError", single) { it.showProxyError(error) }
    override fun showInfo(helpMessage: HelpMessage?) = command("showInfo", single) { it.showInfo(helpMessage) }
    /**
     * A null port is kept like any other value and replaces an earlier setPort under the same tag.
     */
    override fun setPort(port: Int?) = command("setPort", single) { it.setPort(port) }
    override fun showWarning(helpMessage: HelpMessage?) = command("showWarning", single) { it.showWarning(helpMessage) }
    override fun showTip(helpMessage: HelpMessage?) = command("showTip", single) { it.showTip(helpMessage) }
    /**
     * With one tag per method, the last setVaultKey call replaces the earlier one even for another
     * key.
     */
    override fun setVaultKey(keyId: VaultKeyId, isSelected: Boolean) = command("setVaultKey", single) { it.setVaultKey(keyId, isSelected) }
    override fun setIndex(index: Int) = command("setIndex", single) { it.setIndex(index) }
}
