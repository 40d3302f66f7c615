/*
 * Declares the Moxy MvpView contract for an SSH key list screen, covering loading, selection,
 * search, sorting, sync, import and export states. Every method returns void, so a presenter
 * drives the screen by pushing state and gets no values back. Key records reach the view as
 * SshKeyDBModel lists or single models, and individual keys are otherwise referred to by
 * VaultKeyId.
 */
package com.server.auditor.ssh.client.contracts.sshkey;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.List;

import editor.EditorState;
import keytype.SshKeyType;
import moxy.MvpView;

public interface SshKeyListView extends MvpView {
    void setLoadingVisible(boolean enabled);

    void showKeyActions(EditorState editorState);

    void showKeyCopied(String key);

    void showKeyName(String keyName);

    void hideList();

    void setImportEnabled(boolean enabled);

    void showPublicKey(String key);

    void showGenerateDialog();

    void showNoKeys();

    void showDeleteConfirm(String keyName);

    void showKeyError(String message);

    void hideDialog();

    void showKeyList();

    void showKeyStatus(String message, boolean isError);

    /**
     * Both halves of the key pair are passed as plain Strings in one call.
     */
    void showKeyPair(String public_key, String private_key);

    void openKeyDetails(VaultKeyId vaultKeyId);

    void showEmptyVault();

    void showProgressDialog();

    /**
     * The timestamp is a primitive long, and the interface fixes no unit or epoch for it.
     */
    void showKeyAddedAt(long added_at);

    void setSaveEnabled(boolean enabled);

    void setSelectAllChecked(boolean checked);

    void showKeyEditor(VaultKeyId vaultKeyId);

    void showImportSuccess();

    void showKeyDeleted(VaultKeyId vaultKeyId);

    void hideProgressDialog();

    void setFilterEnabled(boolean enabled);

    void showSearchResult(String searchQuery);

    void showSearchEmpty();

    void clearSelection();

    void showKeys(List<SshKeyDBModel> syncedSshKeys);

    void showLoadingKeys();

    void setRefreshing(boolean refreshing);

    void showKeyTitle(String keyTitle);

    void showRetry();

    void showKeyChooser();

    void showKeyDetailsFor(SshKeyDBModel selectedKeyDBModel);

    void showKeyFingerprint(String finger_print);

    void setMultiSelect(boolean enabled);

    void showSelectionMode();

    void showNewKeyForm();

    void setShareEnabled(boolean enabled);

    void showShareLink(String linkToKey);

    void hideEmptyState();

    void setDeleteAllEnabled(boolean enabled);

    /**
     * The mode flag comes with the selected list, so the view can render both in one call.
     */
    void showSelectedKeys(boolean multiSelectMode, List<SshKeyDBModel> selectedSshKeys);

    void setEditEnabled(boolean enabled);

    void setSortEnabled(boolean enabled);

    void showSortOptions(SshKeyType key);

    void setExportEnabled(boolean enabled);

    void setHasKeys(boolean enabled);

    void showExportDialog();

    void showPassphraseError(String message);

    void showPrivateKey(String private_key);

    void setGenerateEnabled(boolean enabled);

    void setVisibleActions(boolean enabled);

    void showUnlockPrompt();

    void setSyncing(boolean enabled);

    void showSyncDone();

    void showPath(String title);

    void showKeyGenerationFailed();

    void showEditDialog();

    void setHeaderVisible(boolean visible);

    /**
     * Combines the multi-select flag, an action and a VaultKeyId; the action is a plain String
     * rather than an enum, so the interface does not restrict its values.
     */
    void showKeyAction(boolean multiSelect, String selectedKeysAction, VaultKeyId deleteVaultKeyId);

    void showDiscardChanges();

    void showAddedToVault();

    void showKeysInGroup(List<SshKeyDBModel> keysInGroup, String newName);

    /**
     * Takes a boxed Long, unlike the primitive in showKeyAddedAt, so a caller may pass null.
     */
    void showKeyUsage(Long key);

    void showKeyRemoved();

    void showSortMenu(SshKeyType sshKeyType);

    void hideSortMenu();
}
