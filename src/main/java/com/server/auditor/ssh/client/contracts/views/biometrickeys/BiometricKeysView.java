/*
 * Declares the view contract for a screen that lists biometric SSH keys and manages one of them. A
 * presenter drives loading, selection, dialogs, deletion, import, export and error states through
 * these calls.
 */
package com.server.auditor.ssh.client.contracts.views.biometrickeys;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.List;

import moxy.MvpView;

public interface BiometricKeysView extends MvpView {

    /**
     * The list is a raw type, so its element type is not checked at compile time and
     * implementations must cast each item.
     */
    void showKeys(List keys);

    void showKeyDetails(SshKeyDBModel key);

    void showVaultKeyDialog(boolean isNew, String title, VaultKeyId keyType);

    void showKeyDetailsDialog(String title, String fingerprint, String date);

    void showKeyPrompt();

    void showKeyId(long keyId);

    /**
     * Takes a boxed Long, unlike showKeyId, so a caller can pass null here.
     */
    void selectKey(Long keyId);

    void onKeysLoaded();

    void dismissDialog();

    void hideKeyPrompt();

    void showRetry();

    void showPasswordDialog(String title, String description);

    void navigateBack();

    void hideKeyDialog();

    void hideProgress();

    void setLoading(boolean isLoading);

    void showNoBiometry();

    void setKeyVisible(boolean visible);

    void setCancelEnabled(boolean enabled);

    void setDeleteEnabled(boolean enabled);

    void showEmptyKeys();

    void showError(String message);

    void showKeyName(String name);

    void showEncryptionError();

    void showKeyDeleted();

    void showChangeMessage();

    void showKeyCopied(String fingerprint, String initDate);

    void showKeyImported();

    void showKeyExported();

    void setPassphraseRequired(boolean required);

    void setFingerprintEnabled(boolean enabled);

    void setBiometricEnabled(boolean enabled);

    void setSelectAll(boolean selected);

}
