/*
 * The six states of a plan screen: loading, choose a plan, upgrade, and three expiry cases (free
 * trial, team trial, paid subscription). Each state is a singleton with no payload and a private
 * constructor. Its equals matches any instance of the same class and its hashCode is a fixed
 * number, so a state compares equal to itself whether checked by equals or by identity.
 */
package app.billing.plan;

public interface PlanState {
    /**
     * Each state's toString is its class name without the "State" suffix, for example
     * "ChooseYourPlan".
     */
    public static final class ChooseYourPlanState implements PlanState {
        public static final ChooseYourPlanState INSTANCE = new ChooseYourPlanState();

        private ChooseYourPlanState() {
        }

        /**
         * There are no fields, so the class check decides equality outright.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChooseYourPlanState)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 518768752;
        }

        public String toString() {
            return "ChooseYourPlan";
        }
    }

    public static final class FreeTrialExpiredState implements PlanState {
        public static final FreeTrialExpiredState INSTANCE = new FreeTrialExpiredState();

        private FreeTrialExpiredState() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FreeTrialExpiredState)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Like the other hash values here, this is a fixed number. Only its constancy matters
            // for the type-only equals.
            return 833163192;
        }

        public String toString() {
            return "FreeTrialExpired";
        }
    }

    /**
     * Carries no progress value or data of its own.
     */
    public static final class LoadingState implements PlanState {
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadingState)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -739162977;
        }

        public String toString() {
            return "Loading";
        }
    }

    /**
     * Kept distinct from the two trial expiry states, because each equals checks only its own type
     * and never matches across these classes.
     */
    public static final class PaidSubscriptionExpiredState implements PlanState {
        public static final PaidSubscriptionExpiredState INSTANCE = new PaidSubscriptionExpiredState();

        private PaidSubscriptionExpiredState() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PaidSubscriptionExpiredState)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -492367297;
        }

        public String toString() {
            return "PaidSubscriptionExpired";
        }
    }

    /**
     * Team trial expiry is a separate type from free trial expiry, so code that picks a screen by
     * type must handle both.
     */
    public static final class TeamTrialExpiredState implements PlanState {
        public static final TeamTrialExpiredState INSTANCE = new TeamTrialExpiredState();

        private TeamTrialExpiredState() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TeamTrialExpiredState)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -467674583;
        }

        public String toString() {
            return "TeamTrialExpired";
        }
    }

    /**
     * The last of the six states. A new state added here needs its own equals, hashCode and
     * toString in the same pattern to behave like the others.
     */
    public static final class UpgradeYourPlanState implements PlanState {
        public static final UpgradeYourPlanState INSTANCE = new UpgradeYourPlanState();

        private UpgradeYourPlanState() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpgradeYourPlanState)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 619630747;
        }

        public String toString() {
            return "UpgradeYourPlan";
        }
    }
}
