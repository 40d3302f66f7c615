/*
 * Lets a presenter report biometric authentication to its view: prompt visibility, success,
 * failure, lockout and raw error codes.
 */
package com.server.auditor.ssh.client.contracts.views.biometrickeys;

import moxy.MvpView;

public interface BiometricStatusView extends MvpView {

    void showLockout();

    void onAuthFailed();

    void showErrorCode(int errorCode);

    void showSuccess();

    void showFingerprintPrompt();

    void hideFingerprintPrompt();

}
