package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Relays the two-factor set-up presenter's commands to the attached screen and keeps them for a
 * screen that attaches later: the loader (and its end), the empty state and the message are
 * replayed, the last of each tag; navigation and the code request run once.
 */
class ConfigureTwoFactorAuthViewState : MvpViewState<VaultSyncView>(), VaultSyncView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (VaultSyncView) -> Unit) {
        val command = object : ViewCommand<VaultSyncView>(tag, strategy) {
            override fun apply(view: VaultSyncView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    // By tag: the commands are all of one class, which AddToEndSingleStrategy would keep only the last of.
    private val single = AddToEndSingleTagStrategy::class.java
    private val once = OneExecutionStateStrategy::class.java

    override fun initView() = command("initView", single) { it.initView() }
    override fun navigateUp() = command("navigateUp", once) { it.navigateUp() }
    override fun showMessage(message: String) = command("showMessage", single) { it.showMessage(message) }
    override fun hideProgress() = command("progress", single) { it.hideProgress() }
    override fun showEmptyState() = command("showEmptyState", single) { it.showEmptyState() }
    override fun showLoader() = command("progress", single) { it.showLoader() }
    override fun showCodeRequest() = command("showCodeRequest", once) { it.showCodeRequest() }
}
