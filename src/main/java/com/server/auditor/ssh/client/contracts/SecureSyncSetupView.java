/*
 * Moxy view contract for a screen showing loading and a sync prompt.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SecureSyncSetupView extends MvpView {
    void showLoading();

    void hideLoading();

    void showSyncPrompt();
}
