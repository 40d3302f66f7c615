package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import java.util.List;

import app.calteto.VaultSelectorFlowData;
import app.hosts.model.VaultKeyDbModel;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import moxy.MvpView;

/**
 * The wizard's rule type step: the type tabs with each type's description, the vault the rule goes
 * to, and the step each type goes on to.
 */
public interface PortForwardingTypeSelectorView extends MvpView {
    void setupTabs();

    void showLocalForwardingType();

    void showRemoteForwardingType();

    void showDynamicForwardingType();

    void navigateToPortAndAddressForLocalRule();

    void navigateToLocalPortForDynamicRule();

    void navigateToRemoteHostForRemoteRule();

    void navigateToEditRule(int ruleType);

    void onVaultKeySelected(VaultKeyId vaultKeyId);

    void onVaultsLoaded(List<VaultKeyDbModel> vaults);

    void onVaultSelectorFlowData(VaultSelectorFlowData vaultSelectorFlowData);

    void dismissVaultSelector();

    void onContinue();

    void onNoOp();

    void launchNoOp();

    void openSetupTeamCalteTo(List<TypedEntityIdentifier> typedEntityToShareIdentifiers, String analyticsFunnelId);
}
