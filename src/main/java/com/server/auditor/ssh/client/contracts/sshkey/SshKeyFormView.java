/*
 * Declares the Moxy MvpView contract for an SSH key form; each method returns void, so the
 * presenter only pushes updates and reads nothing back.
 */
package com.server.auditor.ssh.client.contracts.sshkey;

import moxy.MvpView;

public interface SshKeyFormView extends MvpView {
    void showNameError(String error);
    void hideProgress();
    void showPassphraseDialog();
    void showSuccessMessage();
    void showEmptyKeyError();
    void setKeyName(String name);
    void setPassphraseVisible(boolean enabled);
    void showImportDialog();
}
