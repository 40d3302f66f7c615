/*
 * Runs one team deactivation per request and turns its result into a navigation event on a
 * buffered channel that the progress screen collects. The work starts from init, so creating the
 * view model starts the request. onRetryLastRequest launches the same request again with the same
 * lazily built use case.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.plan.PlanNavigationEvent
import app.calnotor.PersonalVaultKeysLoader
import app.connections.LastConnectionRepository
import app.connections.VaultRepository
import app.di.ServiceLocator
import app.pendinginvites.DeactivateTeamRepository
import app.pendinginvites.ShareDeactivator
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.VaultSessionLogsDeleter
import app.state.TeamPendingActionStore
import app.sync.vault.UnshareVaultsDataLocallyUseCase
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import promo.DeactivateTeamUseCase

/**
 * Ends the expired team trial while the progress step shows: the account goes down to
 * [deactivateToPlanType] (Pro or Starter, both without the team), and the screen goes on to the
 * deactivated step, or to the common error step, from which a retry asks again.
 */
class TeamDeactivationProgressViewModel(
    private val deactivateToPlanType: DeactivateToPlanType
) : ViewModel() {

    /**
     * Built on first use, which is the init call below, from the service locator and app
     * singletons; this one instance serves every retry.
     */
    private val deactivateTeamUseCase by lazy {
        val api = ServiceLocator.syncRestApiClientFactory
        val dispatcher = ServiceLocator.ioDispatcher
        val termiusStorage = TermiusStorage.getInstance()
        DeactivateTeamUseCase(
            AppStorage.getInstance(),
            AnalyticsTracker.getInstance(),
            ServiceLocator.getPersonalVaultKeysLoader(),
            ShareDeactivator(api, dispatcher),
            DeactivateTeamRepository(api, dispatcher),
            CreateRemoteCryptorUseCase(),
            CreateRemoteAnnotationCryptorUseCase(),
            CreateTeamAnnotationCryptorsUseCase(),
            BulkDataFetcher(),
            TeamPendingActionStore(ServiceLocator.getSecureStorage()),
            UnshareVaultsDataLocallyUseCase(VaultRepository.getInstance()),
            VaultSessionLogsDeleter(LastConnectionRepository.getInstance(), SessionLogsStorageRepository()),
            VaultRepository.getInstance(),
            UserAvatarDownloadAttemptTimestampRepository(ServiceLocator.jsonDefault, termiusStorage.insensitiveKeyValueRepository),
        )
    }

    /**
     * Buffered so that send does not wait for the screen to collect; receiveAsFlow hands each
     * event to only one collector, and only once.
     */
    private val _screenActionFlow = Channel<PlanNavigationEvent>(Channel.BUFFERED)
    val screenActionFlow: Flow<PlanNavigationEvent> = _screenActionFlow.receiveAsFlow()

    init {
        deactivateTeam()
    }

    /**
     * Launched in viewModelScope, so a request that is still running is cancelled when the view
     * model is cleared; each call launches a new coroutine.
     */
    private fun deactivateTeam() {
        viewModelScope.launch {
            // Both Pro and Starter leave the team: the account goes on alone.
            val event = when (deactivateTeamUseCase.startDeactivation(DowngradeToPlanType.DowngradeToIndividual)) {
                // AlreadyDeactivated counts as success: if an earlier attempt already ended the
                // team, a retry still reaches the deactivated step. That step gets the plan type
                // this view model was made with, not the one sent to the use case.
                DeactivateTeamUseCase.DeactivationResult.Success,
                DeactivateTeamUseCase.DeactivationResult.AlreadyDeactivated ->
                    PlanNavigationEvent.NavigateToSuccessScreen(deactivateToPlanType)
                // Every other outcome, whether a network failure or not, leads to the shared error
                // step.
                DeactivateTeamUseCase.DeactivationResult.Failed,
                DeactivateTeamUseCase.DeactivationResult.NetworkError,
                DeactivateTeamUseCase.DeactivationResult.Error -> PlanNavigationEvent.NavigateToErrorScreen.INSTANCE
            }
            _screenActionFlow.send(event)
        }
    }

    /**
     * Sends the same request again; its result arrives on the same channel as the first one did.
     */
    fun onRetryLastRequest() {
        deactivateTeam()
    }

    fun onBackClick() {
        // The request goes on: back does not leave the progress step.
    }
}
