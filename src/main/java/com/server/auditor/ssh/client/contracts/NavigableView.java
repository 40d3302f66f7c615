/*
 * Moxy view with two calls: set up the view, then navigate up.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface NavigableView extends MvpView {
    void initView();
    void navigateUp();
}
