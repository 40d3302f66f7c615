/*
 * Records that the new gestures onboarding was shown, but only for users whose welcome onboarding
 * preference is false or missing.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.content.SharedPreferences;

import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.di.AppPreferences;

public final class GesturesOnboardingStore {
    private final AppPreferences repository;

    public GesturesOnboardingStore(AppPreferences insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    public final void markGesturesOnboardingShown() {
        // A missing keyPrefOnboarding reads as false, so those users also get the flag. Once the
        // preference is true, nothing is written.
        if (!this.repository.getBoolean(WelcomeFlowViewModel.keyPrefOnboarding, false)) {
            SharedPreferences.Editor edit = this.repository.edit();
            edit.putBoolean("key_is_new_gestures_onboarding_shown", true);
            // apply writes the change asynchronously and returns no result.
            edit.apply();
        }
    }
}
