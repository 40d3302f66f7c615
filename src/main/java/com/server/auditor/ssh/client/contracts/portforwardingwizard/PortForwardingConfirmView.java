/*
 * Moxy view contract through which a presenter hands PortForwardingWizardData to show, or asks the
 * screen to set itself up.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;

public interface PortForwardingConfirmView extends MvpView {
    void showConfirmation(PortForwardingWizardData data);

    void initView();

    void showWizardData(PortForwardingWizardData data);
}
