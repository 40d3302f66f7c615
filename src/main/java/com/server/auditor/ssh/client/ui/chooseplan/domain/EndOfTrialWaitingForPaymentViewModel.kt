/*
 * Turns subscription-state and login-state changes, plus three button clicks, into one-shot screen
 * actions for the end-of-trial waiting-for-payment screen. Two coroutines started in init collect
 * the observed flows for the life of viewModelScope and push Close into one buffered channel. The
 * click handlers launch sends of Back, BackToPlans or OpenUrl into that same channel. The UI reads
 * screenActionFlow, where each action reaches only one collector.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.account2.AccessStateRepository
import app.account2.CurrentPlanStore
import app.account2.LoginStateRepository
import app.account2.ProModeRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.AccountAccessObjectsInteractor
import app.di.ServiceLocator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import plan.ScreenAction as EndOfTrialWaitingForPaymentScreenActions

class EndOfTrialWaitingForPaymentViewModel(
    private val billingUrl: String
) : ViewModel() {

    /**
     * The same storage instance backs all three stores in the subscription chain, so they read one
     * shared source.
     */
    private val liveSharedPreferences = ServiceLocator.instance.getSecureStorage()

    /**
     * Built lazily on first access, which happens when the init coroutine first calls observe().
     */
    private val observeSubscriptionPurchaseLandedUseCase: DistinctSubscriptionStateUseCase
    by lazy {
        DistinctSubscriptionStateUseCase(
            HostGroupsListener(
                ObserveSubscriptionStateUseCase(
                    CurrentPlanStore(liveSharedPreferences),
                    ProModeRepository(liveSharedPreferences),
                    AccountAccessObjectsInteractor(liveSharedPreferences)
                )
            )
        )
    }

    private val observeUserLogoutUseCase: AccessStateRepository
    by lazy {
        AccessStateRepository(LoginStateRepository(TermiusStorage.getInstance()))
    }

    /**
     * BUFFERED lets sends complete with no collector until the buffer fills; after that, send
     * suspends its coroutine rather than dropping the action.
     */
    private val _screenActionFlow = Channel<EndOfTrialWaitingForPaymentScreenActions>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each action to a single collector, so a second collector would split the
     * actions rather than see them all.
     */
    val screenActionFlow: Flow<EndOfTrialWaitingForPaymentScreenActions> = _screenActionFlow.receiveAsFlow()

    init {
        viewModelScope.launch { observeSubscriptionPurchaseLanded() }
        viewModelScope.launch { observeUserLoggedOut() }
    }

    // A landed purchase and a logout both leave this screen the same way
    private suspend fun observeSubscriptionPurchaseLanded() {
        // Every emission sends Close, whatever its value; nothing here filters the values.
        observeSubscriptionPurchaseLandedUseCase.observe().collect {
            _screenActionFlow.send(EndOfTrialWaitingForPaymentScreenActions.Close)
        }
    }

    private suspend fun observeUserLoggedOut() {
        // Collection runs until viewModelScope is cancelled when the ViewModel is cleared.
        observeUserLogoutUseCase.accessStateFlow.collect {
            _screenActionFlow.send(EndOfTrialWaitingForPaymentScreenActions.Close)
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            _screenActionFlow.send(EndOfTrialWaitingForPaymentScreenActions.Back)
        }
    }

    fun onBackToPlansClick() {
        viewModelScope.launch {
            _screenActionFlow.send(EndOfTrialWaitingForPaymentScreenActions.BackToPlans)
        }
    }

    /**
     * billingUrl is passed through unchanged from the constructor.
     */
    fun onUrlClick() {
        viewModelScope.launch {
            _screenActionFlow.send(
                EndOfTrialWaitingForPaymentScreenActions.OpenUrl(billingUrl)
            )
        }
    }
}
