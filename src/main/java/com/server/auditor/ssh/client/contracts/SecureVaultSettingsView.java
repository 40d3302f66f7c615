/*
 * Lists the UI operations a presenter calls on the vault settings screen. They fill connection
 * fields, report validation errors and results, and switch progress, loading and enabled states.
 * The contract builds on FinishableScreenView.
 */
package com.server.auditor.ssh.client.contracts;

public interface SecureVaultSettingsView extends FinishableScreenView {
    void showHostName(String hostName);

    void showPort(int port);

    void showKeyChooser();

    void showUsername(String secureUserName);

    /**
     * Carries two messages at once, one for the password field and one for its confirmation field.
     */
    void showPasswordError(String passwordError, String passwordConfirmError);

    void showLabel(String label);

    void showConfirmation();

    void showEmptyState();

    void showFailure();

    void showCount(int count);

    void setSaveEnabled(boolean enabled);

    void showMessage(String errorMessage);

    void showSuccess();

    void showVaultSettings();

    void showSaveProgress();

    void hideSaveProgress();

    void showDiscardDialog();

    void setLoadingState(boolean loadingState);

    void setFieldsEnabled(boolean fieldsEnabled);

    void setSyncEnabled(boolean enabled);

    void showNextScreen();

    void goBack();

    void showError(String error);

    void showAddress(String address);

    void setHostReadOnly(boolean readOnly);

    void setKeyAuthEnabled(boolean enabled);

    void setSwitchChecked(boolean checked);

    void setAutoSyncChecked(boolean autoSyncChecked);
}
