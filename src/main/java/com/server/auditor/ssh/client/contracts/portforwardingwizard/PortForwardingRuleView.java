/*
 * Moxy view contract for a form step: per-field errors keyed by an int field id, progress, button
 * enabling and moving to the next step.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import moxy.MvpView;

public interface PortForwardingRuleView extends MvpView {
    void showNextStep();

    void initView();

    void showFieldError(int field, String message);

    void showProgress();

    void hideProgress();

    void setButtonEnabled(boolean enabled);
}
