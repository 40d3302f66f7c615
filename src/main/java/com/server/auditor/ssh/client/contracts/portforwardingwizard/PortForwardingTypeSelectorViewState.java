/*
 * Records each call of the rule type step as a Moxy command and forwards it to every attached
 * view, through a private apply helper with the same step order as the wizard view state. Tags
 * group commands that replace one another: the three type methods share "showType", so only the
 * last chosen type is replayed. Navigation, the vault selector sheet and the other one-shot
 * requests are one-execution, so each is delivered once, either at once or on the next attach.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import java.util.List;
import java.util.function.Consumer;

import app.calteto.VaultSelectorFlowData;
import app.hosts.model.VaultKeyDbModel;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Same pattern as the wizard view state (one command class, so the kept commands are told apart by tag): commands are queued first, then applied to the views
 * attached at that moment. The screen's state (tabs, type, vaults) is kept for a view that
 * attaches again; navigation and the vault sheet run once.
 */
public class PortForwardingTypeSelectorViewState extends MvpViewState<PortForwardingTypeSelectorView> implements PortForwardingTypeSelectorView {

    /**
     * Order matters here. beforeApply records the command first, and the early return leaves a
     * one-execution command queued for the next view. afterApply removes it only once it has
     * reached a live view.
     */
    private void apply(String tag, Class<? extends StateStrategy> strategy, Consumer<PortForwardingTypeSelectorView> call) {
        ViewCommand<PortForwardingTypeSelectorView> command = new ViewCommand<PortForwardingTypeSelectorView>(tag, strategy) {
            @Override
            public void apply(PortForwardingTypeSelectorView view) {
                call.accept(view);
            }
        };
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PortForwardingTypeSelectorView view : views) {
            call.accept(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setupTabs() {
        apply("setupTabs", AddToEndSingleTagStrategy.class, PortForwardingTypeSelectorView::setupTabs);
    }

    @Override
    public void showLocalForwardingType() {
        // This uses the shared "showType" tag: showLocalForwardingType then
        // showDynamicForwardingType leaves only the dynamic type queued, so a view attaching again
        // shows that one.
        apply("showType", AddToEndSingleTagStrategy.class, PortForwardingTypeSelectorView::showLocalForwardingType);
    }

    @Override
    public void showRemoteForwardingType() {
        apply("showType", AddToEndSingleTagStrategy.class, PortForwardingTypeSelectorView::showRemoteForwardingType);
    }

    @Override
    public void showDynamicForwardingType() {
        apply("showType", AddToEndSingleTagStrategy.class, PortForwardingTypeSelectorView::showDynamicForwardingType);
    }

    @Override
    public void navigateToPortAndAddressForLocalRule() {
        // The shared "navigate" tag does not merge these calls, because the one-execution strategy
        // only appends and later removes the command. Two navigations queued with no view attached
        // therefore both run, in call order.
        apply("navigate", OneExecutionStateStrategy.class, PortForwardingTypeSelectorView::navigateToPortAndAddressForLocalRule);
    }

    @Override
    public void navigateToLocalPortForDynamicRule() {
        apply("navigate", OneExecutionStateStrategy.class, PortForwardingTypeSelectorView::navigateToLocalPortForDynamicRule);
    }

    @Override
    public void navigateToRemoteHostForRemoteRule() {
        apply("navigate", OneExecutionStateStrategy.class, PortForwardingTypeSelectorView::navigateToRemoteHostForRemoteRule);
    }

    @Override
    public void navigateToEditRule(int ruleType) {
        apply("navigate", OneExecutionStateStrategy.class, view -> view.navigateToEditRule(ruleType));
    }

    @Override
    public void onVaultKeySelected(VaultKeyId vaultKeyId) {
        apply("onVaultKeySelected", AddToEndSingleTagStrategy.class, view -> view.onVaultKeySelected(vaultKeyId));
    }

    @Override
    public void onVaultsLoaded(List<VaultKeyDbModel> vaults) {
        // Kept under its own tag, so the last vault list given is replayed to a view that attaches
        // again, as the same list object.
        apply("onVaultsLoaded", AddToEndSingleTagStrategy.class, view -> view.onVaultsLoaded(vaults));
    }

    @Override
    public void onVaultSelectorFlowData(VaultSelectorFlowData vaultSelectorFlowData) {
        apply("vaultSelector", OneExecutionStateStrategy.class, view -> view.onVaultSelectorFlowData(vaultSelectorFlowData));
    }

    @Override
    public void dismissVaultSelector() {
        // This has the same tag as onVaultSelectorFlowData, but both are one-execution, so a
        // dismiss does not remove a pending open. With no view attached, open then dismiss are
        // both delivered in that order.
        apply("vaultSelector", OneExecutionStateStrategy.class, PortForwardingTypeSelectorView::dismissVaultSelector);
    }

    @Override
    public void onContinue() {
        apply("onContinue", OneExecutionStateStrategy.class, PortForwardingTypeSelectorView::onContinue);
    }

    @Override
    public void onNoOp() {
        apply("onNoOp", OneExecutionStateStrategy.class, PortForwardingTypeSelectorView::onNoOp);
    }

    @Override
    public void launchNoOp() {
        apply("launchNoOp", OneExecutionStateStrategy.class, PortForwardingTypeSelectorView::launchNoOp);
    }

    @Override
    public void openSetupTeamCalteTo(List<TypedEntityIdentifier> typedEntityToShareIdentifiers, String analyticsFunnelId) {
        apply("openSetupTeamCalteTo", OneExecutionStateStrategy.class, view -> view.openSetupTeamCalteTo(typedEntityToShareIdentifiers, analyticsFunnelId));
    }
}
