/*
 * Immutable state for an end-of-trial invite-members screen: whether the back and skip buttons
 * show and whether the send-invites button is enabled. Changes go through copy or copy$default,
 * which build a new object instead of mutating this one, so comparing two states with equals shows
 * whether anything changed.
 */
package app.billing.plan;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EndOfTrialInviteMembersUiState {
    /**
     * Fields are declared in the order back, send, skip, but the constructor, copy, equals,
     * hashCode and toString all use the order back, skip, send.
     */
    private final boolean isBackButtonVisible;
    private final boolean isSendInvitesButtonEnabled;
    private final boolean isSkipButtonVisible;

    /**
     * Each set mask bit keeps the current value instead of the argument: bit 1 is back, bit 2 is
     * skip, bit 4 is send-invites. Example: mask 6 on a state (true, false, true) with arguments
     * (false, true, false) yields (false, false, true).
     */
    public static EndOfTrialInviteMembersUiState copy$default(EndOfTrialInviteMembersUiState state, boolean backButtonVisible, boolean skipButtonVisible, boolean sendInvitesButtonEnabled, int mask, Object obj) {
        if ((mask & 1) != 0) {
            backButtonVisible = state.isBackButtonVisible;
        }
        if ((mask & 2) != 0) {
            skipButtonVisible = state.isSkipButtonVisible;
        }
        if ((mask & 4) != 0) {
            sendInvitesButtonEnabled = state.isSendInvitesButtonEnabled;
        }
        return state.copy(backButtonVisible, skipButtonVisible, sendInvitesButtonEnabled);
    }

    public final EndOfTrialInviteMembersUiState copy(boolean backButtonVisible, boolean skipButtonVisible, boolean sendInvitesButtonEnabled) {
        return new EndOfTrialInviteMembersUiState(backButtonVisible, skipButtonVisible, sendInvitesButtonEnabled);
    }

    public final boolean isBackButtonVisible() {
        return this.isBackButtonVisible;
    }

    public final boolean isSendInvitesButtonEnabled() {
        return this.isSendInvitesButtonEnabled;
    }

    public final boolean isSkipButtonVisible() {
        return this.isSkipButtonVisible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndOfTrialInviteMembersUiState)) {
            return false;
        }
        EndOfTrialInviteMembersUiState endOfTrialInviteMembersUiState = (EndOfTrialInviteMembersUiState) obj;
        if (this.isBackButtonVisible != endOfTrialInviteMembersUiState.isBackButtonVisible) {
            return false;
        }
        if (this.isSkipButtonVisible != endOfTrialInviteMembersUiState.isSkipButtonVisible) {
            return false;
        }
        // The last check returns the comparison itself, so a false result at this point means only
        // the send flag differs.
        if (this.isSendInvitesButtonEnabled == endOfTrialInviteMembersUiState.isSendInvitesButtonEnabled) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With all three flags false the
        // result is (1237*31+1237)*31+1237 = 1228341.
        return (((Boolean.hashCode(this.isBackButtonVisible) * 31) + Boolean.hashCode(this.isSkipButtonVisible)) * 31) + Boolean.hashCode(this.isSendInvitesButtonEnabled);
    }

    public String toString() {
        boolean backButtonVisible = this.isBackButtonVisible;
        boolean skipButtonVisible = this.isSkipButtonVisible;
        boolean sendInvitesButtonEnabled = this.isSendInvitesButtonEnabled;
        return "EndOfTrialInviteMembersUiState(isBackButtonVisible=" + backButtonVisible + ", isSkipButtonVisible=" + skipButtonVisible + ", isSendInvitesButtonEnabled=" + sendInvitesButtonEnabled + ")";
    }

    public EndOfTrialInviteMembersUiState(boolean backButtonVisible, boolean skipButtonVisible, boolean sendInvitesButtonEnabled) {
        this.isBackButtonVisible = backButtonVisible;
        this.isSkipButtonVisible = skipButtonVisible;
        this.isSendInvitesButtonEnabled = sendInvitesButtonEnabled;
    }

    /**
     * Only bit 4 of mask is read. It forces sendInvitesButtonEnabled to false, and the other two
     * flags always come from the arguments.
     */
    public EndOfTrialInviteMembersUiState(boolean backButtonVisible, boolean skipButtonVisible, boolean sendInvitesButtonEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(backButtonVisible, skipButtonVisible, (mask & 4) != 0 ? false : sendInvitesButtonEnabled);
    }
}
