/*
 * Drives the expired-subscription screen for a team owner by turning subscription state, login
 * state and button clicks into ExpiredScreenAction values for the UI. On creation it starts three
 * child coroutines: one sends a screen-viewed analytics event, one closes the screen once the
 * subscription is reported active, and one closes it whenever access state emits. Every action
 * goes through one buffered channel exposed as a flow, so each action reaches only one collector.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.account2.AccessStateRepository
import app.account2.LoginStateRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceLocator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import plan.ExpiredScreenAction
import promo.ExpiredSubscriptionTypeInteractor
import app.session.BillingPurchaseUrlBuilder

class ExpiredTeamOwnerScreenViewModel(private val application: Application) : AndroidViewModel(application) {

    private val termiusStorage = TermiusStorage.getInstance()

    internal val avoAnalytics = AnalyticsTracker.getInstance()
    /**
     * Read on the first renew click and null when no API key is stored, so the purchase URL is
     * then built without an email.
     */
    private val userEmail by lazy {
        termiusStorage.apiKey?.username
    }

    private val expiredSubscriptionTypeInteractor by lazy {
        ExpiredSubscriptionTypeInteractor(ServiceLocator.getSecureStorage())
    }

    private val observeUserLogoutUseCase by lazy {
        AccessStateRepository(LoginStateRepository(termiusStorage))
    }

    /**
     * Buffered so actions sent while the UI is not collecting wait in the queue instead of
     * suspending the sender, up to the default buffer size.
     */
    private val _screenActionFlow = Channel<ExpiredScreenAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    init {
        viewModelScope.launch {
            launch {
                avoAnalytics.sendExpiredTeamOwnerScreenViewed()
            }
            launch {
                observeSubscriptionStatus()
            }
            launch {
                observeUserLoggedOut()
            }
        }
    }

    internal suspend fun observeSubscriptionStatus() {
        expiredSubscriptionTypeInteractor.observeSubscriptionActive().collect {
            val isSubscriptionActive = it
            // Inactive values are skipped, and collection keeps going, so each later active
            // emission sends another Close.
            if (!isSubscriptionActive) {
                return@collect
            } else {
                _screenActionFlow.send(ExpiredScreenAction.Close)
            }
        }
    }

    internal suspend fun observeUserLoggedOut() {
        // The emitted value is ignored; any access-state change closes the screen.
        observeUserLogoutUseCase.accessStateFlow.collect {
            _screenActionFlow.send(ExpiredScreenAction.Close)
        }
    }

    fun onBackButtonClick() {
        viewModelScope.launch {
        }
    }

    fun onLogoutButtonClick() {
        viewModelScope.launch {
            _screenActionFlow.send(ExpiredScreenAction.Logout)
        }
    }

    fun onRenewButtonClicked() {
        viewModelScope.launch {
            // Analytics runs as a child coroutine so building the URL and sending Renew do not
            // wait for it.
            launch {
                avoAnalytics.sendExpiredTeamOwnerRenewClicked()
            }
            val url = BillingPurchaseUrlBuilder()
                .withEmail(userEmail)
                .buildUrl()
            _screenActionFlow.send(ExpiredScreenAction.Renew(url))
        }
    }
}
