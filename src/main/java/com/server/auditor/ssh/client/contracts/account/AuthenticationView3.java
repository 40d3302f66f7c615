/*
 * Screen contract for email authentication: shows loading, errors, help content and messages,
 * navigates back, and presents an EmailAuthentication model.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface AuthenticationView3 extends MvpView {
    void showHelpContent(HelpMessage model);

    void navigateBack();

    void showLoading();

    void hideLoading();

    void showError();

    void showEmailAuthentication(EmailAuthentication model);

    void showMessage(String message);
}
