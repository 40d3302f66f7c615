/*
 * Screen contract with two callbacks: set up, then open team presence.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface TeamPresenceView extends MvpView {

    void initView();

    void navigateToTeamPresenceScreen();
}
