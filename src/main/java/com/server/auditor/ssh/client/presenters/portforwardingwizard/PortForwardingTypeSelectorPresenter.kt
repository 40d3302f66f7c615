package com.server.auditor.ssh.client.presenters.portforwardingwizard

import app.calteto.CalteToData
import app.calteto.VaultSelectorFlowData
import app.connections.VaultRepository
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingTypeSelectorView
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The wizard's rule type step: a tab shows its type (0 local, 1 remote, 2 dynamic), Continue goes
 * on to the type's first step, Skip goes straight to the rule editor; the vault selector picks the
 * vault the rule goes to.
 */
class PortForwardingTypeSelectorPresenter : MvpPresenter<PortForwardingTypeSelectorView>() {

    private var ruleType = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupTabs()
        presenterScope.launch {
            viewState.onVaultsLoaded(VaultRepository.getInstance().getVaults())
        }
    }

    fun onTabsCreated() {
        onTabSelected(ruleType)
    }

    fun onTabSelected(position: Int) {
        ruleType = position
        when (position) {
            1 -> viewState.showRemoteForwardingType()
            2 -> viewState.showDynamicForwardingType()
            else -> viewState.showLocalForwardingType()
        }
    }

    fun onContinueClicked(position: Int) {
        ruleType = position
        when (position) {
            1 -> viewState.navigateToRemoteHostForRemoteRule()
            2 -> viewState.navigateToLocalPortForDynamicRule()
            else -> viewState.navigateToPortAndAddressForLocalRule()
        }
    }

    fun onSkipClicked(position: Int) {
        viewState.navigateToEditRule(position)
    }

    fun onContinue() {
        onContinueClicked(ruleType)
    }

    /** The vault selector was tapped: the vault sheet opens on the rule's vault. */
    fun onTargetVaultSelected(vaultKeyId: VaultKeyId) {
        viewState.onVaultSelectorFlowData(
            VaultSelectorFlowData(
                VaultKeyIdSpecification.Specified(vaultKeyId), false, "Create",
                false, false, false, vaultKeyId, ""
            )
        )
    }

    /** A vault picked on the vault sheet: the selector shows it and the sheet closes. */
    fun onCalteToData(calteToData: CalteToData) {
        viewState.onVaultKeySelected(calteToData.selectedVaultKeyId)
        viewState.dismissVaultSelector()
    }
}
