/*
 * Defines the calls a presenter makes to animate the subscription screen, fill it from period info
 * and close the flow with a result code.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.MvpView;

public interface SubscriptionView extends MvpView {
    void startAnimation();
    void initViews(SubscriptionPeriodInfo info);
    void closeFlow(int activityResult);
}
