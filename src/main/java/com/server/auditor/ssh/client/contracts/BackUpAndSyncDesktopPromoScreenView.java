package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

/**
 * Moxy view for the Backup & Sync desktop promo screen: a main button that sends the desktop
 * app's link by email, a secondary button, and the request's outcome.
 */
public interface BackUpAndSyncDesktopPromoScreenView extends MvpView {

    void initView();

    void close();

    void setMainButtonState(ProgressButton.ButtonState state);

    void setSecondaryButtonState(ProgressButton.ButtonState state);

    void showRequestStarted();

    void showSuccess();

    void showErrorMessage(String errorMessage);

    void showRetryMessage();

    void showNextStep();
}
