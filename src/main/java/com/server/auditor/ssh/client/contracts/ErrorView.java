/*
 * Moxy view contract to close a screen or show an error by resource id.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ErrorView extends MvpView {
    void close();
    void showErrorMessage(int resId);
}
