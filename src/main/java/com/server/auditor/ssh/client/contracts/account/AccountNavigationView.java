/*
 * View calls to set up, go back, log out or choose sign-in.
 */
package com.server.auditor.ssh.client.contracts.account;

import moxy.MvpView;

public interface AccountNavigationView extends MvpView {
    void initView();
    void navigateBack();
    void makeLogout();
    void navigateToSignInChooserScreen();
}
