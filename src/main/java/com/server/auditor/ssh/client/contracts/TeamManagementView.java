/*
 * Screen contract for team management: empty state, setup, an add dialog, and a host count.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface TeamManagementView extends MvpView {

    void showEmptyState();

    void initView();

    void showAddDialog();

    void hideDialog();

    void showHostsCount(Integer hostsCount);
}
