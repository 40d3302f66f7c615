/*
 * Declares the screen operations an account sign-in presenter can call: showing info, titles,
 * hints, messages and field errors, toggling loading, progress and the login button, raising the
 * keyboard or PIN dialog, and leaving by closing, finishing with success or navigating up. As an
 * MvpView it can be driven through a Moxy view state.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface AccountAuthView extends MvpView {

    void showInfo(String message);

    void showAuthentication(AuthenticationModel authentication, String key);

    void showEmailAuthentication(EmailAuthentication emailAuthentication, String key);

    /** The confirm button's state, as the presenter names it: the screen's setLoginButtonEnabled. */
    default void setConfirmButtonState(boolean enabled) {
        setLoginButtonEnabled(enabled);
    }

    /**
     * Implementations supply only this method; setConfirmButtonState reaches the screen through
     * it, so both names toggle the same button.
     */
    void setLoginButtonEnabled(boolean enabled);

    void showTitle(String title);

    void showHint(String hint);

    void showMessage(String message);

    void showUpdateSuccess();

    void showErrorDialog(HelpMessage message);

    void setLoading(boolean isLoading);

    void showPasswordError(String message);

    void showEmailError(String message);

    void closeScreen();

    void onLoginSuccess();

    void finishWithSuccess();

    void navigateUp();

    void showKeyboard();

    void showKeyboardHint();

    void showProgressDialog();

    void showPinDialog();

    void hideProgressDialog();

    void hideProgress();

    void showErrorCode(Integer code);

}
