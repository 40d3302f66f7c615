/*
 * Action values for a purchase flow. SelectPlan wraps a chosen PlanType, and two stateless
 * singletons request a monthly or an annual pro purchase. Value equality lets callers compare
 * actions directly. The interface also exposes one shared PurchaseDefaults through the holder
 * constant; that object is created once, when DefaultsHolder is initialized.
 */
package app.billing.plan;

import navresult.PurchaseDefaults;
import kotlin.jvm.internal.Intrinsics;

public interface PurchaseFlowAction {
    /**
     * Interface fields are implicitly public static final, so every implementer and caller sees
     * this same DefaultsHolder.
     */
    DefaultsHolder holder = DefaultsHolder.INSTANCE;

    public static final class SelectPlan implements PurchaseFlowAction {

        private final PlanType plan;

        public SelectPlan(final PlanType plan) {
            // A null plan throws here, so getPlan, equals and hashCode can rely on a non-null
            // plan.
            Intrinsics.checkNotNullParameter(plan, "plan");
            this.plan = plan;
        }

        public final PlanType getPlan() {
            return this.plan;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof SelectPlan)) return false;
            final SelectPlan that = (SelectPlan) other;

            return Intrinsics.areEqual(this.plan, that.plan);
        }

        @Override
        public int hashCode() {
            // Delegates to the plan's hash, so two SelectPlan actions with equal plans hash alike,
            // as equals requires.
            return this.plan.hashCode();
        }

        @Override
        public String toString() {
            return "SelectPlan(plan=" + this.plan + ")";
        }
    }

    public static final class PurchaseProMonthly implements PurchaseFlowAction {
        /**
         * The only instance, because the constructor is private; both purchase singletons carry no
         * data.
         */
        public static final PurchaseProMonthly INSTANCE = new PurchaseProMonthly();

        private PurchaseProMonthly() {
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof PurchaseProMonthly)) return false;

            return true;
        }

        public int hashCode() {
            // A fixed constant stays consistent with equals, since all instances are equal.
            return 606997776;
        }

        public String toString() {
            return "PurchaseProMonthly";
        }
    }

    public static final class PurchaseProAnnually implements PurchaseFlowAction {
        public static final PurchaseProAnnually INSTANCE = new PurchaseProAnnually();

        private PurchaseProAnnually() {
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof PurchaseProAnnually)) return false;

            return true;
        }

        public int hashCode() {
            return 1311385353;
        }

        public String toString() {
            return "PurchaseProAnnually";
        }
    }

    public static final class DefaultsHolder {
        static final DefaultsHolder INSTANCE = new DefaultsHolder();
        /**
         * Built during class initialization and returned by getDefaults on every call, so all
         * callers share one instance.
         */
        private static final PurchaseDefaults defaults = new PurchaseDefaults();

        private DefaultsHolder() {
        }

        public final PurchaseDefaults getDefaults() {
            return defaults;
        }
    }
}
