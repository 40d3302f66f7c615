/*
 * Route values for the outcome of a subscription flow, with stateless success and error
 * singletons. Subclasses reach the private constructor through the public marker constructor. The
 * nested names and toString texts match those in SubscriptionRoute, but the types are distinct, so
 * values from the two hierarchies never compare equal.
 */
package app.billing.plan;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SubscriptionFlowRoute {
    // Constructor used by the subclasses through super(null).
    public SubscriptionFlowRoute(DefaultConstructorMarker marker) {
        this();
    }

    private SubscriptionFlowRoute() {
    }

    public static final class NavigateToSuccessScreen extends SubscriptionFlowRoute {
        /**
         * Single shared instance; its equals accepts only this exact type.
         */
        public static final NavigateToSuccessScreen INSTANCE = new NavigateToSuccessScreen();

        private NavigateToSuccessScreen() {
            super(null);
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateToSuccessScreen)) return false;

            return true;
        }

        public int hashCode() {
            // A fixed hash stays consistent with equals, because all instances of this type are
            // equal.
            return -1943260510;
        }

        public String toString() {
            return "NavigateToSuccessScreen";
        }
    }

    public static final class NavigateToErrorScreen extends SubscriptionFlowRoute {
        /**
         * Prints the same text as SubscriptionRoute.NavigateToErrorScreen, so log output alone
         * cannot tell the two apart.
         */
        public static final NavigateToErrorScreen INSTANCE = new NavigateToErrorScreen();

        private NavigateToErrorScreen() {
            super(null);
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateToErrorScreen)) return false;

            return true;
        }

        public int hashCode() {
            // A fixed constant, for the same reason as the success route.
            return 1144284583;
        }

        public String toString() {
            return "NavigateToErrorScreen";
        }
    }
}
