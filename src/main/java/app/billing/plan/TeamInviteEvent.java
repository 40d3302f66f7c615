/*
 * Events of a team-invite flow: close the flow, go back, or start the create-team-trial progress
 * screen with the team name, two flags and the invitations to send. The first two events are
 * singletons compared by type. The progress event is a value compared field by field, so two
 * requests with the same name, flags and list contents are equal.
 */
package app.billing.plan;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface TeamInviteEvent {

    public static final class CloseTeamFlow implements TeamInviteEvent {
        public static final CloseTeamFlow INSTANCE = new CloseTeamFlow();

        private CloseTeamFlow() {
        }

        /**
         * Equality is by type only, with a fixed hashCode, because there is no state to compare.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CloseTeamFlow)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -844940507;
        }

        public String toString() {
            return "CloseFlow";
        }
    }

    public static final class NavigateBackFromTeam implements TeamInviteEvent {
        public static final NavigateBackFromTeam INSTANCE = new NavigateBackFromTeam();

        private NavigateBackFromTeam() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateBackFromTeam)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1986938439;
        }

        public String toString() {
            // Same "NavigateBack" text as the other back events in this package.
            return "NavigateBack";
        }
    }

    public static final class NavigateToCreateTeamTrialProgress implements TeamInviteEvent {
        /**
         * Raw List. The reference is stored as given and not copied here, so changing the caller's
         * list later also changes this event's equals and hashCode.
         */
        private final List invitations;
        /**
         * Both flags are stored as given and only compared, hashed and printed in this class.
         */
        private final boolean isNeedCreateTeam;
        private final boolean isNeedShowSuccessScreen;
        private final String teamName;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToCreateTeamTrialProgress)) {
                return false;
            }
            NavigateToCreateTeamTrialProgress navigateToCreateTeamTrialProgress = (NavigateToCreateTeamTrialProgress) obj;
            // Fields are compared in the order name, create flag, success flag, list. The list
            // check uses List.equals, so both the order and the elements of the invitations
            // matter.
            if (!Intrinsics.areEqual(this.teamName, navigateToCreateTeamTrialProgress.teamName)) {
                return false;
            }
            if (this.isNeedCreateTeam != navigateToCreateTeamTrialProgress.isNeedCreateTeam) {
                return false;
            }
            if (this.isNeedShowSuccessScreen != navigateToCreateTeamTrialProgress.isNeedShowSuccessScreen) {
                return false;
            }
            if (Intrinsics.areEqual(this.invitations, navigateToCreateTeamTrialProgress.invitations)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Uses the same field order as equals. teamName and invitations are non-null from the
            // constructor, so neither call can hit null.
            return (((((this.teamName.hashCode() * 31) + Boolean.hashCode(this.isNeedCreateTeam)) * 31) + Boolean.hashCode(this.isNeedShowSuccessScreen)) * 31) + this.invitations.hashCode();
        }

        public String toString() {
            String name = this.teamName;
            boolean needCreateTeam = this.isNeedCreateTeam;
            boolean needShowSuccessScreen = this.isNeedShowSuccessScreen;
            List invitationList = this.invitations;
            // The printed label ends in "Screen", unlike the class name.
            return "NavigateToCreateTeamTrialProgressScreen(teamName=" + name + ", isNeedCreateTeam=" + needCreateTeam + ", isNeedShowSuccessScreen=" + needShowSuccessScreen + ", invitations=" + invitationList + ")";
        }

        public final List getInvitations() {
            return this.invitations;
        }

        public final String getTeamName() {
            return this.teamName;
        }

        public final boolean isNeedCreateTeam() {
            return this.isNeedCreateTeam;
        }

        public final boolean isNeedShowSuccessScreen() {
            return this.isNeedShowSuccessScreen;
        }

        /**
         * A null teamName or invitations throws before any assignment. An empty list is accepted.
         */
        public NavigateToCreateTeamTrialProgress(String teamName, boolean isNeedCreateTeam, boolean isNeedShowSuccessScreen, List invitations) {
            Intrinsics.checkNotNullParameter(teamName, "teamName");
            Intrinsics.checkNotNullParameter(invitations, "invitations");
            this.teamName = teamName;
            this.isNeedCreateTeam = isNeedCreateTeam;
            this.isNeedShowSuccessScreen = isNeedShowSuccessScreen;
            this.invitations = invitations;
        }
    }
}
