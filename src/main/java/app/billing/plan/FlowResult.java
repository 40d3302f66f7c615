/*
 * Result type for a flow, with CloseFlow as a stateless singleton case. Subclasses reach the
 * private no-argument constructor by passing null to the public marker constructor.
 */
package app.billing.plan;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FlowResult {
    // Constructor used by the subclasses through super(null).
    public FlowResult(DefaultConstructorMarker marker) {
        this();
    }

    private FlowResult() {
    }

    public static final class CloseFlow extends FlowResult {
        /**
         * The private constructor blocks other instances, so every CloseFlow reference is this one
         * object.
         */
        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {
            super(null);
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof CloseFlow)) return false;

            return true;
        }

        public int hashCode() {
            // A fixed constant is consistent with equals, since any two CloseFlow values are
            // equal.
            return 1876621738;
        }

        public String toString() {
            return "CloseFlow";
        }
    }
}
