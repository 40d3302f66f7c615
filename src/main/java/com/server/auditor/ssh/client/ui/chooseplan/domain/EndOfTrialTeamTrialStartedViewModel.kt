/*
 * Backs the screen shown once a team trial starts. It derives a day count from the granted-until
 * date once, at construction, and on Done runs a sync step before asking the flow to close.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.billing.plan.FlowEvent
import ui.chooseplan.presentation.TrialUiState
import app.util3.DateUtils
import java.util.Calendar
import java.util.Date

class EndOfTrialTeamTrialStartedViewModel(
    private val grantedUntilDate: Date
) : ViewModel() {
    /**
     * Passes the granted date as the first calendar and the current time as the second, counting
     * in Calendar.DATE units; the Long result is narrowed to Int.
     */
    private fun calculateTrialDaysGranted(date: Date): Int {
        val from = Calendar.getInstance()
        val to = Calendar.getInstance()
        from.time = date
        return DateUtils.companion.diffInUnits(
            from,
            to,
            Calendar.DATE
        ).toInt()
    }

    private val _screenActionFlow = Channel<FlowEvent>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    /**
     * The day count is computed once here and never updated afterwards.
     */
    private val _uiState = MutableStateFlow<TrialUiState>(TrialUiState(calculateTrialDaysGranted(grantedUntilDate)))
    val uiState = _uiState.asStateFlow()

    fun onBackClick() {
        viewModelScope.launch {
            // No action on back click.
        }
    }

    fun onDoneClick() {
        viewModelScope.launch {
            ServiceContainer.getInstance().getSyncServiceHelper().updateMelsaLiaData()
            // Sent only after the sync call returns, so the flow closes after it.
            _screenActionFlow.send(FlowEvent.CloseFlow.INSTANCE)
        }
    }
}
