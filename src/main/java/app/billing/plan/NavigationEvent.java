/*
 * Generic navigation events with no payload: step back, or repeat the last request. Both are
 * singletons equal to any instance of their own type.
 */
package app.billing.plan;

public interface NavigationEvent {

    public static final class NavigateBackEvent implements NavigationEvent {
        public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();

        private NavigateBackEvent() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateBackEvent)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -460604788;
        }

        public String toString() {
            // Same text as the back events of the end-of-trial and team flows.
            return "NavigateBack";
        }
    }

    /**
     * Only a signal. Which request gets repeated is left to the receiver.
     */
    public static final class RetryLastRequestEvent implements NavigationEvent {
        public static final RetryLastRequestEvent INSTANCE = new RetryLastRequestEvent();

        private RetryLastRequestEvent() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RetryLastRequestEvent)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -85966363;
        }

        public String toString() {
            // Prints "RetryLastRequest", the same text used by the retry actions in
            // RetryRequestAction and RetryTeamRequestAction.
            return "RetryLastRequest";
        }
    }
}
