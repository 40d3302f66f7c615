/*
 * Moxy view contract for a vault editor screen whose methods show editor state, help, conflicts,
 * dialogs, type selection and a snippet package. Other methods toggle the keyboard, progress, save
 * and key controls, and fill or clear the name and description fields. Each method is one view
 * command, and the interface declares no order between them.
 */
package com.server.auditor.ssh.client.contracts;

import android.text.Editable;

import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import app.calteto.CalteToData;
import app.calteto.VaultSelectorFlowData;

import moxy.MvpView;

public interface VaultEditorView extends MvpView {

    void selectItemById(long id);
    void finishScreen();
    void showEditorState(VaultSelectorFlowData state);
    void showHelp(HelpMessage help);
    void hideProgress();
    /**
     * Takes a vault key, a base name, arrays of conflicts and source-entity diffs, and an identity
     * name; hideConflicts takes the same arguments.
     */
    void showConflicts(VaultKeyId key, String baseName, ConflictsArgData[] conflicts, SourceEntitiesArgData[] diffs, String identityName);
    void hideConflicts(VaultKeyId key, String baseName, ConflictsArgData[] conflicts, SourceEntitiesArgData[] diffs, String identityName);
    void showSaveButton();
    void showEmptyState();
    void showTypeSelection(CalteToData type);
    void updateView();
    void hideKeyboard();
    void showKeyboard();
    void showSuccess();
    void showErrorDialog();
    void showDiscardDialog();
    void clearFields();
    void selectVaultKey(VaultKeyId keyId);
    void setPasswordVisible(boolean visible);
    /**
     * Unlike selectVaultKey, this also carries an enabled flag for the given key.
     */
    void setKeyEnabled(boolean enabled, VaultKeyId keyId);
    void setSaveEnabled(boolean enabled);
    /**
     * Takes an Editable rather than a String, as does setDescriptionText.
     */
    void setNameText(Editable text);
    void setDescriptionText(Editable text);
    void showSnippetPackage(SnippetPackageDBModel snippetPackage, String snippetPkgName);

}
