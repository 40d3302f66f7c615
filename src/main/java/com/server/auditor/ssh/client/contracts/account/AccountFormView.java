package com.server.auditor.ssh.client.contracts.account;

import kotlinx.coroutines.Job;
import moxy.MvpView;

public interface AccountFormView extends MvpView {
    /**
     * Messages passed here are shown as given; the methods taking resId expect an Android resource
     * id instead of text.
     */
    Job showNameError(String errorMessage);
    Job showEmailSentMessage(String email);
    Job showSuccessMessage();
    Job showErrorMessage(String errorMessage);
    Job showErrorCode(int resId);
    Job showInfoResource(int resId);
    Job showConfirmDialog();
    Job showTitle(String title);
    default Job hideKeyboard() {
        return requestReCaptchaToken();
    }
    Job setIconResource(Integer iconSign);
    default Job setEnabled(boolean enabled) {
        return setContinueButtonEnabled(enabled);
    }
    Job setButtonVisible(boolean visible);
    Job setPasswordVisible(boolean visible);
    default Job setProgressVisible(boolean visible) {
        return setContinueButtonEnabled(visible);
    }
    Job clearInputFields();
    Job hideErrors();
    Job navigateToNextStep();
    Job hideLoading();
    Job closeScreen();
    Job showLicenseInfo();
    Job showTwoFactorPrompt();
    Job navigateBackToSettings();
    Job setCheckboxChecked(boolean checked);
    /**
     * The three values describe how the current password meets each requirement, so the hint can
     * show each one separately.
     */
    Job showRequirementsHint(
            int length,
            boolean containsUpperAndLowerCases,
            boolean containsDigitAndSymbol
    );
    Job showRecoveryOptions();
    Job showAccountDeleted();
    Job showPasswordError(String errorMessage);
    Job showRetryDialog();
    Job showEmptyState();

    /**
     * The commands the sign-up password screen has under these names, which the presenter calls
     * by the names above: the continue button follows the password's strength (setProgressVisible),
     * the breach check's progress row shows while it runs (setLoading), and a sign-up that needs a
     * token other than Play Integrity's asks reCAPTCHA for one (hideKeyboard).
     */
    Job setContinueButtonEnabled(boolean enabled);
    Job setBreachProgressVisible(boolean visible);
    Job requestReCaptchaToken();

    default Job setLoading(boolean visible) {
        return setBreachProgressVisible(visible);
    }
}
