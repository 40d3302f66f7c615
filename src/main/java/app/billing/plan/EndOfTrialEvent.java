/*
 * End-of-trial flow events with no payload: close the flow, or move to its error screen. Each is a
 * singleton compared by type.
 */
package app.billing.plan;

public interface EndOfTrialEvent {

    public static final class CloseEndOfTrialFlow implements EndOfTrialEvent {
        public static final CloseEndOfTrialFlow INSTANCE = new CloseEndOfTrialFlow();

        private CloseEndOfTrialFlow() {
        }

        /**
         * Equality is by class only, so a hash set or map keyed on these events holds at most one
         * entry per type, and the fixed hashCode stays consistent with that.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CloseEndOfTrialFlow)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -251378552;
        }

        public String toString() {
            // Logs show "CloseFlow", not the class name.
            return "CloseFlow";
        }
    }

    public static final class NavigateToEndOfTrialErrorScreen implements EndOfTrialEvent {
        public static final NavigateToEndOfTrialErrorScreen INSTANCE = new NavigateToEndOfTrialErrorScreen();

        private NavigateToEndOfTrialErrorScreen() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToEndOfTrialErrorScreen)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -700986518;
        }

        public String toString() {
            // The text drops the "EndOfTrial" part of the class name.
            return "NavigateToErrorScreen";
        }
    }
}
