/*
 * Declares what a single sign-on screen must do when its Moxy presenter drives it: show errors,
 * status codes and progress, swap content, navigate, start intents and update per-mode option
 * states.
 */
package com.server.auditor.ssh.client.contracts.account;

import android.content.Intent;

import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication;

import moxy.MvpView;

public interface SingleSignOnView extends MvpView {

    void showErrorMessage(String message);

    void showErrorCode(int userTokenExists);

    void showKeyboard();

    void showToken(String singleSignOnToken);

    void navigateBack();

    void showLoginScreen();

    void showDialog();

    void showSignUpScreen();

    void showProgress();

    void hideProgress();

    void showStatusCode(int statusCode);

    /**
     * Receives the sign-in type, the sign-on user data, and flags for a new user and an inactive
     * subscription.
     */
    void onSsoAuthenticated(int type, FirebaseSingleSignOnAuthentication ssoUserData, boolean isNewUser, boolean userHasInactiveSubscription);

    void onSsoAuthenticationFailed(int type, FirebaseSingleSignOnAuthentication ssoUserData, boolean isNewUser, boolean userHasInactiveSubscription);

    void finishAuthorization();

    void hideContent();

    void showContent();

    void startIntent(Intent intent);

    void showSettings();

    /**
     * Each of these three takes an SSH mode, an active flag and the value to set.
     */
    void updateEnableState(int sshMode, boolean active, boolean enable);

    void updateCheckState(int sshMode, boolean active, boolean check);

    void updateSyncState(int sshMode, boolean active, boolean sync);
}
