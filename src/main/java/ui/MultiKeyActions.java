package ui;

import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;

/**
 * What the keychain list does with a team multi-key row that is opened.
 */
public interface MultiKeyActions {
    void open(SshMultiKeyItem item);
}
