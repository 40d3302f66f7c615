/*
 * Lists the calls a presenter makes on a Moxy view that shows or edits one Host: field display,
 * port errors, save toggling, progress, messages and closing.
 */
package com.server.auditor.ssh.client.contracts.views;

import com.server.auditor.ssh.client.models.Host;

import moxy.MvpView;

public interface HostView extends MvpView {

    void showHost(Host host);

    void setPortError(int stringRes);

    void clearFields();

    void closeScreen();

    void showEmptyState();

    void setSaveEnabled(boolean enable);

    void showTitle(int stringRes);

    void showProgress(int progressRes);

    void showErrorMessage(int descriptionRes);

    void showMessage(int messageRes);

}
