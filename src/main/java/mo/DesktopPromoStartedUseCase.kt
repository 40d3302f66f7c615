package mo

import app.di.AppPreferences

/** Whether the desktop app promo was started (stored in the non-sensitive preferences, off until set). */
class DesktopPromoStartedUseCase(private val insensitiveKeyValueRepository: AppPreferences) {

    fun isDesktopPromoStarted(): Boolean = insensitiveKeyValueRepository.getBoolean("desktop_promo_started", false)
}
