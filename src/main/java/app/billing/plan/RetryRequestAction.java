/*
 * Retry support for a plan request. RetryLastRequestAction is a singleton signal, and
 * RetryRequestDependencies holds one shared Dependencies object whose key identifies the retry
 * result. The interface constant INSTANCE exposes that holder.
 */
package app.billing.plan;

import app.navresult.Dependencies;

public interface RetryRequestAction {
    /**
     * Reading this constant initializes RetryRequestDependencies, which also creates its
     * Dependencies object.
     */
    public static final RetryRequestDependencies INSTANCE = RetryRequestDependencies.INSTANCE;

    public static final class RetryLastRequestAction implements RetryRequestAction {
        /**
         * Compared by type. The field is INSTANCE2, not INSTANCE, because in this interface
         * INSTANCE names the dependency holder.
         */
        public static final RetryLastRequestAction INSTANCE2 = new RetryLastRequestAction();

        private RetryLastRequestAction() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RetryLastRequestAction)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -570768969;
        }

        public String toString() {
            return "RetryLastRequest";
        }
    }

    public static final class RetryRequestDependencies {
        static final RetryRequestDependencies INSTANCE = new RetryRequestDependencies();
        /**
         * Created once when the class loads and shared by every caller of getDependencies and
         * getKey.
         */
        private static final Dependencies dependencies = new Dependencies();

        private RetryRequestDependencies() {
        }

        public final Dependencies getDependencies() {
            return dependencies;
        }

        /** The result key on which the error screen asks for the last request again. */
        public final app.navresult.ResultKey getKey() {
            return dependencies.getKey();
        }
    }
}
