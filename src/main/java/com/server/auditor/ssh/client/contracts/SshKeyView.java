/*
 * Adds error display and a confirmation prompt to initial navigation.
 */
package com.server.auditor.ssh.client.contracts;

public interface SshKeyView extends InitialNavigationView {

    void showError(String error);

    void showConfirmation();

}
