package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Relays the update info presenter's commands ([SessionView]) to the attached screen and keeps
 * them for a screen that attaches later: the loading state (shown or hidden) is replayed, the last
 * one; the result, the error, the cleared input and messages run once.
 */
class MasterPasswordBinding : MvpViewState<SessionView>(), SessionView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (SessionView) -> Unit) {
        val command = object : ViewCommand<SessionView>(tag, strategy) {
            override fun apply(view: SessionView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    private val single = AddToEndSingleTagStrategy::class.java
    private val once = OneExecutionStateStrategy::class.java

    override fun showLoading() = command("loading", single) { it.showLoading() }
    override fun hideLoading() = command("loading", single) { it.hideLoading() }
    override fun showError() = command("showError", once) { it.showError() }
    override fun onSuccess() = command("onSuccess", once) { it.onSuccess() }
    override fun clearInput() = command("clearInput", once) { it.clearInput() }
    override fun showMessage(message: String) = command("showMessage", once) { it.showMessage(message) }
}
