package com.server.auditor.ssh.client.contracts.auth;

import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

/**
 * The sign-in's two-factor code step. The screen (LoginRequireTwoFactorCode) implements the
 * commands below; its presenter calls them by the names of the default methods at the end, each of
 * which is the command it stands for.
 */
public interface TwoFactorCodeView extends MvpView {

    /** Shows the code's error under the field; null hides it. */
    void showTwoFaError(String message);

    void showEmptyCodeError();

    /** Attaches the field's and buttons' listeners and shows the prompt. */
    void showCodeInput();

    void setConfirmEnabled(boolean enabled);

    /** Back to the password step. */
    void navigateBack();

    void showProgress();

    void hideProgress();

    /** Tells that the network is not available. */
    void onNetworkAvailable();

    void showUnexpectedError();

    void showKeyboardOnCodeInput();

    void showMessage(String message);

    void navigateToEmailVerification(AuthenticationModel authenticationModel, String encodedPassword);

    /** Leaves the sign-in's error for the password step, which shows it. */
    void saveErrorContainer(LoginErrorContainer errorModel);

    /** The sign-in is done: the login activity closes with its result. */
    void finishWithResult();

    void showOtpInvalidError();

    default void initViews() {
        showCodeInput();
    }

    default void initScreen() {
        showKeyboardOnCodeInput();
    }

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }

    default void enableInput() {
        navigateBack();
    }

    default void showNoNetwork() {
        onNetworkAvailable();
    }

    default void showError(LoginErrorContainer errorModel) {
        saveErrorContainer(errorModel);
    }

    default void showCodeError(String message) {
        showTwoFaError(message);
    }

    default void setSubmitEnabled(boolean enabled) {
        setConfirmEnabled(enabled);
    }

    default void showGenericCodeError() {
        showOtpInvalidError();
    }

    default void showDetails(EmailAuthentication authentication, String encodedPassword) {
        navigateToEmailVerification(authentication, encodedPassword);
    }

    default void closeScreen() {
        finishWithResult();
    }
}
