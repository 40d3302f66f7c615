/*
 * Backs a screen shown when a team member's subscription has expired, exposing the stored team
 * name as state and a stream of one-shot screen actions. On creation it logs an analytics event
 * and starts two long-running collectors, on subscription status and on access state, which both
 * send a dismiss action. Button handlers push actions into the same buffered channel.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.account2.AccessStateRepository
import app.account2.LoginStateRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.KeyValueInteractor
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceLocator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.billing.plan.ComposeEvent
import promo.ExpiredSubscriptionTypeInteractor

class ExpiredTeamMemberScreenViewModel : ViewModel() {
    internal val avoAnalytics = AnalyticsTracker.getInstance()

    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()

    private val obtainTeamOwnerInfoInteractor: KeyValueInteractor by lazy {
        KeyValueInteractor(termiusStorage, termiusStorage.insensitiveKeyValueRepository)
    }

    private val expiredSubscriptionTypeInteractor: ExpiredSubscriptionTypeInteractor by lazy {
        ExpiredSubscriptionTypeInteractor(ServiceLocator.instance.getSecureStorage())
    }

    private val observeUserLogoutUseCase: AccessStateRepository by lazy {
        AccessStateRepository(LoginStateRepository(termiusStorage))
    }

    /**
     * Lazy, so the owner email is read on the first notify click and then cached for the
     * ViewModel's lifetime.
     */
    private val teamOwnerEmail: String by lazy {
        obtainTeamOwnerInfoInteractor.ownerEmail
    }

    private fun getAndDecodeTeamName(): String {
        // A missing team name falls back to an empty array and decodes to the same value as the
        // flow's initial state.
        val rawEncoded = termiusStorage.teamNameBytes ?: byteArrayOf()
        return String(rawEncoded, Charsets.UTF_8)
    }

    /**
     * Emits once. WhileSubscribed(5000) keeps it active five seconds after the last subscriber
     * leaves; a later subscription re-reads storage.
     */
    val teamNameFlow: StateFlow<String> = flow {
        emit(getAndDecodeTeamName())
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ""
    )

    /**
     * receiveAsFlow hands each event to exactly one collector, so the screen should collect it
     * only once.
     */
    private val _screenActionFlow: Channel<ComposeEvent> = Channel(Channel.BUFFERED)
    val screenActionFlow: Flow<ComposeEvent> = _screenActionFlow.receiveAsFlow()

    init {
        // Separate child coroutines let the two collectors, which do not finish on their own, run
        // side by side; all stop when viewModelScope is cancelled.
        viewModelScope.launch {
            launch {
                avoAnalytics.logAnalyticsEvent()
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
        expiredSubscriptionTypeInteractor.observeSubscriptionActive().collect { isExpired ->
            if (!isExpired) return@collect
            _screenActionFlow.send(ComposeEvent.DismissComposeEmail.INSTANCE)
        }
    }

    private suspend fun observeUserLoggedOut() {
        // Every emitted access state sends dismiss, whatever its value.
        observeUserLogoutUseCase.accessStateFlow.collect {
            _screenActionFlow.send(ComposeEvent.DismissComposeEmail.INSTANCE)
        }
    }

    fun onBackButtonClick() {
        viewModelScope.launch {
            // Back press triggers no screen action.
        }
    }

    fun onLogoutButtonClick() {
        viewModelScope.launch {
            _screenActionFlow.send(ComposeEvent.ComposeEmailSent.INSTANCE)
        }
    }

    fun onNotifyTeamOwnerButtonClick() {
        viewModelScope.launch {
            _screenActionFlow.send(ComposeEvent.ComposeEmail(teamOwnerEmail))
        }
    }
}
