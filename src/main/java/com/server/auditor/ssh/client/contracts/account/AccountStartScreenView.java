/*
 * Declares the calls a Moxy presenter makes on the account start screen. Setters switch toggles
 * and progress. Show and hide calls present forms, plan and renewal details, dialogs, errors and
 * links. Extending MvpView lets any implementing screen be driven through this contract alone. The
 * interface fixes no order of calls, so any sequencing lies with the caller.
 */
package com.server.auditor.ssh.client.contracts.account;

import android.content.DialogInterface;
import android.net.Uri;

import com.server.auditor.ssh.client.models.SubscriptionPeriod;
import com.server.auditor.ssh.client.presenters.account.AccountStartScreenPresenter;

import moxy.MvpView;

/**
 * Suppresses the PMD TooManyMethods check, which this single large contract would otherwise
 * trigger.
 */
@SuppressWarnings("PMD.TooManyMethods")
public interface AccountStartScreenView extends MvpView {
    void setRememberMe(boolean rememberMe);

    void setNotificationsEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void setAutoRenew(boolean autoRenew);

    void setOfflineEnabled(boolean enabled);

    void hideLoading();

    void showLoadingIndicator();

    /**
     * The numeric code travels with its message here, whereas showCredentialsError takes its code
     * as a String.
     */
    void showErrorWithCode(int code, String msg);

    void showPairingResult(String provider, String email);

    void showSupportLink(String url);

    void showContactSupport();

    void showSignUpForm();

    void showLoginForm();

    void showPurchasedPlan(String formattedPurchaseTime, SubscriptionPeriod subscriptionPeriod);

    void showRenewalInfo(String renewalDate, SubscriptionPeriod type);

    void showTrialPlan(String expirationTime, SubscriptionPeriod subscriptionPeriod);

    void showOfflineMode();

    void showTrialBanner();

    void showWelcomeScreen();

    void showTitleRes(int titleRes);

    void showCredentialsError(String error, String code);

    void showRestoreDialog();

    /**
     * The parameter type is nested in the presenter, so this contract depends on that presenter
     * class to compile.
     */
    void showPlanPicker(AccountStartScreenPresenter.PlanSelection plan);

    void showUpgradeDialog();

    void showEmptyPlans();

    void showWebPage(String url);

    void showPhoneHint(String selectedPackage);

    void showSubscriptionExpired();

    void showSessionExpired();

    void showTokenExpired(String code);


    void showGoogleSignIn();

    void showPasswordReset(String email);

    void showTermsAccepted();

    void showPremiumFeatures();

    void showInvalidLink(String unsupportedLink);

    void showEmailSent(String address);

    void showAccountCreated();

    void showUsernameStatus(String email, boolean isExists);

    void showLinkedAccount(String providerName, String email);

    void showPrivacyPolicy();

    void showRateAppDialog();

    void showFeedbackPrompt(String message);

    void hideSubscriptionBanner();

    void showBackupPrompt();

    void showImportDialog();

    void showSyncError();

    void showNameError(String error);

    /**
     * Takes the dialog to close as an argument rather than naming a particular one.
     */
    void dismissDialog(DialogInterface dialog);

    /**
     * Takes an already parsed Uri, whereas showWebPage and showSupportLink receive the address as
     * a String.
     */
    void openExternalLink(Uri uri);

    void showPromoCode(String extras);

    void showSnackbar(String message);
}
