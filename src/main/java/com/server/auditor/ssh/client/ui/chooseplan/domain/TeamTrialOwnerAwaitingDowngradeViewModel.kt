/*
 * Drives the screen shown while a team trial owner waits for a downgrade. On creation it logs a
 * shown event and runs the team deactivation, then reports the outcome to the UI as one-shot
 * events through a buffered channel. A successful or already-done deactivation starts a profile
 * and bulk sync before the flow is closed. Any other result sends the user to an error screen, and
 * a retry from there reruns the whole process. Collaborators come lazily from global singletons
 * and the service locator.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.connections.LastConnectionRepository
import app.connections.VaultRepository
import app.pendinginvites.DeactivateTeamRepository
import app.pendinginvites.ShareDeactivator
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.VaultSessionLogsDeleter
import app.state.TeamPendingActionStore
import app.sync.vault.UnshareVaultsDataLocallyUseCase
import app.billing.plan.EndOfTrialEvent
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import promo.DeactivateTeamUseCase
import promo.DeactivateTeamUseCase.DeactivationResult

class TeamTrialOwnerAwaitingDowngradeViewModel(
    private val downgradeToPlanType: DowngradeToPlanType
) : ViewModel() {

    private val termiusStorage = TermiusStorage.getInstance()

    private val avoAnalytics = AnalyticsTracker.getInstance()

    private val syncServiceHelper: SyncServiceHelper
            by lazy { ServiceContainer.getInstance().getSyncServiceHelper() }

    /**
     * Built on first access, when the first downgrade attempt starts, and the same instance is
     * reused by every retry.
     */
    private val deactivateTeamTrialInteractor by lazy {
        val isVaultUseCase = ServiceLocator
        DeactivateTeamUseCase(
            AppStorage.getInstance(),
            avoAnalytics,
            isVaultUseCase.getPersonalVaultKeysLoader(),
            ShareDeactivator(isVaultUseCase.syncRestApiClientFactory, isVaultUseCase.ioDispatcher),
            DeactivateTeamRepository(isVaultUseCase.syncRestApiClientFactory, isVaultUseCase.ioDispatcher),
            CreateRemoteCryptorUseCase(),
            CreateRemoteAnnotationCryptorUseCase(),
            CreateTeamAnnotationCryptorsUseCase(),
            BulkDataFetcher(),
            TeamPendingActionStore(isVaultUseCase.getSecureStorage()),
            UnshareVaultsDataLocallyUseCase(VaultRepository.getInstance()),
            VaultSessionLogsDeleter(LastConnectionRepository.getInstance(), SessionLogsStorageRepository()),
            VaultRepository.getInstance(),
            UserAvatarDownloadAttemptTimestampRepository(isVaultUseCase.jsonDefault, termiusStorage.insensitiveKeyValueRepository),
        )
    }

    /**
     * The buffer keeps events sent before the screen starts collecting, so the downgrade coroutine
     * is not held up. receiveAsFlow delivers each event to only one collector, once.
     */
    private val _screenActionFlow = Channel<EndOfTrialEvent>(Channel.BUFFERED)

    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    init {
        // The two child coroutines run concurrently, so tracking the shown event does not delay
        // the deactivation.
        viewModelScope.launch {
            launch { avoAnalytics.trackAwaitingDowngradeShown() }
            launch { startTeamDowngradeProcess() }
        }
    }

    private suspend fun startTeamDowngradeProcess() {
        val deactivationResult = deactivateTeamTrialInteractor.startDeactivation(downgradeToPlanType)

        // Every result other than AlreadyDeactivated or Success counts as a failure. The early
        // return skips the sync and the close event.
        when (deactivationResult) {
            is DeactivationResult.AlreadyDeactivated,
            is DeactivationResult.Success -> Unit
            else -> {
                _screenActionFlow.send(EndOfTrialEvent.NavigateToEndOfTrialErrorScreen.INSTANCE)
                return
            }
        }

        // Reached only after a successful or already-done deactivation. The close event is sent
        // once this call returns.
        syncServiceHelper.startProfileAndBulkSync()

        _screenActionFlow.send(EndOfTrialEvent.CloseEndOfTrialFlow.INSTANCE)
    }

    fun onBackClick() {
        // Back press does nothing while the downgrade is in progress.
        viewModelScope.launch {  }
    }

    /**
     * Runs the full process again, including the deactivation call, and emits a fresh error or
     * close event.
     */
    fun onRetryLastRequest() {
        viewModelScope.launch {
            startTeamDowngradeProcess()
        }
    }
}
