/*
 * Immutable snapshot of a personal subscription. It holds the plan type and status names, five
 * capability booleans, the plan name and platform, several timestamps kept as strings, and the
 * nested current period. The constructor rejects null for every reference field. That lets equals
 * and hashCode use every field without null guards.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalSubscriptionResponse {
    private final boolean autoRenew;
    private final boolean cancelable;
    private final String createdAt;
    private final CurrentPeriodResponse currentPeriod;
    /**
     * Copied from the message alongside the other timestamps rather than read from a local clock.
     */
    private final String now;
    private final String planType;
    private final String platform;
    private final boolean reactivatable;
    private final boolean refunded;
    private final boolean revokable;
    private final String status;
    private final String updatedAt;
    private final String validUntil;
    private final String verbosePlanName;

    /**
     * Throws on the first null reference argument, checked in parameter order before any field is
     * assigned. The booleans need no check.
     */
    public PersonalSubscriptionResponse(String planType, boolean refunded, boolean autoRenew, boolean revokable, boolean cancelable, boolean reactivatable, String verbosePlanName, String platform, String updatedAt, CurrentPeriodResponse currentPeriod, String validUntil, String createdAt, String status, String now) {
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
        this.now = now;
    }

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
     * Two subscriptions are equal only when all fourteen fields match, including a value
     * comparison of the nested current period.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalSubscriptionResponse)) {
            return false;
        }
        PersonalSubscriptionResponse other = (PersonalSubscriptionResponse) obj;
        return Intrinsics.areEqual(this.planType, other.planType) && this.refunded == other.refunded && this.autoRenew == other.autoRenew && this.revokable == other.revokable && this.cancelable == other.cancelable && this.reactivatable == other.reactivatable && Intrinsics.areEqual(this.verbosePlanName, other.verbosePlanName) && Intrinsics.areEqual(this.platform, other.platform) && Intrinsics.areEqual(this.updatedAt, other.updatedAt) && Intrinsics.areEqual(this.currentPeriod, other.currentPeriod) && Intrinsics.areEqual(this.validUntil, other.validUntil) && Intrinsics.areEqual(this.createdAt, other.createdAt) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.now, other.now);
    }

    public int hashCode() {
        // Fourteen-term fold in constructor order that multiplies the running value by 31 at each
        // step. Boolean.hashCode gives 1231 for true and 1237 for false. With plan type hash h and
        // refunded true, the first steps give h*31+1231 and then that times 31. Int overflow wraps
        // silently, which does no harm to hashing.
        return (((((((((((((((((((((((((this.planType.hashCode() * 31) + Boolean.hashCode(this.refunded)) * 31) + Boolean.hashCode(this.autoRenew)) * 31) + Boolean.hashCode(this.revokable)) * 31) + Boolean.hashCode(this.cancelable)) * 31) + Boolean.hashCode(this.reactivatable)) * 31) + this.verbosePlanName.hashCode()) * 31) + this.platform.hashCode()) * 31) + this.updatedAt.hashCode()) * 31) + this.currentPeriod.hashCode()) * 31) + this.validUntil.hashCode()) * 31) + this.createdAt.hashCode()) * 31) + this.status.hashCode()) * 31) + this.now.hashCode();
    }

    public String toString() {
        // Prints every field, with the nested period through its own toString. The prefix ends in
        // Grpc rather than matching the class name.
        return "PersonalSubscriptionResponseGrpc(planType=" + this.planType + ", refunded=" + this.refunded + ", autoRenew=" + this.autoRenew + ", revokable=" + this.revokable + ", cancelable=" + this.cancelable + ", reactivatable=" + this.reactivatable + ", verbosePlanName=" + this.verbosePlanName + ", platform=" + this.platform + ", updatedAt=" + this.updatedAt + ", currentPeriod=" + this.currentPeriod + ", validUntil=" + this.validUntil + ", createdAt=" + this.createdAt + ", status=" + this.status + ", now=" + this.now + ")";
    }
}
