/*
 * Base type for flow-level events. CloseFlow is its one subclass here, a singleton compared by
 * type.
 */
package app.billing.plan;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FlowEvent {

    public static final class CloseFlow extends FlowEvent {
        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {
            // Passes null to the marker constructor, which ignores it and chains to the private
            // constructor.
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CloseFlow)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1855352455;
        }

        public String toString() {
            return "CloseFlow";
        }
    }

    private FlowEvent() {
    }

    /**
     * The marker parameter only tells this constructor apart from the private no-argument one.
     */
    public FlowEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
