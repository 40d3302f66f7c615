package com.server.auditor.ssh.client.models

/** Where the team vault setup's entities screen goes next, as its view model decides. */
sealed interface SetupTeamVaultNavigationEvent {
    /** The team vault was made and the chosen items moved into it. */
    data class OpenSuccessScreen<T : SetupTeamVaultShareEntitiesSectionType<*>>(
        val teamId: Int,
        val selectedEntities: List<T>,
    ) : SetupTeamVaultNavigationEvent

    data object NavigateBack : SetupTeamVaultNavigationEvent

    data object CloseSetup : SetupTeamVaultNavigationEvent

    data object ShowInternalError : SetupTeamVaultNavigationEvent
}
