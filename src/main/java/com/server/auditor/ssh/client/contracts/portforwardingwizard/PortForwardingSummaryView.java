/*
 * Moxy view contract that can open the label screen with wizard data, show an empty label or the
 * summary, and drive progress and button state.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;

public interface PortForwardingSummaryView extends MvpView {
    void showLabelScreen(PortForwardingWizardData data);

    void showEmptyLabel();

    void initView();

    void showSummary();

    void showProgress();

    void hideProgress();

    void setButtonEnabled(boolean enabled);
}
