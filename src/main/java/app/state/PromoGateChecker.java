/*
 * Decides whether a promo should be shown by combining the onboarding state with the trial and
 * desktop promo flags.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

import mo.DesktopPromoStartedUseCase;
import mo.TrialPromoStartedUseCase;

public final class PromoGateChecker {
    private final DesktopPromoStartedUseCase desktopPromoStartedUseCase;
    private final OnboardingFinishedUseCase onboardingFinishedUseCase;
    private final TrialPromoStartedUseCase trialPromoStartedUseCase;

    public PromoGateChecker(OnboardingFinishedUseCase isOnboardingFinishedUseCase, TrialPromoStartedUseCase isTrialPromoStartedUseCase, DesktopPromoStartedUseCase isDesktopPromoStartedUseCase) {
        Intrinsics.checkNotNullParameter(isOnboardingFinishedUseCase, "isOnboardingFinishedUseCase");
        Intrinsics.checkNotNullParameter(isTrialPromoStartedUseCase, "isTrialPromoStartedUseCase");
        Intrinsics.checkNotNullParameter(isDesktopPromoStartedUseCase, "isDesktopPromoStartedUseCase");
        this.onboardingFinishedUseCase = isOnboardingFinishedUseCase;
        this.trialPromoStartedUseCase = isTrialPromoStartedUseCase;
        this.desktopPromoStartedUseCase = isDesktopPromoStartedUseCase;
    }

    public final boolean shouldShowPromo() {
        // Returns true when onboarding is unfinished or either promo has started. Evaluation stops
        // at the first true, so the promo use cases are not consulted while onboarding is
        // unfinished. For example, onboarding finished with only the desktop promo started gives
        // true, and onboarding finished with neither promo started gives false.
        return !this.onboardingFinishedUseCase.isOnboardingFinished() || this.trialPromoStartedUseCase.isTrialPromoStarted() || this.desktopPromoStartedUseCase.isDesktopPromoStarted();
    }
}
