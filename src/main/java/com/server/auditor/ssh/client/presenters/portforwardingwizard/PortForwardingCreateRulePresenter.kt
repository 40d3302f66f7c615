package com.server.auditor.ssh.client.presenters.portforwardingwizard

import app.calteto.CalteToData
import app.calteto.VaultSelectorFlowData
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardView
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRuleEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import moxy.MvpPresenter

/**
 * The port forwarding rule editor: shows the rule the wizard gathered (or a saved rule opened to
 * edit) by type (0 local, 1 remote, 2 dynamic), takes changes to its ports, addresses, host and
 * label, offers save only while the rule is complete, and saves it (a new rule, or over the saved
 * one). The view's calls go by the first commit's editor fragment's names for its fields.
 */
class PortForwardingCreateRulePresenter(
    private val wizardData: PortForwardingWizardData
) : MvpPresenter<PortForwardingWizardView>() {

    /** What the form holds; the editor has changes while it differs from the initial state. */
    data class RuleState(
        val type: Int,
        val label: String,
        val localPort: String,
        val bindAddress: String,
        val hostId: Long,
        val destinationAddress: String,
        val destinationPort: String,
    )

    private val initialState = RuleState(
        wizardData.portForwardingType,
        wizardData.ruleLabel.orEmpty(),
        if (wizardData.localPortNumber > 0) wizardData.localPortNumber.toString() else "",
        wizardData.bindAddress.orEmpty(),
        wizardData.intermediateHostId,
        wizardData.destinationAddress.orEmpty(),
        if (wizardData.destinationPortNumber > 0) wizardData.destinationPortNumber.toString() else "",
    )

    private var state = initialState

    fun getInitialState(): RuleState = initialState

    fun getCurrentState(): RuleState = state

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showInitialState()
        viewState.setSubmitEnabled(true)
        viewState.setPortEnabled(true)
        viewState.setLabelEnabled(true)
        viewState.showPortIndex(state.type)
        showLayout(state.type)
        viewState.showLabelError(state.label)
        viewState.showTitle(state.localPort)
        viewState.showHostError(state.bindAddress)
        viewState.showHostValue(state.destinationAddress)
        viewState.showHostSuggestion(state.destinationPort)
        showHost()
        viewState.showVaultKey(wizardData.targetVaultKeyId)
        validate()
    }

    fun onTypeTabSelected(index: Int) {
        state = state.copy(type = index)
        showLayout(index)
        validate()
    }

    fun onLabelChanged(value: String) {
        state = state.copy(label = value)
        validate()
    }

    fun onLocalPortChanged(value: String) {
        state = state.copy(localPort = value)
        validate()
    }

    fun onBindAddressChanged(value: String) {
        state = state.copy(bindAddress = value)
        validate()
    }

    fun onDestinationAddressChanged(value: String) {
        state = state.copy(destinationAddress = value)
        validate()
    }

    fun onDestinationPortChanged(value: String) {
        state = state.copy(destinationPort = value)
        validate()
    }

    /** The host field opens the host picker; the picked host comes back as the frame's Edit. */
    fun onHostClicked() {
        viewState.showWizardData(toWizardData())
    }

    fun onHostCleared() {
        state = state.copy(hostId = -1L)
        validate()
    }

    fun onHostsUpdated() {
        showHost()
    }

    fun onPresenterRequest() {
        validate()
    }

    fun onComposeAction(action: PortForwardingRuleEditorScreenViewModel.ButtonAction) {
        when (action) {
            PortForwardingRuleEditorScreenViewModel.ButtonAction.Save -> save()
            is PortForwardingRuleEditorScreenViewModel.ButtonAction.Edit -> {
                state = state.copy(hostId = action.hostId)
                showHost()
                validate()
            }
            PortForwardingRuleEditorScreenViewModel.ButtonAction.Info -> Unit
        }
    }

    /** The vault selector was tapped: the vault sheet opens on the rule's vault. */
    fun onVaultSelectorClicked() {
        val vaultKeyId = wizardData.targetVaultKeyId
        viewState.showVaultKeyChoice(
            VaultSelectorFlowData(
                VaultKeyIdSpecification.Specified(vaultKeyId), wizardData.isOpenToEditExistRule,
                if (wizardData.isOpenToEditExistRule) "Edit" else "Create", false, false, false, vaultKeyId, ""
            )
        )
    }

    /** A vault was picked on the sheet: the rule goes to it. */
    fun onCalteToDataSelected(calteToData: CalteToData) {
        wizardData.targetVaultKeyId = calteToData.selectedVaultKeyId
        viewState.showVaultKey(wizardData.targetVaultKeyId)
        viewState.hideProgress()
    }

    fun onCalteToResult(calteToData: CalteToData) {
        onCalteToDataSelected(calteToData)
        viewState.showKeyDialog()
    }

    // The team vault setup and the conflicts screens (reached only for team vaults) report back
    // here; the rule stays as it is in the form.
    fun onSetupTeamCalteToResult(resultCode: Int) = validate()

    fun onConflictsResolved() = viewState.showSuccess()

    fun onConflictsNotResolved() = validate()

    private fun showLayout(type: Int) {
        when (type) {
            1 -> viewState.finishScreen()
            2 -> viewState.clearFields()
            else -> viewState.showLocalForwarding()
        }
    }

    private fun showHost() {
        val title = ServiceContainer.getInstance().getHostDBAdapter().getItemByLocalId(state.hostId)?.title
        viewState.showIntermediateHost(title.orEmpty())
    }

    private fun port(value: String): Int? = value.trim().toIntOrNull()?.takeIf { it in 1..65535 }

    private fun hasDestination(): Boolean = state.type == 2 ||
        (state.destinationAddress.isNotBlank() && port(state.destinationPort) != null)

    /** Marks the fields in error (a field left empty is not yet an error) and offers save while the rule is complete. */
    private fun validate(): Boolean {
        val portError = HelpMessage.ResourceTextLabel(R.string.port_forwarding_invalid_port)
        viewState.showRuleHelp(if (state.localPort.isEmpty() || port(state.localPort) != null) null else portError)
        viewState.showKeyHelp(
            if (state.type == 2 || state.destinationPort.isEmpty() || port(state.destinationPort) != null) null else portError
        )
        val valid = port(state.localPort) != null && state.hostId > 0 && hasDestination()
        viewState.setSaveEnabled(valid)
        return valid
    }

    private fun save() {
        if (!validate()) return
        val adapter = ServiceContainer.getInstance().getPFRulesDBAdapter()
        val existing = if (wizardData.idOfExistRule != -1L) adapter.getItemByLocalId(wizardData.idOfExistRule) else null
        val rule = existing ?: RuleDBModel(state.hostId, RULE_TYPES[state.type], "", 0, "", 0, null)
        rule.hostId = state.hostId
        rule.type = RULE_TYPES[state.type]
        rule.boundAddress = state.bindAddress.trim()
        rule.localPort = port(state.localPort)!!
        rule.host = if (state.type == 2) "" else state.destinationAddress.trim()
        rule.remotePort = if (state.type == 2) 0 else port(state.destinationPort)!!
        rule.label = state.label
        rule.vaultKeyId = wizardData.targetVaultKeyId
        if (existing != null) adapter.editByLocalId(existing.idInDatabase, rule) else adapter.add(rule)
        viewState.showSuccess()
    }

    private fun toWizardData(): PortForwardingWizardData = wizardData.copy(
        portForwardingType = state.type,
        ruleLabel = state.label,
        localPortNumber = port(state.localPort) ?: 0,
        bindAddress = state.bindAddress,
        intermediateHostId = state.hostId,
        destinationAddress = state.destinationAddress,
        destinationPortNumber = port(state.destinationPort) ?: 0,
    )

    companion object {
        /** By the wizard's type numbers: 0 local, 1 remote, 2 dynamic (the names the rules table keeps). */
        private val RULE_TYPES = arrayOf("Local Rule", "Remote Rule", "Dynamic Rule")
    }
}
