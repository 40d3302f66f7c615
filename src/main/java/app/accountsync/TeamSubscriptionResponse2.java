/*
 * Immutable value that holds a team subscription's plan, flags, dates, platform, status and nested
 * current period as plain strings, booleans and one nested object. SubscriptionMapper constructs
 * it. All fourteen fields take part in equality, hashing and text, but only five of them have
 * getters.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class TeamSubscriptionResponse2 {

    /**
     * Name of the plan type enum constant, not the enum itself.
     */
    private final String planType;
    private final boolean refunded;
    private final boolean autoRenew;
    private final boolean revokable;
    private final boolean cancelable;
    private final boolean reactivatable;
    private final String verbosePlanName;
    private final String platform;
    private final String updatedAt;
    /**
     * The only field that is not a string or boolean; its equality and hash come from
     * CurrentPeriodResponse.
     */
    private final CurrentPeriodResponse currentPeriod;
    private final String validUntil;
    private final String createdAt;
    /**
     * Name of the status enum constant.
     */
    private final String status;
    /**
     * Copied as a string from the message's now field. Because it takes part in equality, two
     * otherwise identical snapshots with different now values are unequal.
     */
    private final String now;

    /**
     * The nine reference parameters are checked for null, and the first null one throws; the five
     * booleans need no check.
     */
    public TeamSubscriptionResponse2(String planType, boolean refunded, boolean autoRenew, boolean revokable, boolean cancelable, boolean reactivatable, String verbosePlanName, String platform, String updatedAt, CurrentPeriodResponse currentPeriod, String validUntil, String createdAt, String status, String now) {
        Intrinsics.checkNotNullParameter(planType, "planType");
        Intrinsics.checkNotNullParameter(verbosePlanName, "verbosePlanName");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(currentPeriod, "currentPeriod");
        Intrinsics.checkNotNullParameter(validUntil, "validUntil");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(now, "now");
        this.planType = planType;
        this.refunded = refunded;
        this.autoRenew = autoRenew;
        this.revokable = revokable;
        this.cancelable = cancelable;
        this.reactivatable = reactivatable;
        this.verbosePlanName = verbosePlanName;
        this.platform = platform;
        this.updatedAt = updatedAt;
        this.currentPeriod = currentPeriod;
        this.validUntil = validUntil;
        this.createdAt = createdAt;
        this.status = status;
        // All fields are final and set once here, and there are no setters.
        this.now = now;
    }

    /**
     * Getters exist only for createdAt, currentPeriod, platform, status and validUntil; the other
     * fields are reachable only through equals, hashCode and toString.
     */
    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final CurrentPeriodResponse getCurrentPeriod() {
        return this.currentPeriod;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getValidUntil() {
        return this.validUntil;
    }

    /**
     * Compares the fields in declaration order and stops at the first difference. Strings use
     * Intrinsics.areEqual and booleans use direct comparison.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamSubscriptionResponse2)) {
            return false;
        }
        TeamSubscriptionResponse2 other = (TeamSubscriptionResponse2) o;
        if (!Intrinsics.areEqual(this.planType, other.planType)) {
            return false;
        }
        // Booleans are compared with != because they are primitives.
        if (this.refunded != other.refunded) {
            return false;
        }
        if (this.autoRenew != other.autoRenew) {
            return false;
        }
        if (this.revokable != other.revokable) {
            return false;
        }
        if (this.cancelable != other.cancelable) {
            return false;
        }
        if (this.reactivatable != other.reactivatable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verbosePlanName, other.verbosePlanName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, other.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
            return false;
        }
        // Delegates to CurrentPeriodResponse's own equals, so that class decides equality for this
        // field.
        if (!Intrinsics.areEqual(this.currentPeriod, other.currentPeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validUntil, other.validUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.now, other.now)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order as result = result * 31 + fieldHash, where
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, planType "A" (65)
        // followed by refunded false gives 65 * 31 + 1237 = 3252 before the next step. The int
        // arithmetic wraps silently on overflow, which is normal for hashing.
        return (((((((((((((((((((((((((this.planType.hashCode() * 31) + Boolean.hashCode(this.refunded)) * 31) + Boolean.hashCode(this.autoRenew)) * 31) + Boolean.hashCode(this.revokable)) * 31) + Boolean.hashCode(this.cancelable)) * 31) + Boolean.hashCode(this.reactivatable)) * 31) + this.verbosePlanName.hashCode()) * 31) + this.platform.hashCode()) * 31) + this.updatedAt.hashCode()) * 31) + this.currentPeriod.hashCode()) * 31) + this.validUntil.hashCode()) * 31) + this.createdAt.hashCode()) * 31) + this.status.hashCode()) * 31) + this.now.hashCode();
    }

    public String toString() {
        String planType = this.planType;
        boolean refunded = this.refunded;
        boolean autoRenew = this.autoRenew;
        boolean revokable = this.revokable;
        boolean cancelable = this.cancelable;
        boolean reactivatable = this.reactivatable;
        String verbosePlanName = this.verbosePlanName;
        String platform = this.platform;
        String updatedAt = this.updatedAt;
        CurrentPeriodResponse currentPeriodResponse2 = this.currentPeriod;
        String validUntil = this.validUntil;
        String createdAt = this.createdAt;
        String status = this.status;
        String now = this.now;
        // Prints under the label TeamSubscriptionResponseGrpc with every field, including the
        // nested period's own text.
        return "TeamSubscriptionResponseGrpc(planType=" + planType + ", refunded=" + refunded + ", autoRenew=" + autoRenew + ", revokable=" + revokable + ", cancelable=" + cancelable + ", reactivatable=" + reactivatable + ", verbosePlanName=" + verbosePlanName + ", platform=" + platform + ", updatedAt=" + updatedAt + ", currentPeriod=" + currentPeriodResponse2 + ", validUntil=" + validUntil + ", createdAt=" + createdAt + ", status=" + status + ", now=" + now + ")";
    }
}
