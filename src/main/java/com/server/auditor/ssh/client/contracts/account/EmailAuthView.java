package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

/**
 * Contract for email authentication UI layer
 */
public interface EmailAuthView extends MvpView {

    /** Show email prompt */
    void showEmailPrompt();

    /**
     * Counterpart to showEmailPrompt.
     */
    void hideEmailPrompt();

    /** Enables or disables email field editing */
    void setEmailEnabled(boolean enabled);

    /** Show email loading view */
    void showEmailLoading();

    /**
     * Counterpart to showEmailLoading.
     */
    void hideEmailLoading();

    /** Clears email field */
    void clearEmailField();

    /** Focuses email field */
    void focusEmailField();

    /** Reveals password field */
    void showPasswordField();

    /**
     * Counterpart to showPasswordField.
     */
    void hidePasswordField();

    /**
     * Success and failure share one signature, so either can carry the user data and the two
     * account flags.
     */
    void onEmailAuthenticated(
            int type,
            EmailAuthentication emailAuthentication,
            boolean isNewUser,
            boolean userHasInactiveSubscription
    );

    void onEmailAuthenticationFailed(
            int type,
            EmailAuthentication emailUserData,
            boolean isNewUser,
            boolean userHasInactiveSubscription
    );

    /**
     * Takes the same arguments as both outcome callbacks, so it can present either result.
     */
    void showEmailAuthResult(
            int type,
            EmailAuthentication emailAuthentication,
            boolean isNewUser,
            boolean userHasInactiveSubscription
    );

    /** Show error message based on error code */
    void showEmailError(int errorCode);

    /** Show help topic */
    void showHelpTopic(HelpMessage helpMessage);
}
