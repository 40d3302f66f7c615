/*
 * Backs a screen that lists the user's team members when a trial ends, letting them keep the team
 * or remove members for a smaller plan. On creation it records a screen-opened event and loads the
 * list, reading the local cache first and calling the API only when the cache has no one else. The
 * result moves the UI state from Loading to Success or Empty. Button handlers record analytics and
 * send one-shot screen actions through a channel. The action sent depends on the target action
 * passed in.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.session.BillingPurchaseUrlBuilder
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.models.TeamMemberInvitationStatus
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialTargetAction
import com.server.auditor.ssh.client.ui.domain.BillingPurchaseUrlPlan
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceLocator
import app.billing.plan.EndOfTrialKeepTeamMemberItemData
import endoftrial.EndOfTrialScreenAction
import app.billing.plan.KeepTeamMembersUiState
import app.billing.plan.TeamMembersState
import app.billing.plan.toBillingPurchaseUrlPeriod
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.team.cache.TeamMembersOnlineCacheReader
import app.pendinginvites.TeamMembersFetcher

/**
 * The teamMembersCount value is never compared with the loaded list; it is shown only when the
 * list comes back empty.
 */
class EndOfTrialKeepTeamMembersViewModel(
    private val application: Application,
    private val targetAction: EndOfTrialTargetAction,
    private val subscriptionTerm: ChoosePlanSubscriptionTerm,
    private val teamMembersCount: Int,
): AndroidViewModel(application) {

    private val avoAnalytics = AnalyticsTracker.getInstance()
    private val termiusStorage = TermiusStorage.getInstance()

    private val avatarsCacheRepository by lazy {
        ServiceLocator.dataCache
    }

    private val getUserAvatarColorUseCase by lazy {
        GetUserAvatarColorUseCase()
    }

    private val getUserAvatarInitialsUseCase by lazy {
        GetUserAvatarInitialsUseCase()
    }

    private val cachedTeamUsersUseCase by lazy {
        TeamMembersOnlineCacheReader(
            termiusStorage.getKeyValueStorage(),
            ServiceLocator.getJsonDefault(),
        )
    }

    private val listTeamMembersApiRepository by lazy {
        TeamMembersFetcher(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher)
    }

    /**
     * Null when no user id is stored; both member filters then keep every member instead of
     * excluding the current user.
     */
    private val currentUserId by lazy {
        termiusStorage.getUserId()?.toLong()
    }

    /**
     * Carries one-shot navigation events. BUFFERED lets send return at once until the buffer
     * fills, and receiveAsFlow hands each event to just one collector.
     */
    private val _screenActionFlow = Channel<EndOfTrialScreenAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    /**
     * Starts in Loading so the screen shows progress before the first fetch in init finishes.
     */
    private val _uiState = MutableStateFlow(
        value = KeepTeamMembersUiState(
            targetAction,
            TeamMembersState.Loading,
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            avoAnalytics.trackScreenOpened()
        }
        // Starts the member fetch as soon as the view model is built, so the list loads without
        // any UI call.
        loadTeamMembers()
    }

    // Cached members other than the current user, skipping pending invitations.
    private suspend fun getCachedTeamMembers(): List<EndOfTrialKeepTeamMemberItemData> {
        return cachedTeamUsersUseCase
            .loadTeamUsers()
            .filter {
                // Drops the current user so that only other members are listed, for example cache
                // ids 1 and 2 with current user 1 leave only 2.
                currentUserId == null || it.userId != currentUserId
            }
            .filterNot {
                it.invitationStatus == TeamMemberInvitationStatus.PENDING
            }
            .map {
                mapToItemData(
                    userId = it.userId,
                    username = it.username,
                    fullName = it.fullName,
                )
            }
    }

    // Members from the API other than the current user, skipping those without an email.
    private suspend fun getRemoteTeamMembers(): List<EndOfTrialKeepTeamMemberItemData> {
        val result = listTeamMembersApiRepository.fetchTeamMembers()
        // Any result other than Success, such as an error, becomes an empty list, and the screen
        // then shows the Empty state rather than an error.
        if (result !is TeamMembersFetcher.TeamMembersResult.Success) return emptyList()

        return result.inviteResponse.results
            .filter {
                currentUserId == null || it.userId != currentUserId
            }
            .filterNot {
                // The email serves as the username below, so entries with a blank email would have
                // no name to show.
                it.email.isBlank()
            }
            .map {
                mapToItemData(
                    userId = it.userId,
                    username = it.email,
                    fullName = it.fullName ?: "",
                )
            }
    }

    // Falls back to the API only when the cache yields no members.
    private suspend fun getTeamMembers(): List<EndOfTrialKeepTeamMemberItemData> {
        val cachedTeam = getCachedTeamMembers()
        // The API is called only when the cache has no one except the current user or pending
        // invitees. One cached member means no network call.
        if (cachedTeam.isNotEmpty()) return cachedTeam

        return getRemoteTeamMembers()
    }

    private fun getUserEmail(): String? {
        // Gives null when no API key is stored, and that null is passed on to the billing URL
        // builder.
        return termiusStorage.getApiKey()?.username
    }

    private fun loadTeamMembers() {
        viewModelScope.launch {
            _uiState.update {
                // Resets the state to Loading on each call, so any earlier Success or Empty state
                // is replaced while the fetch runs.
                it.copy(it.targetAction, TeamMembersState.Loading)
            }

            val teamMembers = getTeamMembers()

            _uiState.update {
                it.copy(
                    it.targetAction, if (teamMembers.isEmpty()) {
                        TeamMembersState.Empty(
                            count = teamMembersCount,
                        )
                    } else {
                        TeamMembersState.Success(
                            members = teamMembers,
                        )
                    }
                )
            }
        }
    }

    /**
     * Builds one row: the avatar URI comes from the cache by user id, the color from the id and
     * username, and the initials from the username and full name.
     */
    private suspend fun mapToItemData(
        userId: Long,
        username: String,
        fullName: String
    ): EndOfTrialKeepTeamMemberItemData {
        return EndOfTrialKeepTeamMemberItemData(
            avatarsCacheRepository.findAvatarUri(
                application,
                userId = userId,
            ),
            getUserAvatarColorUseCase.getAvatarColor(userId, username),
            getUserAvatarInitialsUseCase.getAvatarInitials(username, fullName),
            username,
            fullName,
        )
    }

    private fun sendRemoveTeamMembersButtonPressedAnalytics() {
        // Both Pro purchase actions and the Pro downgrade are recorded as a buy-Pro press with the
        // subscription term. The Starter downgrade is recorded as a remove-members event.
        when (targetAction) {
            is EndOfTrialTargetAction.BuyProAnnuallyPlan,
            is EndOfTrialTargetAction.BuyProMonthlyPlan,
            EndOfTrialTargetAction.DowngradeToProPlan -> {
                avoAnalytics.trackBuyProPressed(subscriptionTerm = subscriptionTerm)
            }

            EndOfTrialTargetAction.DowngradeToStarterPlan -> {
                avoAnalytics.trackDowngradeRemoveMembers(removeForStarter = false)
            }
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            _screenActionFlow.send(EndOfTrialScreenAction.Back)
        }
    }

    fun onKeepTeamClick() {
        viewModelScope.launch {
            // Runs in a child coroutine so the analytics call does not hold up building the URL
            // and sending the action.
            launch {
                avoAnalytics.trackKeepTeamPressed(subscriptionTerm = subscriptionTerm)
            }

            // Builds a Team plan purchase URL with the user's email and the billing period that
            // matches the subscription term.
            val url = BillingPurchaseUrlBuilder()
                .withEmail(email = getUserEmail())
                .withPlan(plan = BillingPurchaseUrlPlan.TEAM)
                .withPeriod(period = subscriptionTerm.toBillingPurchaseUrlPeriod())
                .buildUrl()

            _screenActionFlow.send(
                EndOfTrialScreenAction.OpenBillingUrl(url = url),
            )
        }
    }

    fun onRemoveMembersClick() {
        viewModelScope.launch {
            launch {
                sendRemoveTeamMembersButtonPressedAnalytics()
            }

            // Each target action maps to one screen action: Pro purchases open monthly or annual
            // buying, and downgrades ask to deactivate to Pro or Starter.
            when (targetAction) {
                is EndOfTrialTargetAction.BuyProMonthlyPlan -> {
                    _screenActionFlow.send(EndOfTrialScreenAction.BuyProMonthly)
                }

                is EndOfTrialTargetAction.BuyProAnnuallyPlan -> {
                    _screenActionFlow.send(EndOfTrialScreenAction.BuyProAnnually)
                }

                EndOfTrialTargetAction.DowngradeToProPlan -> {
                    _screenActionFlow.send(
                        EndOfTrialScreenAction.DeactivateToPlan(DeactivateToPlanType.DeactivateToPro.INSTANCE)
                    )
                }

                EndOfTrialTargetAction.DowngradeToStarterPlan -> {
                    _screenActionFlow.send(
                        EndOfTrialScreenAction.DeactivateToPlan(DeactivateToPlanType.DeactivateToStarter.INSTANCE)
                    )
                }
            }
        }
    }
}
