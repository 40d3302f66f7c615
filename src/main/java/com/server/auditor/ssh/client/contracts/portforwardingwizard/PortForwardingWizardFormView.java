/*
 * Moxy view contract that renders PortForwardingWizardData and drives a progress indicator and
 * button enabling, with initView setting it up.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;

public interface PortForwardingWizardFormView extends MvpView {

    void initView();

    void showWizardData(PortForwardingWizardData data);

    void showProgress();

    void hideProgress();

    void setButtonEnabled(boolean enabled);
}
