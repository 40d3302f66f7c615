package com.server.auditor.ssh.client.ui.auth.welcome.domain

/**
 * The welcome flow's state shared with the rest of the app: the preference that records that the
 * welcome onboarding has been finished (set on sign-in and sign-up, read by the onboarding tours).
 */
object WelcomeFlowViewModel {
    const val keyPrefOnboarding = "key_pref_welcome_onboarding_finished"
}
