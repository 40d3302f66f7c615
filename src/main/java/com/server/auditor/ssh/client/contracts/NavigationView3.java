/*
 * Defines three navigation calls a presenter makes: set up, go back, or retry the last request.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface NavigationView3 extends MvpView {
    void initView();
    void navigateBack();
    void retryLastRequest();
}
