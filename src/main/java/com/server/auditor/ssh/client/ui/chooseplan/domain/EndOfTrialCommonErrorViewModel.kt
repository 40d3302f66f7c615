/*
 * Turns back and retry clicks into one-shot navigation events: each click launches a coroutine
 * that sends its event into a buffered channel, and the screen receives them through a flow that
 * hands each event to one collector.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.plan.NavigationEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EndOfTrialCommonErrorViewModel : ViewModel() {

    /**
     * Buffering lets a click's send finish without waiting for the screen to be collecting.
     */
    private val _screenActionFlow = Channel<NavigationEvent>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    fun onBackClick() {
        viewModelScope.launch {
            _screenActionFlow.send(NavigationEvent.NavigateBackEvent.INSTANCE)
        }
    }

    fun onRetryClick() {
        viewModelScope.launch {
            _screenActionFlow.send(NavigationEvent.RetryLastRequestEvent.INSTANCE)
        }
    }
}
