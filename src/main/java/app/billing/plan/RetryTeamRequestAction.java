/*
 * The retry pattern for the team flow. RetryTeamLastRequest is a singleton signal, and
 * RetryTeamRequestDependencies owns its own Dependencies object, separate from the one in
 * RetryRequestAction, whose key is read through getKey.
 */
package app.billing.plan;

import app.navresult.Dependencies;

public interface RetryTeamRequestAction {
    /**
     * Initializing this constant runs the static setup of RetryTeamRequestDependencies, which
     * creates its Dependencies.
     */
    public static final RetryTeamRequestDependencies INSTANCE = RetryTeamRequestDependencies.INSTANCE;

    public static final class RetryTeamLastRequest implements RetryTeamRequestAction {
        public static final RetryTeamLastRequest INSTANCE3 = new RetryTeamLastRequest();

        private RetryTeamLastRequest() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RetryTeamLastRequest)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -388216819;
        }

        public String toString() {
            // Prints the same "RetryLastRequest" text as the plan retry action, so logs do not
            // show which flow it came from.
            return "RetryLastRequest";
        }
    }

    public static final class RetryTeamRequestDependencies {
        static final RetryTeamRequestDependencies INSTANCE = new RetryTeamRequestDependencies();
        /**
         * One object per class load, so getDependencies and getKey read the same one.
         */
        private static final Dependencies dependencies = new Dependencies();

        private RetryTeamRequestDependencies() {
        }

        public final Dependencies getDependencies() {
            return dependencies;
        }

        /** The result key on which the error screen asks the awaiting-downgrade step to try again. */
        public final app.navresult.ResultKey getKey() {
            return dependencies.getKey();
        }
    }
}
