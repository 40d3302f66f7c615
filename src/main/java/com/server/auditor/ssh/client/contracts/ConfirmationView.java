/*
 * Declares what a confirmation presenter drives on its screen, on top of BaseContractView's
 * methods.
 */
package com.server.auditor.ssh.client.contracts;

public interface ConfirmationView extends BaseContractView {
    void showProgressDialog();

    void hideProgressDialog();

    void showKeyboard();

    void updateInputFieldError(String error);

    void updateConfirmButtonState(boolean enabled);
}
