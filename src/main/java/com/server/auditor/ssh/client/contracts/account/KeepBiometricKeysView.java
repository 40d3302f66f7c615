/*
 * Moxy view contract the presenter drives: set up the screen, show or hide a progress dialog,
 * navigate, or end the flow logged out.
 */
package com.server.auditor.ssh.client.contracts.account;

import moxy.MvpView;

public interface KeepBiometricKeysView extends MvpView {

    void navigateToRequestKeepBiometricKeysScreen();

    void initView();

    void navigateBack();

    void finishFlowWithLoggedOutResult();

    void showProgressDialog();

    void hideProgressDialog();
}
