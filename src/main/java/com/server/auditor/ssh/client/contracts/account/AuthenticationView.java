package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

/**
 * View contract for an account authentication screen driven by a Moxy presenter; Moxy may replay
 * these commands to a view that is recreated, so each call should leave the screen in a state that
 * is valid to show again.
 */
public interface AuthenticationView extends MvpView {



    /**
     * Takes an explicit flag, unlike the paired showLoading and hideLoading calls.
     */
    void setProgressVisible(boolean visible);

    void hideProgress();

    void showSuccess();

    void setSwitchChecked(boolean checked);

    /**
     * isHelpAuthorize and isDrawableAuthorize are independent display flags passed together with
     * the model.
     */
    void showAuthentication(int actionId, AuthenticationModel model, boolean isHelpAuthorize, boolean isDrawableAuthorize);

    void setButtonsEnabled(boolean enabled);

    void showHelpDialog(HelpMessage helpMessage);

    void showLoading();

    void hideLoading();

    void showPasswordRequired();

    void showKeyRequired();

    void showCodeSent();

    void navigateBack();

    void showSuccessMessage();

    void showCancelled();

    void showErrorMessage(String message);

    void showAuthenticationDetails(AuthenticationModel authentication, String link);

    void setEmail(String email);

    void close();

    void showConfirmation();

    void showEmailAuthentication(EmailAuthentication emailAuthentication, String emailText);

    void showHelpLink(HelpMessage helpMessage);

    /** Asks the user to confirm signing in over the account that is signed in now. */
    void showConfirmationDialog();
}
