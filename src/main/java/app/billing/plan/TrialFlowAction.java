/*
 * Actions a trial flow can emit, as value types behind one marker interface. One action carries
 * the target action, subscription term and team member count for a keep-members step. Another
 * carries the plan type that a team deactivation moves to. Stateless singletons cover trial
 * extension progress, closing the flow and going back. Constructors reject null object arguments,
 * while the member count is a primitive that accepts any int, including zero or negative values.
 * Equality compares every field, so two requests with the same data compare equal, and the
 * singletons compare by type.
 */
package app.billing.plan;

import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm;
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialTargetAction;
import kotlin.jvm.internal.Intrinsics;

public interface TrialFlowAction {
    public static final class NavigateToKeepTeamMembersScreen implements TrialFlowAction {

        private final EndOfTrialTargetAction targetAction;
        private final ChoosePlanSubscriptionTerm subscriptionTerm;
        /**
         * A plain int with no range check; whatever the caller passes is stored and compared as
         * is.
         */
        private final int teamMembersCount;

        public NavigateToKeepTeamMembersScreen(
                final EndOfTrialTargetAction targetAction,
                final ChoosePlanSubscriptionTerm subscriptionTerm,
                final int teamMembersCount
        ) {
            // Both object arguments are checked before any field is set, so a null never leaves a
            // partly built action.
            Intrinsics.checkNotNullParameter(targetAction, "targetAction");
            Intrinsics.checkNotNullParameter(subscriptionTerm, "subscriptionTerm");
            this.targetAction = targetAction;
            this.subscriptionTerm = subscriptionTerm;
            this.teamMembersCount = teamMembersCount;
        }

        public final ChoosePlanSubscriptionTerm getSubscriptionTerm() {
            return this.subscriptionTerm;
        }

        public final EndOfTrialTargetAction getTargetAction() {
            return this.targetAction;
        }

        public final int getTeamMembersCount() {
            return this.teamMembersCount;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateToKeepTeamMembersScreen)) return false;
            final NavigateToKeepTeamMembersScreen that = (NavigateToKeepTeamMembersScreen) other;

            if (!Intrinsics.areEqual(this.targetAction, that.targetAction)) return false;

            // Compared by identity rather than Intrinsics.areEqual, so this check passes only when
            // both actions hold the same term instance.
            if (this.subscriptionTerm != that.subscriptionTerm) return false;

            // The last check; it runs only after targetAction and subscriptionTerm have matched.
            return this.teamMembersCount == that.teamMembersCount;
        }

        @Override
        public int hashCode() {
            // Folds the three hashes as (target*31 + term)*31 + count. For example, hashes 1 and 2
            // with a count of 3 give (31 + 2)*31 + 3 = 1026.
            return (this.targetAction.hashCode() * 31 + this.subscriptionTerm.hashCode()) * 31 + Integer.hashCode(this.teamMembersCount);
        }

        @Override
        public String toString() {
            return "NavigateToKeepTeamMembersScreen(targetAction=" + this.targetAction + ", subscriptionTerm=" + this.subscriptionTerm + ", teamMembersCount=" + this.teamMembersCount + ")";
        }
    }

    public static final class NavigateToTrialExtensionProgressScreen implements TrialFlowAction {
        /**
         * Single shared instance with no data; the constructor is private.
         */
        public static final NavigateToTrialExtensionProgressScreen INSTANCE = new NavigateToTrialExtensionProgressScreen();

        private NavigateToTrialExtensionProgressScreen() {
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateToTrialExtensionProgressScreen)) return false;

            return true;
        }

        public int hashCode() {
            return -471642928;
        }

        public String toString() {
            return "NavigateToTrialExtensionProgressScreen";
        }
    }

    public static final class NavigateToTeamDeactivationProgressScreen implements TrialFlowAction {

        private final DeactivateToPlanType deactivateToPlanType;

        public NavigateToTeamDeactivationProgressScreen(final DeactivateToPlanType deactivateToPlanType) {
            // A null plan type throws here, so hashCode can call deactivateToPlanType.hashCode()
            // safely.
            Intrinsics.checkNotNullParameter(deactivateToPlanType, "deactivateToPlanType");
            this.deactivateToPlanType = deactivateToPlanType;
        }

        public final DeactivateToPlanType getDeactivateToPlanType() {
            return this.deactivateToPlanType;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateToTeamDeactivationProgressScreen)) return false;
            final NavigateToTeamDeactivationProgressScreen that = (NavigateToTeamDeactivationProgressScreen) other;

            return Intrinsics.areEqual(this.deactivateToPlanType, that.deactivateToPlanType);
        }

        @Override
        public int hashCode() {
            // Uses only the plan type's hash, matching equals, which compares that one field.
            return this.deactivateToPlanType.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToTeamDeactivationProgressScreen(deactivateToPlanType=" + this.deactivateToPlanType + ")";
        }
    }

    public static final class CloseFlow implements TrialFlowAction {
        /**
         * Separate from FlowResult.CloseFlow; the two share a name and toString text but are
         * unrelated types and never equal.
         */
        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof CloseFlow)) return false;

            return true;
        }

        public int hashCode() {
            return 1446005828;
        }

        public String toString() {
            return "CloseFlow";
        }
    }

    public static final class NavigateBack implements TrialFlowAction {
        /**
         * Single shared instance; its equals matches any NavigateBack by type.
         */
        public static final NavigateBack INSTANCE = new NavigateBack();

        private NavigateBack() {
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateBack)) return false;

            return true;
        }

        public int hashCode() {
            // A fixed constant stays consistent with equals, since all NavigateBack values are
            // equal.
            return 564994106;
        }

        public String toString() {
            return "NavigateBack";
        }
    }
}
