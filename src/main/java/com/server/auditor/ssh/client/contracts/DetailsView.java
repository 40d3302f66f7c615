package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * View that toggles a details section and a hint and can clear its input.
 */
public interface DetailsView extends MvpView {

    void showDetails();

    void hideDetails();

    void showHint();

    void clearInput();
}
