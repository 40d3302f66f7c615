/*
 * Screen contract for loading a subscription period: progress on and off, the period details, a
 * subscription error, or a message.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.MvpView;

public interface SubscriptionPeriodView extends MvpView {
    void showProgress();

    void hideProgress();

    void showSubscriptionPeriod(SubscriptionPeriodInfo info);

    void showSubscriptionError();

    /**
     * The int is a string resource id to display.
     */
    void showMessage(int errorStringId);
}
