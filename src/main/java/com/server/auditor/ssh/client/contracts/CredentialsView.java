/*
 * Defines the display calls a presenter makes for a credentials screen: progress, filled or empty
 * fields, key errors and password help.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface CredentialsView extends MvpView {
    void showProgress();
    void hideProgress();
    void showCredentials(String username, String password);
    void showEmpty();
    void clearFields();

    void showKeyError();
    void showPasswordInfo(String helpMessage, String password);
}
