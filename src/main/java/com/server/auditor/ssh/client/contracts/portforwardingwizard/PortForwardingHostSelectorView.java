/*
 * Moxy view contract with two calls: show the selector, initialize.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import moxy.MvpView;

public interface PortForwardingHostSelectorView extends MvpView {
    void showHostSelectorScreen();

    void initView();
}
