/*
 * Screen contract that sets a title, navigates back, or moves on to master password entry.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface EmailAuthenticationView2 extends MvpView {
    
    void navigateMasterPasswordEnterPassword(EmailAuthentication authentication);

    void navigateBack();

    void initViews(String title);
}
