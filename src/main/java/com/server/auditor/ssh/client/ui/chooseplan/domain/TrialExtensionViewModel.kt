/*
 * Drives the trial-extension screen by turning button clicks and background state changes into
 * one-off navigation actions, which the UI reads from screenActionFlow. On creation it starts
 * three coroutines in viewModelScope: one reports the team member count to analytics, and two
 * watch subscription and access state and send CloseFlow. Each click handler launches a coroutine
 * that sends one action. Rejecting the extension sends a different screen depending on the team
 * member count.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccessStateRepository
import app.account2.LoginStateRepository
import app.billing.plan.TrialFlowAction
import app.di.ServiceLocator
import app.session.TeamMembersCountRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialTargetAction
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import promo.ExpiredSubscriptionTypeInteractor

/**
 * isUserInitiated only controls whether subscription emissions may close the flow;
 * subscriptionTerm is used only on the keep-team-members path.
 */
internal class TrialExtensionViewModel(
    private val isUserInitiated: Boolean,
    private val subscriptionTerm: ChoosePlanSubscriptionTerm,
) : ViewModel() {

    private val avoAnalytics = AnalyticsTracker.getInstance()
    private val getTeamMembersCountUseCase = TeamMembersCountRepository()

    /**
     * Lazy, so these are first built inside the init coroutines rather than during construction.
     */
    private val expiredSubscriptionTypeInteractor by lazy {
        ExpiredSubscriptionTypeInteractor(ServiceLocator.instance.getSecureStorage())
    }

    private val observeUserLogoutUseCase by lazy {
        AccessStateRepository(
            LoginStateRepository(
                TermiusStorage.getInstance()
            )
        )
    }

    /**
     * A buffered channel lets actions queue while the UI isn't collecting; send suspends only once
     * the buffer is full.
     */
    private val _screenActionFlow: Channel<TrialFlowAction> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each action to just one collector, so an action is handled once even if
     * the UI re-subscribes.
     */
    val screenActionFlow: Flow<TrialFlowAction> = _screenActionFlow.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Separate children keep the endless collectors from blocking each other, and all of
            // them are cancelled when the view model is cleared.
            launch {
                avoAnalytics.trackTeamMembersCount(getTeamMembersCountUseCase.getMembersCount())
            }

            launch {
                observeSubscriptionStatus()
            }

            launch {
                observeUserLoggedOut()
            }
        }
    }

    private suspend fun observeSubscriptionStatus() {
        expiredSubscriptionTypeInteractor
            .observeSubscriptionActive()
            .collect { isSubscriptionExpired ->
                // Skip subscription flow closing if invocation is user initiated.
                if (isUserInitiated) return@collect

                // Only a subscription that is no longer expired closes the flow; expired emissions are ignored.
                if (isSubscriptionExpired.not()) return@collect

                _screenActionFlow.send(TrialFlowAction.CloseFlow.INSTANCE)
            }
    }

    private suspend fun observeUserLoggedOut() {
        // Any emission closes the flow; the emitted value isn't inspected.
        observeUserLogoutUseCase.accessStateFlow.collect {
            _screenActionFlow.send(TrialFlowAction.CloseFlow.INSTANCE)
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            _screenActionFlow.send(TrialFlowAction.NavigateBack.INSTANCE)
        }
    }

    fun onExtendTrialClick() {
        viewModelScope.launch {
            launch {
                // Tracking runs in a child coroutine, so the navigation send below doesn't wait
                // for it.
                avoAnalytics.trackExtendTrialClick()
            }
            _screenActionFlow.send(TrialFlowAction.NavigateToTrialExtensionProgressScreen.INSTANCE)
        }
    }

    fun onRejectTrialExtensionClick() {
        viewModelScope.launch {
            launch {
                avoAnalytics.trackRejectTrialExtension(false)
            }

            // The count is fetched again here rather than reused from init. For example, 3 members
            // leads to the keep-team-members screen carrying 3, and 0 leads to deactivation to
            // Starter.
            val teamMembersCount = getTeamMembersCountUseCase.getMembersCount()
            if (teamMembersCount > 0) {
                _screenActionFlow.send(
                    TrialFlowAction.NavigateToKeepTeamMembersScreen(
                        EndOfTrialTargetAction.DowngradeToStarterPlan,
                        subscriptionTerm,
                        teamMembersCount,
                    )
                )
            } else {
                _screenActionFlow.send(
                    TrialFlowAction.NavigateToTeamDeactivationProgressScreen(DeactivateToPlanType.DeactivateToStarter.INSTANCE)
                )
            }
        }
    }
}
