/*
 * Drives a screen whose only outcomes are closing it or opening a URL, both sent as ScreenAction
 * values through one buffered channel that the UI collects as screenActionFlow. On creation it
 * tracks the screen view and starts two endless collectors that each send Close. Tapping contact
 * tracks the click and sends OpenUrl with a URL taken from a string resource.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.billing.plan.ScreenAction
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceLocator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.account2.AccessStateRepository
import app.account2.LoginStateRepository
import promo.ExpiredSubscriptionTypeInteractor

class ExpiredEnterpriseScreenViewModel(
    private val application: Application,
) : AndroidViewModel(application) {

    private val avoAnalytics = AnalyticsTracker.getInstance()
    private val expiredSubscriptionTypeInteractor by lazy {
        ExpiredSubscriptionTypeInteractor(
            ServiceLocator.instance.getSecureStorage(),
        )
    }
    private val observeUserLogoutUseCase by lazy {
        AccessStateRepository(
            LoginStateRepository(TermiusStorage.getInstance()),
        )
    }

    /**
     * receiveAsFlow hands each action to one collector only, and the buffer lets actions sent
     * before the UI starts collecting wait rather than be lost.
     */
    private val _screenActionFlow = Channel<ScreenAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    init {
        // The three children run at the same time, so neither endless collector holds up the
        // others, and all are cancelled when viewModelScope is cleared.
        viewModelScope.launch {
            launch {
                avoAnalytics.trackScreenShown()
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
        expiredSubscriptionTypeInteractor.observeSubscriptionActive()
            .collect { isExpired ->
                when (isExpired) {
                    true  -> _screenActionFlow.send(ScreenAction.Close)
                    false -> return@collect
                }
            }
    }

    private suspend fun observeUserLoggedOut() {
        observeUserLogoutUseCase.accessStateFlow
            .collect {
                _screenActionFlow.send(ScreenAction.Close)
            }
    }

    fun onBackClick() {
        // Back navigation triggers no action on this screen.
        viewModelScope.launch {
        }
    }

    fun onContactClick() {
        viewModelScope.launch {
            // Tracking runs in its own child, so the URL action is sent without waiting for it.
            launch {
                avoAnalytics.trackContactClick()
            }

            _screenActionFlow.send(
                ScreenAction.OpenUrl(
                    url = application.getString(R.string.enterprise_contact_sales_url)
                )
            )
        }
    }
}
