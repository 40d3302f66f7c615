/*
 * Value object holding a plan type name, a pro-mode flag and a list of access periods, with
 * equality and hashing over all three.
 */
package app.billing.plan;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubscriptionStateSnapshot {
    /**
     * The plan type is plain text here, not a PlanType, so two snapshots match only on identical
     * strings, including letter case.
     */
    private final String planType;
    private final boolean isProModeActive;
    private final List accessPeriods;

    public final List getAccessPeriods() {
        return this.accessPeriods;
    }

    public final String getPlanType() {
        return this.planType;
    }

    public final boolean isProModeActive() {
        return this.isProModeActive;
    }

    public SubscriptionStateSnapshot(String planType, boolean isProModeActive, List accessPeriods) {
        Intrinsics.checkNotNullParameter(planType, "planType");
        Intrinsics.checkNotNullParameter(accessPeriods, "accessPeriods");
        this.planType = planType;
        this.isProModeActive = isProModeActive;
        // The list is kept as the passed reference, not copied. If the caller later changes it,
        // this snapshot's equals and hashCode change too.
        this.accessPeriods = accessPeriods;
    }

    public boolean equals(Object other){
        if (this == other) return true;
        if (!(other instanceof SubscriptionStateSnapshot)) return false;
        SubscriptionStateSnapshot that = (SubscriptionStateSnapshot)other;
        if (!Intrinsics.areEqual(this.planType, that.planType)) {
            return false;
        } else if (this.isProModeActive != that.isProModeActive) {
            return false;
        } else {
            // List equality compares elements pairwise in order, so the same periods in a
            // different order make two snapshots unequal.
            return Intrinsics.areEqual(this.accessPeriods, that.accessPeriods);
        }
    }

    public int hashCode() {
        return (this.planType.hashCode() * 31 + Boolean.hashCode(this.isProModeActive)) * 31 + this.accessPeriods.hashCode();
    }

    public String toString() {
        return "SubscriptionStateSnapshot(planType=" + this.planType + ", isProModeActive=" + this.isProModeActive + ", accessPeriods=" + this.accessPeriods + ")";
    }
}
