/*
 * Adds timestamp display and an untyped key list to InitialNavigationView.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.List;

public interface SshKeyBaseView extends InitialNavigationView{

    void showTimestamp(String title, long timestamp);

    void showKeys(List keysData);
}
