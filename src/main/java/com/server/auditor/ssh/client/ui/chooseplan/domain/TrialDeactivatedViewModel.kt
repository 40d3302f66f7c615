/*
 * Backs the screen shown once a trial is deactivated. It exposes a state flow built once from the
 * target plan type and a buffered channel of close events. On done it marks the trial promo as
 * shown when the target is starter, starts a sync update, then emits a close event.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.plan.EndOfTrialCloseEvent
import billing.TrialDeactivatedUiState
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import promo.TrialPromoPrefs

class TrialDeactivatedViewModel(
    private val deactivatedToPlanType: DeactivateToPlanType,
) : ViewModel() {

    private val termiusStorage = TermiusStorage.getInstance()

    private val trialPromoShowedInteractor =
        TrialPromoPrefs(termiusStorage.getInsensitiveKeyValueRepository())


    private val _uiState = MutableStateFlow(TrialDeactivatedUiState(deactivatedToPlanType))
    val uiState = _uiState.asStateFlow()

    /**
     * receiveAsFlow hands each close event to one collector only; events sent before anyone
     * collects wait in the buffer.
     */
    private val _screenActionFlow = Channel<EndOfTrialCloseEvent>(capacity = Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()


    private fun markTrialPromoAsShowedIfNeeded() {
        // Other plan types leave the promo flag untouched.
        if (deactivatedToPlanType == DeactivateToPlanType.DeactivateToStarter.INSTANCE) {
            trialPromoShowedInteractor.markShown()
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
        }
    }

    fun onDoneClick() {
        viewModelScope.launch {
            markTrialPromoAsShowedIfNeeded()
            // A child coroutine lets the close event go out without waiting for the sync update.
            launch {
                ServiceContainer.getInstance().syncServiceHelper.updateMelsaLiaData()
            }
            _screenActionFlow.send(EndOfTrialCloseEvent.CloseEndOfTrialScreen.INSTANCE)
        }

    }
}
