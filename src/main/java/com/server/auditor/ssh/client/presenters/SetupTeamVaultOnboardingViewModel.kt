package com.server.auditor.ssh.client.presenters

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/**
 * View model of the team vault setup's onboarding step: it keeps the entities the user chose to
 * share and the analytics funnel's id across configuration changes (made by
 * elvotia.SetupTeamVaultOnboardingViewModelFactory). The onboarding screen is in no file.
 */
class SetupTeamVaultOnboardingViewModel(
    val typedEntityToShareIdentifiers: List<TypedEntityIdentifier>,
    val analyticsFunnelId: String,
) : ViewModel()
