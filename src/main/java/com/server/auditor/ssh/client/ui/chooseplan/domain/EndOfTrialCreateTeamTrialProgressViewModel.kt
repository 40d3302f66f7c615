package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.messages.AccountSyncer
import app.billing.plan.CreateTeamResult
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.pendinginvites.ShareInviter
import app.pendinginvites.TeamRepository
import app.state.TeamPendingActionStore
import app.utils.DateUtils
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.synchronization.api.models.user.TrialResponse
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import promo.TeamTrialCreator

/**
 * The progress step after the invite step: makes the team trial with the invited addresses when
 * the flow has no team yet, else invites them into the account's team; tells the screen which step
 * comes next.
 */
class EndOfTrialCreateTeamTrialProgressViewModel(
    private val teamName: String,
    private val invitations: List<TeamMemberInvitation>,
    private val isNeedCreateTeam: Boolean,
    private val isNeedShowSuccessScreen: Boolean,
) : ViewModel() {

    private val createTeamRepository by lazy {
        TeamRepository(ServiceLocator.getSyncApiFactory(), ServiceLocator.ioDispatcher)
    }

    private val accountSyncer by lazy {
        AccountSyncer(
            ServiceLocator.ioDispatcher, AppStorage.getInstance(), AnalyticsTracker.getInstance(),
            TeamPendingActionStore(ServiceLocator.getSecureStorage()),
        )
    }

    private val inviteRepository by lazy {
        ShareInviter(ServiceLocator.getSyncApiFactory(), ServiceLocator.ioDispatcher)
    }

    private val _screenActionFlow = Channel<CreateTeamResult>(Channel.BUFFERED)
    val screenActionFlow: Flow<CreateTeamResult> = _screenActionFlow.receiveAsFlow()

    /** The invitations the cloud took, so that a retry sends only the others. */
    private val sentInvitations = mutableSetOf<String>()

    init {
        sendRequest()
    }

    private fun sendRequest() {
        viewModelScope.launch {
            val result = if (isNeedCreateTeam) createTeamTrial() else inviteTeamMembers()
            _screenActionFlow.send(result)
        }
    }

    private suspend fun createTeamTrial(): CreateTeamResult {
        val emails = invitations.map { it.email }
        // The creator stores the account the answer brings before it tells the trial made.
        var createdTrial: TrialResponse? = null
        TeamTrialCreator(createTeamRepository, accountSyncer, object : TeamTrialCreator.TeamTrialCallback {
            override fun onTeamTrialCreationFailed() = Unit
            override fun onTeamTrialCreationNetworkError() = Unit
            override fun onTeamTrialCreationSuccess(trial: TrialResponse?) {
                createdTrial = trial
            }
        }).createTeamTrial(teamName, emails)
        val trialUntil = createdTrial?.validUntil?.let { DateUtils.parseIsoDate(it) }
            ?: return CreateTeamResult.Failure
        if (isNeedShowSuccessScreen) return CreateTeamResult.Success(trialUntil)
        // Without the trial-started step, whose Done does it, the account's new plan is synced here.
        ServiceContainer.getInstance().syncServiceHelper.updateMelsaLiaData()
        return CreateTeamResult.Cancelled
    }

    private suspend fun inviteTeamMembers(): CreateTeamResult {
        for (invitation in invitations) {
            if (invitation.email in sentInvitations) continue
            val result = inviteRepository.invite(invitation.email, invitation.role.name.lowercase())
            if (result !is ShareInviter.InviteResult.Success) return CreateTeamResult.Failure
            sentInvitations += invitation.email
        }
        return CreateTeamResult.Cancelled
    }

    fun onRetryLastRequest() {
        sendRequest()
    }

    fun onBackClick() {
        // The request goes on: back does not leave the progress step.
    }
}
