package mo

import app.di.AppPreferences

/** Whether the trial promo was started (stored in the non-sensitive preferences, off until set). */
class TrialPromoStartedUseCase(private val insensitiveKeyValueRepository: AppPreferences) {

    fun isTrialPromoStarted(): Boolean = insensitiveKeyValueRepository.getBoolean("trial_promo_started", false)
}
