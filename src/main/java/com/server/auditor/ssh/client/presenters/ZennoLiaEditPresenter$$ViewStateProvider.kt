/*
 * Backs the chain host editor's view with a Moxy view state. Each call becomes a tagged command
 * that runs on the attached views and is queued for views that attach later. Commands under the
 * single strategy keep only their latest copy per tag. The picker opening and the editor's result
 * are one-time commands.
 */
package com.server.auditor.ssh.client.presenters

import android.text.SpannableStringBuilder
import com.server.auditor.ssh.client.contracts.HostDetailsView
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `ZennoLiaEditPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = HostDetailsViewState()
}

/** Replays the chain editor's calls to its view, and to a view that attaches later (the result once). */
class HostDetailsViewState : MvpViewState<HostDetailsView>(), HostDetailsView {

    /**
     * With no view attached, the queued command is replayed on the next attach; otherwise it runs
     * on each view before the strategy prunes the queue.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (HostDetailsView) -> Unit) {
        val command = object : ViewCommand<HostDetailsView>(tag, strategy) {
            override fun apply(view: HostDetailsView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    // By tag: the commands are all of one class, which AddToEndSingleStrategy would keep only the last of.
    private val single = AddToEndSingleTagStrategy::class.java
    private val once = OneExecutionStateStrategy::class.java

    override fun showDescription(stringBuilder: SpannableStringBuilder) = command("showDescription", single) { it.showDescription(stringBuilder) }
    override fun showOsIcon(osType: HostIconUtil.OsModelType) = command("showOsIcon", single) { it.showOsIcon(osType) }
    override fun showVaultKeys(id: LongArray, type: VaultKeyId) = command("showVaultKeys", once) { it.showVaultKeys(id, type) }
    /**
     * It shares the "showHosts" tag with showHosts, so an empty chain and a host list replace each
     * other. A view that attaches later sees only whichever came last.
     */
    override fun showEmptyVault() = command("showHosts", single) { it.showEmptyVault() }
    override fun hideLoading() = command("hideLoading", single) { it.hideLoading() }
    override fun showHosts(listConnection: ArrayList<Host>?) = command("showHosts", single) { it.showHosts(listConnection) }
    /**
     * Being one-time, the result is handed over once and is not delivered again to a recreated
     * view.
     */
    override fun showHostDetails(host: ChainingHost?) = command("showHostDetails", once) { it.showHostDetails(host) }
    override fun showProgress() = command("showProgress", single) { it.showProgress() }
    override fun showMessage(message: String) = command("showMessage", single) { it.showMessage(message) }
}
