package sftp

import app.di.AppPreferences

/** Whether the new SFTP screen's onboarding was shown (the debug panel sets it, its announcement marks it). */
class SftpPreferences(private val insensitiveKeyValueRepository: AppPreferences) {

    val isSftpOnboardingShown: Boolean
        get() = insensitiveKeyValueRepository.getBoolean("key_is_new_sftp_onboarding_shown", false)

    fun setSftpOnboardingShown() {
        insensitiveKeyValueRepository.edit().putBoolean("key_is_new_sftp_onboarding_shown", true).apply()
    }
}
