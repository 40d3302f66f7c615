/*
 * Defines the calls a presenter makes to show, hide or dismiss a dialog.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface DialogView extends MvpView {
    void showDialog();
    void hideDialog();
    void dismiss();
}
