package com.server.auditor.ssh.client.presenters

import android.text.SpannableStringBuilder
import app.di.ServiceContainer
import app.host.presenter.HostChainPresenter
import app.sync.HostPreloader
import com.server.auditor.ssh.client.contracts.HostDetailsView
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpPresenter

/**
 * The chain host editor's presenter: the hosts a connection to [finishName] (a "host" or a
 * "group") goes through, in order. A host picked in the picker is appended, a removed one leaves
 * the chain, clear empties it; closing hands the chain to the view as the editor's result.
 */
class ZennoLiaEditPresenter(
    private val finishName: String?,
    currentChainingHost: ChainingHost?,
    private val chainingType: String?,
    private val finishId: Long,
    private val filterVaultKeyId: VaultKeyId,
) : MvpPresenter<HostDetailsView>(), HostChainPresenter.HostChainView {

    private var chainingHost: ChainingHost = currentChainingHost?.let { ChainingHost(it) } ?: ChainingHost()

    private val hostChainPresenter by lazy {
        HostChainPresenter(ServiceContainer.getInstance().hostDBAdapter, HostPreloader(), this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val type = chainingType ?: "host"
        hostChainPresenter.showCurrentChainTitle(finishName ?: "", type)
        viewState.showMessage(finishName ?: "")
        hostChainPresenter.showChainOsModel(finishId, type)
        viewState.hideLoading()
        viewState.showHosts(ArrayList(chainingHost.hostList))
    }

    /** Opens the host picker, without the hosts already in the chain and the edited host. */
    fun onAddHostClicked() {
        val ids = chainingHost.hostList.map { it.id } + finishId
        viewState.showVaultKeys(ids.toLongArray(), filterVaultKeyId)
    }

    fun onClearClicked() {
        chainingHost.hostList = ArrayList()
        viewState.showEmptyVault()
    }

    /** The chain as the list shows it after a host was removed. */
    fun updateChainingHost(chainingHost: ChainingHost) {
        this.chainingHost.hostList = ArrayList(chainingHost.hostList)
    }

    /** The id of the host picked in the host picker. */
    fun onMessageReceived(message: Long) {
        hostChainPresenter.selectHostById(message)
    }

    fun onCloseRequested() {
        viewState.showHostDetails(ChainingHost(chainingHost))
    }

    override fun onOsModelTypeResolved(osModelType: HostIconUtil.OsModelType) {
        viewState.showOsIcon(osModelType)
    }

    override fun onHostResolved(host: Host?) {
        if (host == null) return
        chainingHost.hostList = ArrayList(chainingHost.hostList + host)
        viewState.showHosts(ArrayList(chainingHost.hostList))
    }

    override fun onTitleReady(spannableStringBuilder: SpannableStringBuilder) {
        viewState.showDescription(spannableStringBuilder)
    }
}
