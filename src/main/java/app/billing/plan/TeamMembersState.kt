package app.billing.plan

/** The keep-team-members step's member list: loading, the members, or none to show (then only their count). */
sealed interface TeamMembersState {
    data object Loading : TeamMembersState

    data class Empty(val count: Int) : TeamMembersState

    data class Success(val members: List<EndOfTrialKeepTeamMemberItemData>) : TeamMembersState
}
