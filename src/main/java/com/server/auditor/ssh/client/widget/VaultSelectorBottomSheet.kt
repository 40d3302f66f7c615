package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.calteto.CalteToData
import app.calteto.VaultSelectorFlowData
import app.connections.VaultRepository
import app.ui.binding.VaultSelectorBottomSheetBinding
import app.vault.sharing.UpgradeItem
import app.vault.sharing.VaultListAdapter
import app.vault.sharing.VaultSelectorItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import kotlinx.coroutines.launch
import observer.ConnectionObserver

/**
 * The sheet the lists' and editors' "move to vault" actions open: it lists the vaults, the one of
 * the flow data checked, and hands the vault tapped to the listener with the flow's options. Its
 * last row, "New vault", asks the listener to set up a team vault (an upgrade on an unpaid plan).
 */
class VaultSelectorBottomSheet(
    private val vaultSelectorFlowData: VaultSelectorFlowData,
    private val isReadOnlyCopy: Boolean = false,
    private val listener: VaultSelectorListener
) : BottomSheetDialogFragment(), ConnectionObserver {

    private var binding: VaultSelectorBottomSheetBinding? = null
    private val adapter = VaultListAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VaultSelectorBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.vaultsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.vaultsRecyclerView.adapter = adapter
        updateVaultList()
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun updateVaultList() {
        val current = (vaultSelectorFlowData.vaultKeyIdSpecification as? VaultKeyIdSpecification.Specified)?.vaultKeyId
        viewLifecycleOwner.lifecycleScope.launch {
            val vaults = VaultRepository.getInstance().getVaults()
            adapter.setVaultContainers(vaults.map {
                VaultSelectorItem(VaultRepository.getDisplayName(it), it, it.toVaultKeyId() == current, true, null)
            } + UpgradeItem(!TermiusStorage.getInstance().isPremium()))
        }
    }

    override fun onEvent(item: VaultSelectorItem) {
        val flow = vaultSelectorFlowData
        listener.onVaultSelected(
            CalteToData(
                item.vault.toVaultKeyId(), flow.isEditingMode, flow.actionType, flow.isSuccessScreenNeeded,
                flow.isVaultChangingFlow, flow.isNeedInfoMessage, flow.initialVaultKeyId, flow.credentialsMode
            )
        )
    }

    /** The "New vault" row: the listener opens the team vault setup. */
    override fun onClick() {
        dismissAllowingStateLoss()
        listener.onCreateVaultRequested()
    }

    fun onMoveFinished() {
        dismissAllowingStateLoss()
    }
}
