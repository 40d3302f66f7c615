package com.server.auditor.ssh.client.contracts

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * A view state written by hand: each command is relayed to the attached views and kept for views
 * that attach later as its strategy says. What a screen shows is replayed, the last of each tag
 * ([shown]); navigation, dialogs and messages run once ([once]). Both answer null, for contracts
 * whose commands return the view's Job.
 */
abstract class CommandViewState<V : MvpView> : MvpViewState<V>() {

    private fun command(tag: String, strategy: Class<out StateStrategy>, action: (V) -> Unit): Nothing? {
        val command = object : ViewCommand<V>(tag, strategy) {
            override fun apply(view: V) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return null
        }
        views.forEach(action)
        viewCommands.afterApply(command)
        return null
    }

    protected fun shown(tag: String, action: (V) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, action)

    protected fun once(tag: String, action: (V) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, action)
}
