/*
 * Declares the display operations that a Moxy presenter calls to drive a connection flow built on
 * NewConnectionFlowDialog steps, covering messages, progress, button states, step changes and
 * closing. Only signatures are given, so the order of calls and their effects are left to the
 * implementing view.
 */
package com.server.auditor.ssh.client.contracts.connection;

import app.ui.HostChainStartOverData;

import com.valmenex.termius.libtermius.wrappers.TypeOfCurrentConnection;
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog;

import moxy.MvpView;

public interface ConnectionFlowView extends MvpView {
    /**
     * Takes a resource id rather than message text.
     */
    void showMessageRes(int resId);

    void showEmptyState();

    void dismissDialog();

    void setProgressVisible(boolean visible);

    void setConnectEnabled(boolean enabled);

    /**
     * Sets three independent enable flags in a single call.
     */
    void setButtonsState(boolean firstEnabled, boolean secondEnabled, boolean thirdEnabled);

    void openFlowAction(NewConnectionFlowDialog.Step step);

    void showHostKeyWarning();

    void showNextStep();

    void hideKeyboard();

    void showConnectionFlow(NewConnectionFlowDialog.Step step);

    /**
     * Passes both arguments through unchanged; the view decides how to present them.
     */
    void showConnectionType(TypeOfCurrentConnection typeOfCurrentConnection, HostChainStartOverData startOverData);

    void showPasswordPrompt();

    void selectGroup(long groupId);

    void clearInputs();

    void hideDialog();

    void hideLoading();

    void showSuccess();

    void finishFlow();

    void showEmptyHosts();

    void resetFlow();
}
