/*
 * Supplies the Moxy view state for the charset presenter. Each ImportView call is wrapped in a
 * ViewCommand, recorded in viewCommands by its strategy and applied at once to every attached
 * view. With no view attached it is only recorded, so it reaches the next view that attaches.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.ImportView
import listeners.OnCharsetChooseListener
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `CharsetManagerScreenPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CharsetManagerViewState()
}

/** Replays the charset picker's calls to its view, and to a view that attaches later (the pick once). */
class CharsetManagerViewState : MvpViewState<ImportView>(), ImportView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (ImportView) -> Unit) {
        val command = object : ViewCommand<ImportView>(tag, strategy) {
            override fun apply(view: ImportView) = call(view)
        }
        // beforeApply updates the stored queue by strategy. afterApply runs after delivery and
        // lets OneExecutionStateStrategy drop showMessage once a view got it. It is skipped when
        // no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    /**
     * One command is kept per tag, so a re-attached view gets only the latest title, subtitle and
     * list.
     */
    override fun initView() = command("initView", AddToEndSingleTagStrategy::class.java) { it.initView() }

    override fun showItems(list: List<String>, listener: OnCharsetChooseListener, title: String?) =
        command("showItems", AddToEndSingleTagStrategy::class.java) { it.showItems(list, listener, title) }

    override fun showTitle(title: String) = command("showTitle", AddToEndSingleTagStrategy::class.java) { it.showTitle(title) }

    override fun showSubtitle(title: String) = command("showSubtitle", AddToEndSingleTagStrategy::class.java) { it.showSubtitle(title) }

    override fun showMessage(message: String) = command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage(message) }
}
