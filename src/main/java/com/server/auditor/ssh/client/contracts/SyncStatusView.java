/*
 * Declares the commands a Moxy presenter sends to a sync screen, covering loading, refresh, empty,
 * search, error and offline states, keyboard and selection handling, and closing.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SyncStatusView extends MvpView {
    void hideLoading();

    void showContent();

    void showTitle(String title);

    void onSyncComplete();

    void showEmptyList();

    void hideKeyboard();

    void showSaveButton();

    void showError(String error);

    void dismiss();

    void close();

    /**
     * One boolean both starts and stops the refresh indicator.
     */
    void setRefreshing(boolean refreshing);

    void showNoNetwork();

    void showSearchResults();

    void clearSelection();

    void showProgress();
}
