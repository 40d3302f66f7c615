/*
 * Screen contract for team settings: setup for owners or teammates, requesting or running an
 * upgrade, and navigating up.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface TeamSettingsView extends MvpView {
    void runUpgrade();

    void initViewsForTeamOwner();

    void initViewsForTeammates();

    void requestUpgrade();

    void initView();

    void navigateUp();
}
