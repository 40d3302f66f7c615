/*
 * Reports whether onboarding is finished by reading a boolean from the app preferences under the
 * key that the welcome flow view model defines.
 */
package app.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di.AppPreferences;

import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel;

public final class OnboardingFinishedUseCase {
    public static final Companion Companion = new Companion(null);
    public static final int SLOT_COUNT = 8;
    private final AppPreferences keyValueRepository;

    public OnboardingFinishedUseCase(AppPreferences insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.keyValueRepository = insensitiveKeyValueRepository;
    }

    public final boolean isOnboardingFinished() {
        // The result is false when the key was never written, so onboarding counts as unfinished
        // until that flag is stored as true.
        return this.keyValueRepository.getBoolean(WelcomeFlowViewModel.keyPrefOnboarding, false);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
