/*
 * Maps a numeric host feature code to the onboarding promo content and to the plan source used for
 * analytics. loadPromo builds an OnboardingData on the IO dispatcher. choosePlanSource returns
 * only the source, with no suspension. For each code, including the fallback, both methods
 * currently pick the same ChoosePlanSource, so a code added or changed in one method needs the
 * same change in the other.
 */
package app.sync

import app.onboarding.OnboardingData
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.analytics.Avo.ChoosePlanSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnboardingPromoMapper {

    // hostFeatureType is a numeric host feature code
    suspend fun loadPromo(hostFeatureType: Int): OnboardingData {
        // The mapping builds only constant resource references. Switching to Dispatchers.IO makes
        // the function suspend, but the result is the same on any dispatcher.
        return withContext(Dispatchers.IO) {
            when (hostFeatureType) {
                // The image argument is a theme attribute id for codes 128 and 100 but a drawable
                // id for 129 and 105. Whatever reads OnboardingData has to handle both kinds of
                // id.
                128 -> OnboardingData(
                    R.string.session_logs_title,
                    R.string.view_session_log_unauthorized_promo_description,
                    R.attr.onboarding_session_logs_image,
                    ChoosePlanSource.SESSION_LOGS,
                    true,
                )
                129 -> OnboardingData(
                    R.string.save_logs,
                    R.string.upgrade_to_pro_to_save_and_view_your_terminal_sessions_anytime,
                    R.drawable.session_log_desktop_promo,
                    ChoosePlanSource.SESSION_LOGS_BOOKMARK,
                    false,
                )
                100 -> OnboardingData(
                    R.string.onboarding_automation_title,
                    R.string.onboarding_snippets_description,
                    R.attr.onboarding_snippets_image,
                    ChoosePlanSource.STARTUP_SNIPPET,
                    true,
                )
                105 -> OnboardingData(
                    R.string.onboarding_dark_sync_title,
                    R.string.onboarding_dark_sync_description,
                    R.drawable.sync,
                    ChoosePlanSource.SYNCHRONIZATION_SCREEN,
                    false,
                )
                else -> OnboardingData(
                    R.string.onboarding_automation_title,
                    R.string.onboarding_snippets_description,
                    R.attr.onboarding_snippets_image,
                    ChoosePlanSource.STARTUP_SNIPPET,
                    true,
                )
            }
        }
    }

    fun choosePlanSource(
        hostFeatureType: Int,
    ): ChoosePlanSource = when (hostFeatureType) {
        100 -> ChoosePlanSource.STARTUP_SNIPPET
        128 -> ChoosePlanSource.SESSION_LOGS
        129 -> ChoosePlanSource.SESSION_LOGS_BOOKMARK
        105 -> ChoosePlanSource.SYNCHRONIZATION_SCREEN
        else -> ChoosePlanSource.STARTUP_SNIPPET
    }
}
