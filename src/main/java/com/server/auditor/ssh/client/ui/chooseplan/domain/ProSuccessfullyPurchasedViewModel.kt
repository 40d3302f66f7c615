/*
 * Backs the screen shown after a Pro purchase: the done action starts a data sync and tells the UI
 * to close the purchase flow through a buffered channel read by one collector.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.billing.plan.FlowResult

class ProSuccessfullyPurchasedViewModel() : ViewModel() {

    private val _screenActionFlow = Channel<FlowResult>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    fun onBackClick() {
        viewModelScope.launch {
        }
    }

    fun onDoneClick() {
        viewModelScope.launch {
            // The sync runs as a child coroutine, so CloseFlow is sent without waiting for it, and
            // it is cancelled if the view model is cleared.
            launch {
                ServiceContainer
                    .getInstance()
                    .syncServiceHelper
                    .updateMelsaLiaData()
            }
            _screenActionFlow.send(FlowResult.CloseFlow.INSTANCE)
        }
    }
}
