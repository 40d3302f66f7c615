/*
 * Declares the no-argument callbacks that a Moxy presenter calls to add wizard steps, toggle
 * progress and show the result.
 */
package com.server.auditor.ssh.client.debug;

import moxy.MvpView;

public interface AuthWizardView extends MvpView {

    void addFingerprintStep();

    void addIdentityStep();

    void addInteractiveStep();

    void addKeyStep();

    void addPasswordStep();

    void hideProgress();

    void initViews();

    void markFailed();

    void markSuccess();

    void showProgress();
}
