/*
 * Navigation targets of the end-of-trial flow: close, go back, open the choose-plan screen, or
 * open the success screen. Each is a stateless singleton whose equals matches any instance of its
 * own class, with a fixed hashCode to match, so listeners can compare events either with equals or
 * by identity.
 */
package app.billing.plan;

public interface EndOfTrialNavigationEvent {

    public static final class CloseEndOfTrial implements EndOfTrialNavigationEvent {
        public static final CloseEndOfTrial INSTANCE = new CloseEndOfTrial();

        private CloseEndOfTrial() {
        }

        /**
         * A type check is enough here because the class has no fields to compare.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CloseEndOfTrial)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1839285081;
        }

        public String toString() {
            // Prints "CloseFlow", the same text that other close events use.
            return "CloseFlow";
        }
    }

    public static final class NavigateBackEndOfTrial implements EndOfTrialNavigationEvent {
        public static final NavigateBackEndOfTrial INSTANCE = new NavigateBackEndOfTrial();

        private NavigateBackEndOfTrial() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateBackEndOfTrial)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 76436741;
        }

        public String toString() {
            // Prints "NavigateBack", which the back events of other flows in this package also
            // use.
            return "NavigateBack";
        }
    }

    public static final class NavigateToChoosePlanScreen implements EndOfTrialNavigationEvent {
        public static final NavigateToChoosePlanScreen INSTANCE = new NavigateToChoosePlanScreen();

        private NavigateToChoosePlanScreen() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToChoosePlanScreen)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1497688411;
        }

        public String toString() {
            // Of the four events, only this one prints its class name unchanged.
            return "NavigateToChoosePlanScreen";
        }
    }

    /**
     * Carries no plan data. The success event that needs a plan type is in PlanNavigationEvent.
     */
    public static final class NavigateToSuccessScreenEvent implements EndOfTrialNavigationEvent {
        public static final NavigateToSuccessScreenEvent INSTANCE = new NavigateToSuccessScreenEvent();

        private NavigateToSuccessScreenEvent() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToSuccessScreenEvent)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -166235978;
        }

        public String toString() {
            // Drops the "Event" suffix of the class name.
            return "NavigateToSuccessScreen";
        }
    }
}
