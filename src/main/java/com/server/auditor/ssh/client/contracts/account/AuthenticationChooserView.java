/*
 * Screen contract for choosing a sign-in method: loading and error states, help content, messages,
 * back navigation and opening the chooser with a request code and options.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.MvpView;

public interface AuthenticationChooserView extends MvpView {
    void showHelpContent(HelpMessage model);

    void navigateBack();

    void showLoading();

    void hideLoading();

    void showError();

    void showSignInChooser(int request, AuthenticationModel model, boolean allowFingerprint, boolean showCancel);

    void showMessage(String message);
}
