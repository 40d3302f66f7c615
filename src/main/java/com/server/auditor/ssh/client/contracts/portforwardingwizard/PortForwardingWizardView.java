package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import java.util.List;

import moxy.MvpView;

/**
 * Contract for the wizard screen's view; the presenter drives every field, hint, error and dialog
 * through these calls.
 */
public interface PortForwardingWizardView extends MvpView {
    void showHostHelp(HelpMessage message);

    void showHostError(String message);

    void showVaultKeyChoice(editor.EditorState state);

    void showKeyHelp(HelpMessage message);

    void clearFields();

    void setSaveEnabled(boolean enabled);

    void hideProgress();

    void showPortError(String message);

    void showLabelHelp(HelpMessage message);

    void showEmptyState();

    /**
     * oldLocalAddress is passed alongside the rule being edited, separate from the rule's own
     * fields.
     */
    void showRuleEditor(RuleDBModel rule, String oldLocalAddress);

    void showLabelError(String message);

    void finishScreen();

    void showHostSuggestion(String address);

    /**
     * The conflict and source arrays go together with the key and username that produced them.
     */
    void showConflicts(VaultKeyId key, String username, ConflictsArgData[] conflicts,
                       SourceEntitiesArgData[] source, String keyLabel);

    void setPortEnabled(boolean enabled);

    void setLabelEnabled(boolean enabled);

    void showHostValue(String address);

    void setKeyChecked(boolean checked, VaultKeyId keyId);

    /**
     * setLoading takes a flag, whereas hideProgress only ever hides.
     */
    void setLoading(boolean enable);

    void showTitle(String title);

    void showInitialState();

    void setSubmitEnabled(boolean enabled);

    void showPortIndex(int port);

    void showKeyDialog();

    void showNoConflicts();

    void showVaultKey(VaultKeyId keyId);

    void showHosts(List hosts);

    void showRequiredFields();

    void selectVaultKey(VaultKeyId keyId);

    void showSuccess();

    /**
     * Like showConflicts, but the last argument is oldLocalAddress rather than a key label.
     */
    void showConflictsDialog(VaultKeyId key, String username, ConflictsArgData[] conflicts, SourceEntitiesArgData[] source, String oldLocalAddress);

    void showWizardData(PortForwardingWizardData data);

    void showTitleHelp(HelpMessage message);

    void showAddressSuggestion(app.calteto.CalteToData authType);

    void showRuleHelp(HelpMessage message);
}
