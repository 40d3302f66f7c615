package com.server.auditor.ssh.client.contracts;

/**
 * Base contract of a screen that sets up its views, goes back, and closes once its work succeeded.
 */
public interface FinishableScreenView extends InitialNavigationView {
    void finishWithSuccess();
}
