/*
 * Screen contract that sets a title, navigates back, or opens the sign-in chooser with a request
 * code, model and flags.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.MvpView;

public interface SignInChooserView extends MvpView {

    void navigateSignInChooser(int request, AuthenticationModel model, boolean allowFingerprint, boolean showCancel);

    void navigateBack();

    void initViews(String title);
}
