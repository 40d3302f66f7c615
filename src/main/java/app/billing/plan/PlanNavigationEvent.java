/*
 * Navigation results of a plan change: either the error screen, or the success screen together
 * with a DeactivateToPlanType value. NavigateToErrorScreen is a singleton. NavigateToSuccessScreen
 * is a value compared by its plan type, so two success events for the same type are equal.
 */
package app.billing.plan;

import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlanNavigationEvent {

    /**
     * Equality is by type alone, with a fixed hashCode to match.
     */
    public static final class NavigateToErrorScreen extends PlanNavigationEvent {
        public static final NavigateToErrorScreen INSTANCE = new NavigateToErrorScreen();

        private NavigateToErrorScreen() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToErrorScreen)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1546595774;
        }

        public String toString() {
            return "NavigateToErrorScreen";
        }
    }

    public static final class NavigateToSuccessScreen extends PlanNavigationEvent {
        /**
         * Never null, because the constructor checks it, so hashCode and equals need no null case.
         */
        private final DeactivateToPlanType deactivatedToPlanType;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToSuccessScreen)) {
                return false;
            }
            NavigateToSuccessScreen navigateToSuccessScreen = (NavigateToSuccessScreen) obj;
            if (Intrinsics.areEqual(this.deactivatedToPlanType, navigateToSuccessScreen.deactivatedToPlanType)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Delegates entirely to the plan type, so the event hashes the same as its payload.
            return this.deactivatedToPlanType.hashCode();
        }

        public String toString() {
            return "NavigateToSuccessScreen(deactivatedToPlanType=" + this.deactivatedToPlanType + ")";
        }

        public final DeactivateToPlanType getDeactivatedToPlanType() {
            return this.deactivatedToPlanType;
        }

        /**
         * The null-check message names the field deactivatedToPlanType, not this parameter.
         */
        public NavigateToSuccessScreen(DeactivateToPlanType deactivateToPlanType) {
            super(null);
            Intrinsics.checkNotNullParameter(deactivateToPlanType, "deactivatedToPlanType");
            this.deactivatedToPlanType = deactivateToPlanType;
        }
    }

    private PlanNavigationEvent() {
    }

    /**
     * The marker argument is unused. Both nested events pass null to reach the private
     * constructor.
     */
    public PlanNavigationEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
