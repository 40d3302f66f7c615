/*
 * Three payload-free singleton variants, Downgrade, CurrentPlan and Included, implement this
 * interface. Because the interface extends PlanChangeEvent, each variant can be passed where that
 * event type is expected. Each variant has a private constructor, so INSTANCE is its one value,
 * equals reduces to a type check and hashCode returns a fixed constant.
 */
package app.billing.plan;

public interface PlanChangeKind extends PlanChangeEvent {

    public static final class Downgrade implements PlanChangeKind {

        /**
         * Compare against INSTANCE with == or check the type. No other instance can be built
         * through the private constructor.
         */
        public static final Downgrade INSTANCE = new Downgrade();

        private Downgrade() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof Downgrade)) return false;
            return true;
        }

        public int hashCode() {
            // The constant differs between the three variants and stays consistent with equals,
            // which treats every Downgrade as the same value.
            return 656274907;
        }

        public String toString() {
            return "Downgrade";
        }
    }

    public static final class CurrentPlan implements PlanChangeKind {

        public static final CurrentPlan INSTANCE = new CurrentPlan();

        private CurrentPlan() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof CurrentPlan)) return false;
            return true;
        }

        public int hashCode() {
            return 1188912168;
        }

        public String toString() {
            return "CurrentPlan";
        }
    }

    public static final class Included implements PlanChangeKind {

        public static final Included INSTANCE = new Included();

        private Included() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof Included)) return false;
            return true;
        }

        public int hashCode() {
            return 1870345878;
        }

        public String toString() {
            return "Included";
        }
    }
}
