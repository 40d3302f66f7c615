/*
 * Holds the rows of an invitation form and turns the finished form into one navigation event.
 * Email edits replace rows in a Compose snapshot list and recompute the button state in a state
 * flow. Skip, send and back clicks each send one event into a buffered channel that the screen
 * reads as a flow. The constructor flags decide whether back does anything, how the state starts
 * and which analytics and event fields are used.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.billing.plan.EndOfTrialInviteMembersUiState
import app.billing.plan.TeamInviteEvent
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EndOfTrialInviteMembersViewModel(
    private val application: Application,
    private val canNavigateBack: Boolean,
    private val canSkipInvitationsStep: Boolean,
    private val isNeedCreateTeam: Boolean,
    private val isNeedShowSuccessScreen: Boolean,
) : AndroidViewModel(application) {

    private val avoAnalytics = AnalyticsTracker.getInstance()

    /**
     * The third flag starts false because the only starting row has a blank email; onEmailChanged
     * recomputes it after every edit.
     */
    private val _uiState = MutableStateFlow(
        EndOfTrialInviteMembersUiState(
            canNavigateBack,
            !canSkipInvitationsStep, false,
        )
    )
    val uiState = _uiState.asStateFlow()
    var teamMembersInvitations = mutableStateListOf(TeamMemberInvitation())
    /**
     * The resource string is read once, on the first skip or send click.
     */
    private val teamName by lazy {
        application.getString(
            R.string.end_of_trial_create_team_trial_default_team_name
        )
    }

    private val _screenActionFlow = Channel<TeamInviteEvent>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    private fun isAtLeastOneInvitationFilled(): Boolean {
        return teamMembersInvitations.any { it.email.isNotBlank() }
    }

    private fun prepareNewTeamMemberInvitation() {
        teamMembersInvitations.add(TeamMemberInvitation())
    }

    private fun sendScreenOpenedAnalytics() {
        if (isNeedCreateTeam) {
            avoAnalytics.trackInviteMembersScreenOpenedWithNewTeam()
        } else {
            avoAnalytics.trackInviteMembersScreenOpened()
        }
    }

    init {
        viewModelScope.launch {
            sendScreenOpenedAnalytics()
        }
    }

    fun onEmailChanged(index: Int, email: String) {
        viewModelScope.launch {
            // The row is swapped for a copy so the snapshot list records a set and the form
            // redraws; an index outside the list throws inside the coroutine.
            teamMembersInvitations[index] = teamMembersInvitations[index].copy(email = email)

            _uiState.update {
                it.copy(
                    it.isBackButtonVisible, it.isSkipButtonVisible, isAtLeastOneInvitationFilled(),
                )
            }

            // With one row, typing in row 0 adds row 1; later edits to row 0 add nothing, and
            // clearing the last row never removes rows.
            val isLast = teamMembersInvitations.lastIndex == index

            // Keep an empty row available once the last one is filled in
            if (email.isNotBlank() && isLast) {
                prepareNewTeamMemberInvitation()
            }
        }
    }

    fun onAddEmailClick() {
        viewModelScope.launch {
            prepareNewTeamMemberInvitation()
        }
    }

    fun onSkipClick() {
        viewModelScope.launch {
            // The child coroutine runs the analytics call on its own, so the navigation event is
            // sent without waiting for it.
            launch {
                avoAnalytics.trackInvitesSent(0)
            }
            _screenActionFlow.send(
                TeamInviteEvent.NavigateToCreateTeamTrialProgress(
                    teamName,
                    isNeedCreateTeam,
                    isNeedShowSuccessScreen,
                    listOf<TeamMemberInvitation>(),
                )
            )
        }
    }

    fun onSendInvitesClick() {
        viewModelScope.launch {
            // Blank rows, including the trailing empty one, are dropped: rows "a@x", "", " " give
            // one invitation and a count of 1.
            val notEmptyTeamMembersInvitations = teamMembersInvitations.filter {
                it.email.isNotBlank()
            }

            launch {
                avoAnalytics.trackInvitesSent(notEmptyTeamMembersInvitations.size)
            }
            _screenActionFlow.send(
                TeamInviteEvent.NavigateToCreateTeamTrialProgress(
                    teamName,
                    isNeedCreateTeam,
                    isNeedShowSuccessScreen,
                    notEmptyTeamMembersInvitations,
                )
            )
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            // When back is not allowed, the click sends no event.
            if (!canNavigateBack) {
                return@launch
            }
            _screenActionFlow.send(TeamInviteEvent.NavigateBackFromTeam.INSTANCE)
        }
    }
}
