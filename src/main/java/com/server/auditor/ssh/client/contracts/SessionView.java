/*
 * Defines the calls a presenter makes to show loading, errors, success, messages and cleared
 * input.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SessionView extends MvpView {
    void showLoading();
    void hideLoading();
    void showError();
    void onSuccess();
    void clearInput();
    void showMessage(String message);
}
