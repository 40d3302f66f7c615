/*
 * Moxy view contract for wizard navigation, where the presenter passes PortForwardingWizardData to
 * open either the label screen or the host selector screen.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;

public interface PortForwardingWizardNavigationView extends MvpView {
    void showLabelScreen(PortForwardingWizardData data);

    void initView();

    void showHostSelectorScreen(PortForwardingWizardData data);
}
