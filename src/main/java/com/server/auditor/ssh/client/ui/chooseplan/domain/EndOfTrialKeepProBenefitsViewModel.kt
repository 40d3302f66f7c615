/*
 * Turns the end-of-trial "keep Pro benefits" screen's clicks and two background signals into
 * one-shot navigation events. Events go into a buffered channel read as a flow, so each event
 * reaches one collector. On creation, two child coroutines watch the subscription flag and the
 * access state and ask the screen to close. The click handlers send back, choose-plan or success
 * events, the last two after starting analytics tracking.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.account2.AccessStateRepository
import app.account2.LoginStateRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceLocator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.billing.plan.EndOfTrialNavigationEvent
import promo.ExpiredSubscriptionTypeInteractor

class EndOfTrialKeepProBenefitsViewModel(
    private val selectedSubscriptionTerm: ChoosePlanSubscriptionTerm
) : ViewModel() {
    private val avoAnalytics by lazy { AnalyticsTracker.getInstance() }

    private val expiredSubscriptionTypeInteractor by lazy {
        ExpiredSubscriptionTypeInteractor(ServiceLocator.instance.getSecureStorage())
    }

    private val observeUserLogoutUseCase: AccessStateRepository by lazy {
        AccessStateRepository(
            LoginStateRepository(TermiusStorage.getInstance())
        )
    }

    /**
     * Buffered, so a send from a click or a collector does not wait for the screen to start
     * collecting.
     */
    private val _screenActionFlow = Channel<EndOfTrialNavigationEvent>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    /**
     * Each collector runs as its own child, so one can suspend forever in collect without blocking
     * the other; both stop when viewModelScope is cleared.
     */
    init {
        viewModelScope.launch {
            launch { observeSubscriptionStatus() }
            launch { observeUserLoggedOut() }
        }
    }

    private suspend fun observeSubscriptionStatus() {
        expiredSubscriptionTypeInteractor.observeSubscriptionActive()
            .collect { isSubscriptionExpired ->
                if (isSubscriptionExpired) {
                    _screenActionFlow.send(EndOfTrialNavigationEvent.CloseEndOfTrial.INSTANCE)
                }
            }
    }

    private suspend fun observeUserLoggedOut() {
        // Every emission sends a close event, whatever its value.
        observeUserLogoutUseCase.accessStateFlow.collect {
            _screenActionFlow.send(EndOfTrialNavigationEvent.CloseEndOfTrial.INSTANCE)
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            _screenActionFlow.send(EndOfTrialNavigationEvent.NavigateBackEndOfTrial.INSTANCE)
        }
    }

    fun onKeepClick() {
        viewModelScope.launch {
            // Tracking runs in its own child coroutine, so the navigation event is sent without
            // waiting for it.
            launch { avoAnalytics.trackKeepClick(selectedSubscriptionTerm) }
            _screenActionFlow.send(EndOfTrialNavigationEvent.NavigateToChoosePlanScreen.INSTANCE)
        }
    }

    fun onRejectClick() {
        viewModelScope.launch {
            launch { avoAnalytics.trackRejectClick() }
            _screenActionFlow.send(EndOfTrialNavigationEvent.NavigateToSuccessScreenEvent.INSTANCE)
        }
    }
}
