/*
 * Builds a biometric prompt for the given activity and shows it at once. It uses the caller's
 * executor and callback, the caller's title, and the platform's localized cancel string as the
 * negative button. INSTANCE holds no state, so each call is independent of the others.
 */
package app.auth;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class BiometricPromptFactory {
    public static final BiometricPromptFactory INSTANCE = new BiometricPromptFactory();

    private BiometricPromptFactory() {
    }

    /**
     * Every argument is null-checked before anything is built, so a null argument throws before a
     * prompt exists. The returned prompt has already had authenticate called on it.
     */
    public final BiometricPrompt createPrompt(FragmentActivity activity, String title, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(authenticationCallback, "authenticationCallback");
        BiometricPrompt prompt = new BiometricPrompt(activity, executor, authenticationCallback);
        // PromptInfo.Builder.build rejects a missing negative button text when device-credential
        // fallback is not allowed, so this text is required here.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText(activity.getResources().getString(android.R.string.cancel)).build();
        Intrinsics.checkNotNullExpressionValue(promptInfo, "build(...)");
        // The prompt is shown right away.
        prompt.authenticate(promptInfo);
        return prompt;
    }
}
