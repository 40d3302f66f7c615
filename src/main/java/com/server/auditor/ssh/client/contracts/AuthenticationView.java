package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import kotlinx.coroutines.Job;
import moxy.MvpView;

/**
 * View contract of the master password's email step: the screen's commands, as
 * MasterPasswordEnterEmailScreen implements them. Most answer the screen's Job; the reCAPTCHA
 * request, the single sign-on page and the logout step return nothing.
 */
public interface AuthenticationView extends MvpView {

    /** Puts the email into its field. */
    Job showMessage(String email);

    /** Goes on to the password step for this account. */
    Job showAuthentication(AuthenticationModel authenticationModel);

    /** Shows the message under the email field; null clears it. */
    Job showProviderDialog(HelpMessage providerDialog);

    /** Opens the enterprise single sign-on page at this address. */
    void showEmailError(String url);

    /** Turns the Continue button on or off. */
    Job setPasswordVisible(boolean isVisible);

    /** Hides the keyboard. */
    Job onAuthSuccess();

    Job resetState();

    /** Closes the master password flow (result 1001). */
    Job finishScreen();

    /** Shows the progress dialog. */
    Job navigateBack();

    Job hideLoading();

    /** Asks reCAPTCHA for a token; the answer goes to the presenter. */
    void showLoading();

    /** Dismisses the progress dialog. */
    Job showSoftKeyboard();

    /** Sets up the screen's listeners. */
    Job showSuccess();

    Job showErrorResource(int cooldownTimeSeconds);

    Job showRetry();

    /** Shows an error snackbar with this text. */
    Job showUsername(String errorMessage);

    Job hideKeyboard();

    Job showHelpDialog(HelpMessage dialog);

    Job showProgressBar();

    Job showEmailKeyboard();

    /** Opens the logout step. */
    void showNetworkError();
}
