/*
 * Declares callbacks for a saving flow: progress, success, error, retry, warnings and closing the
 * actions.
 */
package com.server.auditor.ssh.client.contracts;

public interface ActionsView extends InitialNavigationView {

    void showSavingProgress();

    void hideSavingProgress();

    void showSaveSuccess();

    void showSaveError();

    void showRetryAction();

    void showWarning(String message);

    void closeActions();
}
