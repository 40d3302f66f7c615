package com.server.auditor.ssh.client.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model of the team vault setup's success screen: colleagues invited show how many were
 * invited, otherwise the shared sections show how many items moved to the team vault.
 */
class SetupTeamVaultSuccessViewModel(
    invitedColleaguesCount: Int,
    sharedEntities: List<SetupTeamVaultShareEntitiesSectionType<*>>,
) : ViewModel() {

    sealed interface UiState {
        data object Loading : UiState
        data class Invited(val invitedCount: Int) : UiState
        data class Shared(val sharedEntities: List<SetupTeamVaultShareEntitiesSectionType<*>>) : UiState
    }

    private val _uiState = MutableStateFlow<UiState>(
        if (invitedColleaguesCount > 0) UiState.Invited(invitedColleaguesCount)
        else UiState.Shared(sharedEntities)
    )
    val uiState: StateFlow<UiState> = _uiState
}
