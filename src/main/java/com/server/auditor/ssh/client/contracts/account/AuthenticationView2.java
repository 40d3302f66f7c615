/*
 * Moxy view contract that a presenter drives to open password unlock, go back, or set up its views
 * with a version string.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.MvpView;

public interface AuthenticationView2 extends MvpView {

    void navigateToUnlockWithPassword(int requestId, AuthenticationModel unlock, boolean quiteSwitchStrategy, boolean quiteEnterPassword);

    void navigateBack();

    void initViews(String version);
}
