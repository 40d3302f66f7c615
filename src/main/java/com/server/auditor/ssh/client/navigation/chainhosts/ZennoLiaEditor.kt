/*
 * A fragment screen for editing a host chain. A Moxy presenter built from navigation arguments
 * drives it through HostDetailsView callbacks, and a shared screen view model carries events in
 * both directions. Close and message events from the view model are passed to the presenter.
 * Presenter callbacks either write to the inflated binding or send actions back to the view model,
 * each inside a launchWhenStarted block. The host list and button listeners are set up only when
 * hideLoading runs, so until then adapter is null and showHosts and showEmptyVault change nothing.
 */
package com.server.auditor.ssh.client.navigation.chainhosts

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ChainingHostsEditBinding
import com.server.auditor.ssh.client.contracts.HostDetailsView
import com.server.auditor.ssh.client.hostinfo.HostIconBackgroundProvider
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ZennoLiaEditorScreenViewModel
import com.server.auditor.ssh.client.presenters.ZennoLiaEditPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import zennolia.ZennoLiaAdapter as ChainHostsAdapter

class ZennoLiaEditor : MvpAppCompatFragment(), HostDetailsView {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: ChainingHostsEditBinding? = null
    private var adapter: ChainHostsAdapter? = null

    private val args: ZennoLiaEditorArgs by navArgs()
    private val viewModel by lazy { createViewModel() }

    /**
     * Throws IllegalStateException when a callback touches the view before onCreateView or after
     * onDestroyView.
     */
    @JvmName("requireBinding")
    private fun getBinding(): ChainingHostsEditBinding {
        return (binding ?: throw IllegalStateException())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; the fragment's view is always the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ChainingHostsEditBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This may be the first access to the lazy viewModel, which throws if the shared instance
        // is missing.
        ComposeLayoutHelper.applyPanelMode(getBinding().root, arguments, viewModel.isInPanel())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collected events only call the presenter and never touch the binding, so collecting
        // can start in onCreate, before a view exists.
        launchWhenStarted {
            viewModel.composeActions
                .collect { action ->
                    when (action) {
                        ZennoLiaEditorScreenViewModel.ViewEvent.Close -> {
                            presenter.onCloseRequested()
                        }
                        is ZennoLiaEditorScreenViewModel.ViewEvent.Message -> {
                            presenter.onMessageReceived(action.message)
                        }
                    }
                }
        }
    }

    private fun initRecyclerView() {
        // The adapter gets the presenter, so row interactions go straight to it.
        adapter = ChainHostsAdapter(requireContext(), presenter)
        getBinding().hostsRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            // Vertical scrolling is turned off in the list itself.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        getBinding().hostsRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Moxy builds the presenter from the five navigation arguments through this factory.
     */
    private val presenter: ZennoLiaEditPresenter by moxyPresenter {
        ZennoLiaEditPresenter(
            args.finishZennoLiaNameKey,
            args.currentChainingHostKey,
            args.chainingTypeKey,
            args.finishZennoLiaId,
            args.filterVaultKeyId
        )
    }

    private fun createViewModel(): ZennoLiaEditorScreenViewModel {
        // The view model is a shared instance fetched from ZennoLiaEditorScreenViewModel rather
        // than created here, so this fragment must only be shown after that instance exists;
        // otherwise the first access through the lazy property throws.
        return ZennoLiaEditorScreenViewModel.getInstance() ?: throw IllegalStateException("ViewModel not initialized")
    }

    override fun showMessage(finalHostName: String) {
        launchWhenStarted {
            getBinding().finalHostTextView.text = finalHostName
        }
    }

    override fun showDescription(title: SpannableStringBuilder) {
        launchWhenStarted {
            getBinding().connectionTitle.text = title
        }
    }

    override fun showOsIcon(osModelType: HostIconUtil.OsModelType) {
        launchWhenStarted {
            getBinding().finalMeltaRen.background =
                HostIconBackgroundProvider.getBackground(osModelType, requireActivity())
        }
    }

    override fun showVaultKeys(filteredHostId: LongArray, filterVaultKeyId: VaultKeyId) {
        launchWhenStarted {
            // Vault keys are not drawn here; the filtered host ids and vault key id are passed to
            // the view model as an action.
            viewModel.sendFragmentAction(
                ZennoLiaEditorScreenViewModel.Action.VaultKeysSelected(
                    filteredHostId,
                    filterVaultKeyId
                )
            )
        }
    }

    override fun showEmptyVault() {
        launchWhenStarted {
            // If hideLoading has not run yet, adapter is null and this call does nothing.
            adapter?.clearHosts()
        }
    }

    override fun hideLoading() {
        launchWhenStarted {
            // Each call to hideLoading runs initRecyclerView again, which replaces the adapter
            // with a new one made from the same context and presenter.
            getBinding().addHostToChainButton.setOnClickListener { presenter.onAddHostClicked() }
            getBinding().clearButton.setOnClickListener { presenter.onClearClicked() }

            initRecyclerView()
        }
    }

    override fun showHosts(hosts: ArrayList<Host>?) {
        launchWhenStarted {
            // A null list is ignored and leaves the rows already shown.
            if (hosts == null) return@launchWhenStarted
            adapter?.setItems(hosts)
            // The whole list is redrawn, because the change is not reported item by item.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showHostDetails(hostDetails: ChainingHost?) {
        launchWhenStarted {
            // Null details send nothing to the view model.
            if (hostDetails != null) {
                // For example, sshConfigId 5 with chained hosts whose ids are 7 and 9 gives
                // firstId 5 and chainList [7, 9].
                viewModel.sendFragmentAction(
                    ZennoLiaEditorScreenViewModel.Action.ChainHostsSelected(
                        ChainingHostResult(
                            firstId = hostDetails.sshConfigId,
                            chainList = hostDetails.hostList.map { it.id }
                        )
                    )
                )
            }
        }
    }

    override fun showProgress() {
        launchWhenStarted {
            // Progress is not shown by this fragment; it only signals the view model.
            viewModel.sendFragmentAction(
                ZennoLiaEditorScreenViewModel.Action.ProgressShown
            )
        }
    }
}
