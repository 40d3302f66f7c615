/*
 * Route values with stateless error and success singletons, mirroring SubscriptionFlowRoute under
 * a separate base type. Subclasses pass null to the public marker constructor to reach the private
 * one. Matching must use these nested types, because the same-named classes in
 * SubscriptionFlowRoute fail the instanceof checks here.
 */
package app.billing.plan;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SubscriptionRoute {
    // Constructor used by the subclasses through super(null).
    public SubscriptionRoute(DefaultConstructorMarker marker) {
        this();
    }

    private SubscriptionRoute() {
    }

    public static final class NavigateToErrorScreen extends SubscriptionRoute {
        /**
         * Single shared instance; its private constructor keeps it the only one.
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
            // A fixed constant consistent with equals, since every instance is equal.
            return -1543187119;
        }

        public String toString() {
            return "NavigateToErrorScreen";
        }
    }

    public static final class NavigateToSuccessScreen extends SubscriptionRoute {
        /**
         * Shares its name and toString text with SubscriptionFlowRoute.NavigateToSuccessScreen but
         * never equals it.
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
            // A fixed hash, valid because equals treats all instances alike.
            return 966746060;
        }

        public String toString() {
            return "NavigateToSuccessScreen";
        }
    }
}
