package com.server.auditor.ssh.client.contracts;

/**
 * The same base contract under the name ConfirmationView uses: initView, navigateUp and
 * finishWithSuccess.
 */
public interface BaseContractView extends FinishableScreenView {
}
