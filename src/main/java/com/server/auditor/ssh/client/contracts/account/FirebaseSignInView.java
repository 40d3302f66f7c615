/*
 * Declares the callbacks a Moxy presenter uses to drive a Firebase sign-in screen, covering
 * progress, keyboard and form control, error and message display, and the result of single
 * sign-on, registration or login.
 */
package com.server.auditor.ssh.client.contracts.account;

import android.content.Intent;

import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication;

import moxy.MvpView;

public interface FirebaseSignInView extends MvpView {
    void handleActivityIntent(Intent intent);

    /**
     * Passes back the request code with the authentication object and two flags, for whether this
     * is a first authentication and whether a token was present.
     */
    void showSsoAuthenticated(int requestCode, FirebaseSingleSignOnAuthentication mAuthentication, boolean isFirstTimeAuth, boolean hasTokenInAuth);

    void showLoginResult(int requestCode, boolean isFirstTimeAuth, boolean hasTokenInAuth);

    void hideProgress();

    /**
     * Takes the same arguments as showSsoAuthenticated, for the registration outcome.
     */
    void showSsoRegistered(int requestCode, FirebaseSingleSignOnAuthentication mAuthentication, boolean isFirstTimeAuth, boolean hasTokenInAuth);

    void showErrorDialog();

    void openWebAuthorization();

    void showEmailError(String emailError);

    void showMessageResId(int messageResId);

    void showProgress();

    void closeScreen();

    void finishSignIn();

    void showNetworkError();

    void hideKeyboard();

    void showSignInForm();

    void showRetryButton();

    void showTokenMessage(String message);

    void showErrorCode(int errorCode);

    void requestPermissions();

    void showSuccessMessage();

    void resetFields();

    void showSyncStatus(int code, boolean isFirstTimeAuth, boolean hasTokenInAuth);

    void setSignInButtonEnabled(boolean enabled);

    void showBiometricPrompt();
}
