package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * View offering back navigation and a repeat of the last request.
 */
public interface RetryView extends MvpView {

    void initView();

    void navigateBack();

    void retryLastRequest();
}
