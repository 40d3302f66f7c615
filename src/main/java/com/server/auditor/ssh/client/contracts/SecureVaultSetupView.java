/*
 * View contract for a vault setup step that extends InitialNavigationView with credentials,
 * titles, progress, errors and input resets.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpMessage;

public interface SecureVaultSetupView extends InitialNavigationView {
    /**
     * Receives the decoy pair alongside the real username and password.
     */
    void showCredentials(String username, String password, String decoyUsername, String decoyPassword);

    void showNextStep();

    void showTitle(String stringResId);

    void showProgress();

    void hideProgress();

    void setButtonEnabled(boolean b);

    void showErrorMessage(String errorMessage);

    void clearInputs();

    void showErrorInfo(HelpMessage errorInfo);

    void onBackPressed();

    void onContinue();

    void refreshView();
}
