/*
 * Screen contract with two callbacks: set up the view, then navigate up.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface InitialNavigationView extends MvpView {
    void initView();
    void navigateUp();
}
