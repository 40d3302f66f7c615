/*
 * Builds a vault picker bottom sheet whose options are kept in the fragment arguments. The
 * secondary constructor writes them into a bundle. The vaultSelectorFlowData and isReadOnlyCopy
 * getters rebuild them from that bundle on every read. onCreateView wires the list and loads the
 * vaults in the view's lifecycle scope. onEvent turns the flow options and the tapped vault into a
 * CalteToData for the listener. onClick and onMoveFinished close the sheet.
 */
package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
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
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import kotlinx.coroutines.launch
import observer.ConnectionObserver

/**
 * The sheet the lists' and editors' "move to vault" actions open: it lists the vaults, the one of
 * the flow data checked, and hands the vault tapped to the listener with the flow's options. Its
 * last row, "New vault", asks the listener to set up a team vault (an upgrade on an unpaid plan).
 */
class VaultSelectorBottomSheet() : BottomSheetDialogFragment(), ConnectionObserver {
    /** The values go into the arguments, which the system gives back to the sheet it recreates; the listener does not. */
    constructor(vaultSelectorFlowData: VaultSelectorFlowData, isReadOnlyCopy: Boolean = false, listener: VaultSelectorListener) : this() {
        // Only a Specified vault key is stored; NotSpecified writes a null key, which the getter
        // reads back as NotSpecified.
        val flow = vaultSelectorFlowData
        arguments = bundleOf(
            "vaultKeyId" to (flow.vaultKeyIdSpecification as? VaultKeyIdSpecification.Specified)?.vaultKeyId, "isEditingMode" to flow.isEditingMode,
            "actionType" to flow.actionType, "isSuccessScreenNeeded" to flow.isSuccessScreenNeeded, "isVaultChangingFlow" to flow.isVaultChangingFlow,
            "isNeedInfoMessage" to flow.isNeedInfoMessage, "initialVaultKeyId" to flow.initialVaultKeyId, "credentialsMode" to flow.credentialsMode,
            "isReadOnlyCopy" to isReadOnlyCopy,
        )
        this.listener = listener
    }
    /**
     * Rebuilt from the arguments on every read, so onEvent and updateVaultList see the values that
     * survive recreation. The !! reads need actionType, initialVaultKeyId and credentialsMode to
     * have been written by the secondary constructor, otherwise they throw.
     */
    private val vaultSelectorFlowData: VaultSelectorFlowData get() = requireArguments().let {
        VaultSelectorFlowData(
            BundleCompat.getParcelable(it, "vaultKeyId", VaultKeyId::class.java)?.let(VaultKeyIdSpecification::Specified) ?: VaultKeyIdSpecification.NotSpecified,
            it.getBoolean("isEditingMode"), it.getString("actionType")!!, it.getBoolean("isSuccessScreenNeeded"), it.getBoolean("isVaultChangingFlow"),
            it.getBoolean("isNeedInfoMessage"), BundleCompat.getParcelable(it, "initialVaultKeyId", VaultKeyId::class.java)!!, it.getString("credentialsMode")!!,
        )
    }
    /**
     * Reads false when the key is absent.
     */
    private val isReadOnlyCopy: Boolean get() = requireArguments().getBoolean("isReadOnlyCopy")
    /**
     * Null until the secondary constructor sets it; every use goes through ?., so a sheet without
     * a listener ignores vault taps.
     */
    private var listener: VaultSelectorListener? = null

    /**
     * Held only between onCreateView and onDestroyView, so the fragment keeps no views past their
     * lifetime.
     */
    private var binding: VaultSelectorBottomSheetBinding? = null
    /**
     * Created with the fragment and kept across view recreations; updateVaultList refills it.
     */
    private val adapter = VaultListAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VaultSelectorBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.vaultsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.vaultsRecyclerView.adapter = adapter
        // The vaults are loaded again each time the view is created.
        updateVaultList()
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun updateVaultList() {
        // Read before the launch, so the checked vault is fixed from the arguments when the call
        // is made.
        val current = (vaultSelectorFlowData.vaultKeyIdSpecification as? VaultKeyIdSpecification.Specified)?.vaultKeyId
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed;
        // calling this while there is no view throws from viewLifecycleOwner.
        viewLifecycleOwner.lifecycleScope.launch {
            val vaults = VaultRepository.getInstance().getVaults()
            // One row per vault, checked when its key equals the current key, then the upgrade row
            // last, given true when the account is not premium.
            adapter.setVaultContainers(vaults.map {
                VaultSelectorItem(VaultRepository.getDisplayName(it), it, it.toVaultKeyId() == current, true, null)
            } + UpgradeItem(!TermiusStorage.getInstance().isPremium()))
        }
    }

    override fun onEvent(item: VaultSelectorItem) {
        // The flow options pass through unchanged; only the vault key is replaced by the tapped
        // vault's.
        val flow = vaultSelectorFlowData
        listener?.onVaultSelected(
            CalteToData(
                item.vault.toVaultKeyId(), flow.isEditingMode, flow.actionType, flow.isSuccessScreenNeeded,
                flow.isVaultChangingFlow, flow.isNeedInfoMessage, flow.initialVaultKeyId, flow.credentialsMode
            )
        )
    }

    /** The "New vault" row: the listener opens the team vault setup. */
    override fun onClick() {
        // The sheet is dismissed before the listener is told; allowing state loss keeps the
        // dismissal from throwing after the state is saved.
        dismissAllowingStateLoss()
        listener?.onCreateVaultRequested()
    }

    /**
     * Lets the caller close the sheet once a move ends, even after the state has been saved.
     */
    fun onMoveFinished() {
        dismissAllowingStateLoss()
    }
}
