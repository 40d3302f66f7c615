/*
 * Declares the key editor calls that EditSshKeyViewState passes straight to attached views, with
 * no queue and no replay, so a call made while no view is attached is lost.
 */
package com.server.auditor.ssh.client.contracts.sshkey;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.List;

import app.hosts.model.VaultKeyDbModel;
import editor.EditorState;
import keytype.SshKeyType;
import moxy.MvpView;

/**
 * What EditSshKeyPresenter shows: the key's fields, its certificate and passphrase, the hosts it
 * is attached to, its vault, and the sheets, pickers and dialogs of the key editor.
 */
public interface EditSshKeyView extends MvpView {
    void closeEditor();

    /**
     * keyId is a primitive long, so no null can be passed; the Kotlin override takes a non-null
     * Long.
     */
    void closeWithResult(long keyId);

    void dismissVaultPicker();

    void initKeyAlgorithm(SshKeyType sshKeyType);

    void lockVault(VaultKeyId vaultKeyId);

    void navigateUp();

    void openAddCertificateOptions();

    void openAddKeyOptions();

    void openCertificateFilePicker();

    void openDuplicateKey(SshKeyDBModel sshKeyDBModel);

    void openHelp();

    void openKeyFilePicker();

    void openKeyGenerator();

    void openLearnMore();

    void openPublicKeyExport(String publicKey);

    /**
     * The Kotlin view state declares entities non-null and changeVaultId nullable, so a Java
     * caller passing a null list gets a NullPointerException there before any view is called.
     */
    void openShareToVault(List<TypedEntityIdentifier> entities, String changeVaultId);

    void openVaultMenu(VaultKeyId vaultKeyId);

    /**
     * pickerState must not be null, because the Kotlin override declares EditorState non-null.
     */
    void openVaultPicker(EditorState pickerState);

    void refreshKey();

    void setAddCertificateVisible(boolean visible);

    void setAddPrivateKeyVisible(boolean visible);

    void setCertificateInvalid(boolean invalid);

    void setCertificateVisible(boolean visible);

    void setDeleteVisible(boolean visible);

    /** Shown while a picked key or certificate file is read (ImportKeyFileJob, ImportKeyResultJob). */
    void setDeleteAllEnabled(boolean enabled);

    void setEditable(boolean editable);

    void setKeySectionVisible(boolean visible);

    void setKeyUsagesVisible(boolean visible);

    void setPassphraseFieldVisible(boolean visible);

    void setPassphraseRequired(boolean required);

    void setPrivateKeyVisible(boolean visible);

    void setPublicKeyAvailable(boolean available);

    void setVaultActionsEnabled(boolean enabled);

    /**
     * vaults is non-null in the Kotlin override, so passing null fails there; enabled is a
     * primitive and always has a value.
     */
    void setupVaultSelector(boolean enabled, List<VaultKeyDbModel> vaults);

    void sharePublicKey(String label, String publicKey);

    void showCertificate(String certificate);

    void showCertificateActions(boolean canEdit);

    /**
     * This is a boxed Long, so null is allowed and reaches the views unchanged; the Kotlin
     * override declares it Long?.
     */
    void showCertificateExpiration(Long validBefore);

    void showDeleteConfirmation();

    void showDeleteWithUsagesConfirmation();

    void showEmptyKeyError();

    void showExportOptions();

    /**
     * vaultKeyId is non-null in the Kotlin override, while label may be null.
     */
    void showExportToHostScreen(boolean hasHostCalteTo, String label, VaultKeyId vaultKeyId);

    void showFingerprint(String fingerprint);

    void showInvalidCertificateError(String certificate);

    void showInvalidPrivateKeyError(String privateKey);

    void showKeyActions(boolean canEdit);

    void showKeyAlgorithm(SshKeyType sshKeyType);

    void showKeyInfo();

    void showKeyType(String keyType);

    void showKeyTypeChooser();

    void showKeyTypeInfo();

    /**
     * usages must not be null in the Kotlin override; an empty list is passed through as is.
     */
    void showKeyUsages(List<HostContainer> usages);

    void showLabel(String label);

    void showLabelHint(String hint);

    void showPassphrase(String passphrase);

    void showPassphraseCheckProgress();

    void showPassphrasePrompt(String privateKey, boolean canEdit);

    void showPrivateKey(String privateKey);

    void showPublicKey(String publicKey);

    void showPublicKeyError();

    void showPublicKeyExportError();

    void showRemovePrivateKeyConfirmation();

    /**
     * vaultKeyId must not be null here either; the same holds for lockVault and openVaultMenu.
     */
    void showSelectedVault(VaultKeyId vaultKeyId);

    void showTags();

    void showVaultChanged();

    void showWrongPassphrase();
}
