/*
 * Moxy view contract for a loading screen that toggles visibility, save and button state, and the
 * refresh indicator, and can navigate back or close.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface LoadingView extends MvpView {

    void initView();

    void setVisible(boolean visible);

    void setSaveEnabled(boolean enabled);

    void showContent();

    void hideLoading();

    void navigateBack();

    void setButtonEnabled(boolean enable);

    void setRefreshing(boolean refreshing);

    void close();
}
