/*
 * Moxy view contract for the port forwarding rule editor. It covers per-field help and error
 * messages, host and key selection, conflict display, enabling of inputs, and progress. Most calls
 * return a kotlinx.coroutines Job, which lets the caller wait for or cancel the screen's work. The
 * calls showKeyDialog, showConflictsDialog, onNoopEvent and onStateRestored return nothing.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import java.util.List;

import kotlinx.coroutines.Job;
import moxy.MvpView;

public interface PortForwardingWizardView extends MvpView {
    Job showHostHelp(HelpMessage message);

    Job showHostError(String message);

    Job showVaultKeyChoice(app.calteto.VaultSelectorFlowData state);

    Job showKeyHelp(HelpMessage message);

    Job clearFields();

    Job setSaveEnabled(boolean enabled);

    Job hideProgress();

    /**
     * Host and label errors are plain strings, but port errors arrive as a HelpMessage.
     */
    Job showPortError(HelpMessage message);

    Job showRuleEditor(RuleDBModel rule, String oldLocalAddress);

    Job showLabelError(String message);

    Job finishScreen();

    Job showHostSuggestion(String address);

    Job showConflicts(VaultKeyId key, String username, ConflictsArgData[] conflicts,
                       SourceEntitiesArgData[] source, String keyLabel);

    Job setPortEnabled(boolean enabled);

    Job setLabelEnabled(boolean enabled);

    Job showHostValue(String address);

    Job setKeyChecked(boolean checked, VaultKeyId keyId);

    Job setLoading(boolean enable);

    Job showTitle(String title);

    Job showInitialState();

    Job setSubmitEnabled(boolean enabled);

    Job showPortIndex(int port);

    /**
     * Returns void, so the caller has no Job to await or cancel for this dialog.
     */
    void showKeyDialog();

    Job showNoConflicts();

    Job showVaultKey(VaultKeyId keyId);

    /**
     * Hosts arrive as app.hosts.model.VaultKeyDbModel entries, named by their full path like the
     * app.calteto types.
     */
    Job showHosts(List<app.hosts.model.VaultKeyDbModel> hosts);

    Job showRequiredFields(app.calteto.CalteToData calteToData);

    Job showSuccess();

    /**
     * Takes the same arguments as showConflicts except for the last string, and returns no Job.
     */
    void showConflictsDialog(VaultKeyId key, String username, ConflictsArgData[] conflicts, SourceEntitiesArgData[] source, String oldLocalAddress);

    Job showWizardData(PortForwardingWizardData data);

    Job showTitleHelp(HelpMessage message);

    Job showAddressSuggestion(app.calteto.CalteToData authType);

    Job showRuleHelp(HelpMessage message);

    // The editor fragment's other calls: the intermediate host's name, the local rule's layout,
    // the promotion screen, and the presenter requests it hands on.
    Job showIntermediateHost(String hostTitle);

    Job showLocalForwarding();

    Job showMultikeyPromotion();

    Job onHostsUpdated();

    Job onPresenterRequest();

    void onNoopEvent();

    void onStateRestored();
}
