/*
 * Adds message, progress, empty-state, loader and code-request commands to InitialNavigationView
 * for a vault sync screen.
 */
package com.server.auditor.ssh.client.contracts;

public interface VaultSyncView extends InitialNavigationView {
    void showMessage(String message);

    void hideProgress();

    void showEmptyState();

    void showLoader();

    void showCodeRequest();
}
