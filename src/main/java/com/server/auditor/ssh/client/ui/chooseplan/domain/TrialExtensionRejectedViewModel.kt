/*
 * Turns button clicks into ScreenAction events that the screen collects from screenActionFlow, and
 * on creation reports the team member count to analytics.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import screenactions.ScreenAction
import app.session.TeamMembersCountRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TrialExtensionRejectedViewModel(application: Application) : AndroidViewModel(application) {
    private val avoAnalytics: AnalyticsTracker = AnalyticsTracker.getInstance()
    private val getTeamMembersCountUseCase = TeamMembersCountRepository()
    /**
     * Buffered, so a send from a click handler normally returns without waiting for a collector;
     * receiveAsFlow hands each action to only one collector, once.
     */
    private val _screenActionFlow: Channel<ScreenAction> = Channel(Channel.BUFFERED)
    val screenActionFlow: Flow<ScreenAction> = _screenActionFlow.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled if the view model is cleared before the
            // count arrives.
            avoAnalytics.setTeamMembersCount(getTeamMembersCountUseCase.getMembersCount())
        }
    }

    fun onBackClick() {
        viewModelScope.launch {

        }
    }

    fun onChooseYourPlanClick() {
        viewModelScope.launch {
            _screenActionFlow.send(ScreenAction.ChooseYourPlan)
        }
    }

    fun onContactUsClick() {
        viewModelScope.launch {
            // Read from string resources at click time through the application context.
            val url = getApplication<Application>().getString(R.string.support_new_request_url)
            _screenActionFlow.send(ScreenAction.OpenUrl(url))
        }
    }
}
