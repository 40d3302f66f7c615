/*
 * Backs the screen that confirms a trial extension. The UI state is built once at construction
 * from the day count and the end date, wrapped in a Calendar, and this class never changes it
 * afterwards. On creation it sends an analytics event with the team member count and the day
 * count. When the user taps Done, the screen receives a one-shot navigation action through
 * screenActionFlow.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.plan.InviteFlowAction
import app.session.TeamMembersCountRepository
import ui.chooseplan.presentation.TrialSuccessfullyExtendedUiState
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TrialSuccessfullyExtendedViewModel(
    extendedByDays: Int,
    extendedUntilDate: Date
) : ViewModel() {

    private val avoAnalytics = AnalyticsTracker.getInstance()
    private val getTeamMembersCountUseCase = TeamMembersCountRepository()

    private val _uiState =
        MutableStateFlow(
            TrialSuccessfullyExtendedUiState(
                extendedByDays,
                Calendar.getInstance().apply { time = extendedUntilDate }
            )
        )

    val uiState: StateFlow<TrialSuccessfullyExtendedUiState> =
        _uiState.asStateFlow()

    /**
     * A Channel delivers each action once to one collector and does not replay it to a later one.
     * With BUFFERED capacity, send does not wait for a collector while the buffer has room.
     */
    private val _screenActionFlow = Channel<InviteFlowAction>(Channel.BUFFERED)
    val screenActionFlow: Flow<InviteFlowAction> = _screenActionFlow.receiveAsFlow()

    init {
        // This runs in viewModelScope, so the analytics call is cancelled along with the ViewModel
        // if the ViewModel is cleared before the member count loads.
        viewModelScope.launch {
            val teamMembersCount = getTeamMembersCountUseCase.getMembersCount()
            avoAnalytics.trackTrialSuccessfullyExtended(teamMembersCount, extendedByDays)
        }
    }

    @Suppress("EmptyFunctionBlock")
    fun onBackClick() {
        viewModelScope.launch {
            // Back navigation triggers no action here
        }
    }

    fun onDoneClick() {
        viewModelScope.launch {
            // The action goes into the channel and reaches the screen only through
            // screenActionFlow.
            _screenActionFlow.send(InviteFlowAction.NavigateToInviteColleaguesScreen.INSTANCE)
        }
    }
}
