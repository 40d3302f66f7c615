/*
 * Lists what a password-change screen must handle: progress dialog, several error kinds, a
 * throttling wait in seconds, input field error text, confirm button enablement, the keyboard and
 * a blocked state.
 */
package com.server.auditor.ssh.client.contracts;

public interface ChangePasswordView extends FinishableScreenView {

    void showChangePasswordError();

    void showBadRequestError();

    void showProgressDialog();

    void hideProgressDialog();

    void showNetworkError();

    void showUnexpectedError();

    void showKeyboard();

    void showErrorSnackBar(String string);

    void showEmptyTokenError();

    void showThrottlingError(int seconds);

    void updateInputFieldError(String error);

    void updateConfirmButtonState(boolean enabled);

    void showChangePasswordBlocked();

}
