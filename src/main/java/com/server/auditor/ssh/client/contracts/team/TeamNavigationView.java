/*
 * Declares the navigation and setup calls a presenter makes on the team screen.
 */
package com.server.auditor.ssh.client.contracts.team;

import moxy.MvpView;

public interface TeamNavigationView extends MvpView
{
    void navigateToSetupTeamVaultCredentialsMode(int memberId, String masterKey);

    void initView();

    void navigateToTeamPresenceScreen();
}
