package com.server.auditor.ssh.client.contracts.account;

import moxy.MvpView;

public interface AccountFormView extends MvpView {
    /**
     * Messages passed here are shown as given; the methods taking resId expect an Android resource
     * id instead of text.
     */
    void showNameError(String errorMessage);
    void showEmailSentMessage(String email);
    void showSuccessMessage();
    void showErrorMessage(String errorMessage);
    void showErrorCode(int resId);
    void showInfoResource(int resId);
    void showConfirmDialog();
    void showTitle(String title);
    void hideKeyboard();
    void setIconResource(Integer iconSign);
    void setEnabled(boolean enabled);
    void setButtonVisible(boolean visible);
    void setPasswordVisible(boolean visible);
    void setProgressVisible(boolean visible);
    void clearInputFields();
    void hideErrors();
    void navigateToNextStep();
    void hideLoading();
    void closeScreen();
    void showLicenseInfo();
    void showTwoFactorPrompt();
    void navigateBackToSettings();
    void setCheckboxChecked(boolean checked);
    /**
     * The three values describe how the current password meets each requirement, so the hint can
     * show each one separately.
     */
    void showRequirementsHint(
            int length,
            boolean containsUpperAndLowerCases,
            boolean containsDigitAndSymbol
    );
    void showRecoveryOptions();
    void showAccountDeleted();
    void showPasswordError(String errorMessage);
    void showRetryDialog();
    void showEmptyState();
}
