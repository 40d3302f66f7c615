/*
 * Moxy view contract to show an allowed port range, flag invalid ports, and toggle checking.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import moxy.MvpView;

public interface PortForwardingPortView extends MvpView {
    void showPortRange(int min, int max);

    void showInvalidPort();

    void setPortCheckEnabled(boolean enabled);
}
