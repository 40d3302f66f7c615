/*
 * Shows a strong-biometric system prompt for the biometric step of the new-connection flow and
 * reports the outcome to the presenter. showStep builds a BiometricPrompt on the activity that
 * AppLifecycleTracker reports as current, using the crypto object already stored in AppStorage.
 * The error and success callbacks both clear that stored object before they notify the presenter.
 * The step has no buttons of its own, so bindActions does nothing.
 */
package com.server.auditor.ssh.client.fragments.connection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.app.Activity;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.di.AppLifecycleTracker;
import app.ui.binding.BiometricUnlockBinding;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

public final class BiometricStepView implements ConnectionStepView {

    private final BiometricUnlockBinding binding;
    private final NewConnectionFlowPresenter presenter;

    public BiometricStepView(BiometricUnlockBinding binding, NewConnectionFlowPresenter presenter) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void showStep(NewConnectionFlowDialog.Step step) {
        // Any other Step subtype passed here fails the cast with ClassCastException.
        showBiometricPrompt((NewConnectionFlowDialog.Step.BiometricStep) step);
    }

    @Override
    public void bindActions() {
    }

    public void showBiometricPrompt(NewConnectionFlowDialog.Step.BiometricStep step) {
        Intrinsics.checkNotNullParameter(step, "step");
        Activity currentActivity = AppLifecycleTracker.Companion.getCurrentActivity();
        // With no current activity there is nothing to host the prompt, so nothing is shown and
        // the presenter receives no callback.
        if (currentActivity == null) {
            return;
        }
        // Callbacks are posted to the main executor, so the presenter is notified on the UI
        // thread.
        BiometricPrompt biometricPrompt = new BiometricPrompt(
                (FragmentActivity) currentActivity,
                ContextCompat.getMainExecutor(currentActivity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        Intrinsics.checkNotNullParameter(errString, "errString");
                        // Errors include the user pressing the negative button, so cancelling also
                        // ends up here and clears the stored crypto object.
                        AppStorage.getInstance().setBiometricCryptoObject(null);
                        BiometricStepView.this.presenter.onBiometricAuthenticationError();
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        AppStorage.getInstance().setBiometricCryptoObject(null);
                        BiometricStepView.this.presenter.onBiometricAuthenticationSucceeded();
                    }

                    // A rejected biometric sample is not final, because the system prompt stays
                    // open for another try, so nothing is reported.
                    @Override
                    public void onAuthenticationFailed() {
                    }
                }
        );
        // BiometricPrompt requires negative button text when device credential is not allowed, and
        // build() throws without it.
        BiometricPrompt.PromptInfo build = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(binding.getRoot().getContext().getString(R.string.app_name))
                .setNegativeButtonText(binding.getRoot().getContext().getString(android.R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        BiometricPrompt.CryptoObject cryptoObject = AppStorage.getInstance().getBiometricCryptoObject();
        // Precondition: a crypto object must be stored before this step is shown, otherwise
        // checkNotNull throws before any prompt appears.
        Intrinsics.checkNotNull(cryptoObject);
        biometricPrompt.authenticate(build, cryptoObject);
    }

    // Nothing to wait for in this step, so the callback runs right away
    @Override
    public void onReady(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        callback.invoke();
    }
}
