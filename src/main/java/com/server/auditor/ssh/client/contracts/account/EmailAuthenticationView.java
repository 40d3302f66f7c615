/*
 * Moxy view contract for an email-based authentication screen. A presenter can toggle loading and
 * the submit button, and show confirmation or code-input steps. It can also report resend success,
 * cancellation, timeout, a wrong code or an error given as an int. Other calls clear input, hide
 * the keyboard, show help, and navigate back, to email unlock, to email confirmation or to
 * password reset.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface EmailAuthenticationView extends MvpView {

    void showLoading();

    void hideLoading();

    void showEmailConfirmation(int requestId, EmailAuthentication unlockData, boolean needCloseInstruction, boolean needSync);

    void showCodeInput(int requestId, boolean needCloseInstruction, boolean needSync);

    void showResendSuccess();

    void setSubmitEnabled(boolean enabled);

    void onAuthSuccess();

    void navigateBack();

    void showCancelled();

    void showTimeout();

    void hideKeyboard();

    void showWrongCode();

    void clearInput();

    void navigateToEmailUnlock(int requestId, EmailAuthentication emailAuthentication, boolean isProductVersionSwitchEnabled, boolean withPassword);

    void navigateToPasswordReset();

    void navigateToEmailConfirmation(int requestId, EmailAuthentication emailAuthentication, boolean needCloseInstruction, boolean needSync);

    void showErrorMessage(int errorMessage);

    void showHelp(HelpMessage emailUnlockHelp);
}
