/*
 * Turns each presenter call for the port-forwarding wizard view into a Moxy command and delivers
 * it to every attached view. Each public method wraps its call in a lambda and hands it, with a
 * tag and a strategy, to the private apply helper. That helper records the command in viewCommands
 * before calling the views, so a view that attaches later gets the recorded commands replayed in
 * order. Tagged commands keep only the newest per tag, one-execution commands are removed after
 * one delivery, and every method that returns a Job returns null.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import java.util.List;
import java.util.function.Consumer;

import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import kotlinx.coroutines.Job;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * The rule editor's view state, in the pattern of the type selector's: commands are queued first,
 * then applied to the views attached at that moment. The form's fields, layout and errors are kept
 * (one a call) for a view that attaches again; navigation, sheets and one-off requests run once.
 */
public class PortForwardingRuleEditorViewState extends MvpViewState<PortForwardingWizardView> implements PortForwardingWizardView {

    /**
     * Builds a command whose apply runs the same lambda, so a replay to a view that attaches later
     * repeats exactly what the live views received. The order of steps matters: beforeApply lets
     * the strategy edit the queue, then the live views are called, and only then does afterApply
     * let the strategy drop what must not be replayed.
     */
    private void apply(String tag, Class<? extends StateStrategy> strategy, Consumer<PortForwardingWizardView> call) {
        ViewCommand<PortForwardingWizardView> command = new ViewCommand<PortForwardingWizardView>(tag, strategy) {
            @Override
            public void apply(PortForwardingWizardView view) {
                call.accept(view);
            }
        };
        // Runs before the view check, so the command is recorded even with no view attached. Under
        // AddToEndSingleTagStrategy it first removes the earlier command with the same tag, so two
        // showHostError calls leave only the second queued.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so a one-execution command stays queued and is
        // delivered on the next attach, after which it is removed.
        if (hasNotView()) {
            return;
        }
        for (PortForwardingWizardView view : views) {
            call.accept(view);
        }
        // Under OneExecutionStateStrategy this removes the command just delivered, so a view that
        // attaches afterwards does not get it again; under the tagged strategy the queue is left
        // as is.
        viewCommands.afterApply(command);
    }

    @Override
    public Job showHostHelp(final HelpMessage message) {
        apply("showHostHelp", AddToEndSingleTagStrategy.class, view -> view.showHostHelp(message));
        // No Job is started here; the caller always gets null, so it cannot wait for or cancel the
        // view's work through this value.
        return null;
    }

    @Override
    public Job showHostError(final String message) {
        apply("showHostError", AddToEndSingleTagStrategy.class, view -> view.showHostError(message));
        return null;
    }

    @Override
    public Job showVaultKeyChoice(final app.calteto.VaultSelectorFlowData state) {
        apply("showVaultKeyChoice", OneExecutionStateStrategy.class, view -> view.showVaultKeyChoice(state));
        return null;
    }

    @Override
    public Job showKeyHelp(final HelpMessage message) {
        apply("showKeyHelp", AddToEndSingleTagStrategy.class, view -> view.showKeyHelp(message));
        return null;
    }

    @Override
    public Job clearFields() {
        // Shares the tag "layout" with finishScreen and showLocalForwarding, so only the newest of
        // the three stays queued: clearFields then showLocalForwarding leaves just
        // showLocalForwarding to replay.
        apply("layout", AddToEndSingleTagStrategy.class, view -> view.clearFields());
        return null;
    }

    @Override
    public Job setSaveEnabled(final boolean enabled) {
        apply("setSaveEnabled", AddToEndSingleTagStrategy.class, view -> view.setSaveEnabled(enabled));
        return null;
    }

    @Override
    public Job hideProgress() {
        // This is one-execution, while setLoading is kept under its own tag. A view attaching
        // again therefore gets the last setLoading value replayed, but gets a hideProgress only if
        // it had not yet been delivered.
        apply("hideProgress", OneExecutionStateStrategy.class, view -> view.hideProgress());
        return null;
    }

    @Override
    public Job showPortError(final HelpMessage message) {
        apply("showPortError", AddToEndSingleTagStrategy.class, view -> view.showPortError(message));
        return null;
    }

    @Override
    public Job showRuleEditor(final RuleDBModel rule, final String oldLocalAddress) {
        apply("showRuleEditor", OneExecutionStateStrategy.class, view -> view.showRuleEditor(rule, oldLocalAddress));
        return null;
    }

    @Override
    public Job showLabelError(final String message) {
        apply("showLabelError", AddToEndSingleTagStrategy.class, view -> view.showLabelError(message));
        return null;
    }

    @Override
    public Job finishScreen() {
        // Through the shared "layout" tag, a later clearFields or showLocalForwarding removes this
        // command from the queue, so a view attaching after that is not sent finishScreen.
        apply("layout", AddToEndSingleTagStrategy.class, view -> view.finishScreen());
        return null;
    }

    @Override
    public Job showHostSuggestion(final String address) {
        apply("showHostSuggestion", AddToEndSingleTagStrategy.class, view -> view.showHostSuggestion(address));
        return null;
    }

    @Override
    public Job showConflicts(final VaultKeyId key, final String username, final ConflictsArgData[] conflicts, final SourceEntitiesArgData[] source, final String keyLabel) {
        // The arrays are captured by reference, so a view that receives this on a later attach
        // sees them as they are then, not as they were when the call was made.
        apply("showConflicts", OneExecutionStateStrategy.class, view -> view.showConflicts(key, username, conflicts, source, keyLabel));
        return null;
    }

    @Override
    public Job setPortEnabled(final boolean enabled) {
        apply("setPortEnabled", AddToEndSingleTagStrategy.class, view -> view.setPortEnabled(enabled));
        return null;
    }

    @Override
    public Job setLabelEnabled(final boolean enabled) {
        apply("setLabelEnabled", AddToEndSingleTagStrategy.class, view -> view.setLabelEnabled(enabled));
        return null;
    }

    @Override
    public Job showHostValue(final String address) {
        apply("showHostValue", AddToEndSingleTagStrategy.class, view -> view.showHostValue(address));
        return null;
    }

    @Override
    public Job setKeyChecked(final boolean checked, final VaultKeyId keyId) {
        // Only the tag decides what is replaced, not the keyId: setKeyChecked(true, a) then
        // setKeyChecked(false, b) keeps only the second call for replay.
        apply("setKeyChecked", AddToEndSingleTagStrategy.class, view -> view.setKeyChecked(checked, keyId));
        return null;
    }

    @Override
    public Job setLoading(final boolean enable) {
        apply("setLoading", AddToEndSingleTagStrategy.class, view -> view.setLoading(enable));
        return null;
    }

    @Override
    public Job showTitle(final String title) {
        apply("showTitle", AddToEndSingleTagStrategy.class, view -> view.showTitle(title));
        return null;
    }

    @Override
    public Job showInitialState() {
        apply("showInitialState", AddToEndSingleTagStrategy.class, view -> view.showInitialState());
        return null;
    }

    @Override
    public Job setSubmitEnabled(final boolean enabled) {
        apply("setSubmitEnabled", AddToEndSingleTagStrategy.class, view -> view.setSubmitEnabled(enabled));
        return null;
    }

    @Override
    public Job showPortIndex(final int port) {
        apply("showPortIndex", AddToEndSingleTagStrategy.class, view -> view.showPortIndex(port));
        return null;
    }

    /**
     * Declared void, so unlike the Job-returning methods there is nothing to return; the request
     * still goes through the same queue.
     */
    @Override
    public void showKeyDialog() {
        apply("showKeyDialog", OneExecutionStateStrategy.class, view -> view.showKeyDialog());
    }

    @Override
    public Job showNoConflicts() {
        apply("showNoConflicts", OneExecutionStateStrategy.class, view -> view.showNoConflicts());
        return null;
    }

    @Override
    public Job showVaultKey(final VaultKeyId keyId) {
        apply("showVaultKey", AddToEndSingleTagStrategy.class, view -> view.showVaultKey(keyId));
        return null;
    }

    @Override
    public Job showHosts(final List<app.hosts.model.VaultKeyDbModel> hosts) {
        // The queued command holds the same list object that was passed in, so a replay hands the
        // view that list with any changes made to it since the call.
        apply("showHosts", AddToEndSingleTagStrategy.class, view -> view.showHosts(hosts));
        return null;
    }

    @Override
    public Job showRequiredFields(final app.calteto.CalteToData calteToData) {
        apply("showRequiredFields", OneExecutionStateStrategy.class, view -> view.showRequiredFields(calteToData));
        return null;
    }

    @Override
    public Job showSuccess() {
        apply("showSuccess", OneExecutionStateStrategy.class, view -> view.showSuccess());
        return null;
    }

    @Override
    public void showConflictsDialog(final VaultKeyId key, final String username, final ConflictsArgData[] conflicts, final SourceEntitiesArgData[] source, final String oldLocalAddress) {
        // Both this and showConflicts are one-execution. If each is called while no view is
        // attached, both are delivered once, in call order, on the next attach.
        apply("showConflictsDialog", OneExecutionStateStrategy.class, view -> view.showConflictsDialog(key, username, conflicts, source, oldLocalAddress));
    }

    @Override
    public Job showWizardData(final PortForwardingWizardData data) {
        apply("showWizardData", OneExecutionStateStrategy.class, view -> view.showWizardData(data));
        return null;
    }

    @Override
    public Job showTitleHelp(final HelpMessage message) {
        apply("showTitleHelp", AddToEndSingleTagStrategy.class, view -> view.showTitleHelp(message));
        return null;
    }

    @Override
    public Job showAddressSuggestion(final app.calteto.CalteToData authType) {
        apply("showAddressSuggestion", OneExecutionStateStrategy.class, view -> view.showAddressSuggestion(authType));
        return null;
    }

    @Override
    public Job showRuleHelp(final HelpMessage message) {
        apply("showRuleHelp", AddToEndSingleTagStrategy.class, view -> view.showRuleHelp(message));
        return null;
    }

    @Override
    public Job showIntermediateHost(final String hostTitle) {
        apply("showIntermediateHost", AddToEndSingleTagStrategy.class, view -> view.showIntermediateHost(hostTitle));
        return null;
    }

    @Override
    public Job showLocalForwarding() {
        apply("layout", AddToEndSingleTagStrategy.class, view -> view.showLocalForwarding());
        return null;
    }

    @Override
    public Job showMultikeyPromotion() {
        apply("showMultikeyPromotion", OneExecutionStateStrategy.class, view -> view.showMultikeyPromotion());
        return null;
    }

    @Override
    public Job onHostsUpdated() {
        apply("onHostsUpdated", OneExecutionStateStrategy.class, view -> view.onHostsUpdated());
        return null;
    }

    @Override
    public Job onPresenterRequest() {
        apply("onPresenterRequest", OneExecutionStateStrategy.class, view -> view.onPresenterRequest());
        return null;
    }

    @Override
    public void onNoopEvent() {
        apply("onNoopEvent", OneExecutionStateStrategy.class, view -> view.onNoopEvent());
    }

    @Override
    public void onStateRestored() {
        apply("onStateRestored", OneExecutionStateStrategy.class, view -> view.onStateRestored());
    }
}
