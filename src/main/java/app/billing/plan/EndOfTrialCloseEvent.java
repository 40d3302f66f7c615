/*
 * Defines one close event for the end-of-trial screen as a stateless singleton.
 */
package app.billing.plan;

public interface EndOfTrialCloseEvent {

    public static final class CloseEndOfTrialScreen implements EndOfTrialCloseEvent {
        public static final CloseEndOfTrialScreen INSTANCE = new CloseEndOfTrialScreen();

        private CloseEndOfTrialScreen() {
        }

        /**
         * Any CloseEndOfTrialScreen equals any other, which matches the constant hashCode.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CloseEndOfTrialScreen)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1426184971;
        }

        public String toString() {
            // Returns the same text as several other close events in this package, so the string
            // alone does not identify the type.
            return "CloseFlow";
        }
    }
}
