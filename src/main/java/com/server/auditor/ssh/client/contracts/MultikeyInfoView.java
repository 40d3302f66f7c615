/*
 * Screen operations a multikey info presenter calls: initialise, navigate up, show more about
 * multikey.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface MultikeyInfoView extends MvpView {
    void initView();

    void navigateUp();

    void showMoreAboutMultikey();
}
