/*
 * Immutable state for a keep-team-members screen, pairing an end-of-trial target action with the
 * state of the team member list. Both parts are required to be non-null. Changes are made with
 * copy or copy$default, which return a new object, and equals compares both parts.
 */
package app.billing.plan;

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialTargetAction;

import kotlin.jvm.internal.Intrinsics;

public final class KeepTeamMembersUiState {
    private final EndOfTrialTargetAction targetAction;
    private final TeamMembersState teamMembersState;

    /**
     * Mask bit 1 keeps the current targetAction and bit 2 keeps the current teamMembersState. Mask
     * 3 yields an equal copy, and mask 0 uses both arguments.
     */
    public static KeepTeamMembersUiState copy$default(KeepTeamMembersUiState keepTeamMembersUiState, EndOfTrialTargetAction targetAction, TeamMembersState teamMembersState, int mask, Object obj) {
        if ((mask & 1) != 0) {
            targetAction = keepTeamMembersUiState.targetAction;
        }
        if ((mask & 2) != 0) {
            teamMembersState = keepTeamMembersUiState.teamMembersState;
        }
        return keepTeamMembersUiState.copy(targetAction, teamMembersState);
    }

    /**
     * Rejects null for either part before building the new state, so a copy$default call that
     * passes null for a part whose bit is clear fails here.
     */
    public final KeepTeamMembersUiState copy(EndOfTrialTargetAction targetAction, TeamMembersState teamMembersState) {
        Intrinsics.checkNotNullParameter(targetAction, "targetAction");
        Intrinsics.checkNotNullParameter(teamMembersState, "teamMembersState");
        return new KeepTeamMembersUiState(targetAction, teamMembersState);
    }

    public final EndOfTrialTargetAction getTargetAction() {
        return this.targetAction;
    }

    public final TeamMembersState getTeamMembersState() {
        return this.teamMembersState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeepTeamMembersUiState)) {
            return false;
        }
        KeepTeamMembersUiState keepTeamMembersUiState = (KeepTeamMembersUiState) obj;
        if (!Intrinsics.areEqual(this.targetAction, keepTeamMembersUiState.targetAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.teamMembersState, keepTeamMembersUiState.teamMembersState)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Both fields are non-null by construction, so neither hashCode call can hit null.
        return (this.targetAction.hashCode() * 31) + this.teamMembersState.hashCode();
    }

    public String toString() {
        EndOfTrialTargetAction endOfTrialTargetAction = this.targetAction;
        TeamMembersState membersState = this.teamMembersState;
        return "KeepTeamMembersUiState(targetAction=" + endOfTrialTargetAction + ", teamMembersState=" + membersState + ")";
    }

    /**
     * Applies the same null checks as copy, so every instance holds two non-null parts.
     */
    public KeepTeamMembersUiState(EndOfTrialTargetAction targetAction, TeamMembersState teamMembersState) {
        Intrinsics.checkNotNullParameter(targetAction, "targetAction");
        Intrinsics.checkNotNullParameter(teamMembersState, "teamMembersState");
        this.targetAction = targetAction;
        this.teamMembersState = teamMembersState;
    }
}
