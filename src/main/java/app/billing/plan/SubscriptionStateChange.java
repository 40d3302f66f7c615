/*
 * Immutable pair of subscription snapshots, from and to, both required to be non-null, with
 * equality and hashing over the pair.
 */
package app.billing.plan;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionStateChange {
    private final SubscriptionStateSnapshot from;
    private final SubscriptionStateSnapshot to;

    public final SubscriptionStateSnapshot getFrom() {
        return this.from;
    }

    public final SubscriptionStateSnapshot getTo() {
        return this.to;
    }

    public SubscriptionStateChange(SubscriptionStateSnapshot from, SubscriptionStateSnapshot to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        this.from = from;
        this.to = to;
    }

    public boolean equals(Object other){
        if (this == other) return true;
        if (!(other instanceof SubscriptionStateChange)) return false;
        SubscriptionStateChange that = (SubscriptionStateChange)other;
        // Equal only when both snapshots are equal by their own equals. The from snapshot is
        // checked first.
        if (!Intrinsics.areEqual(this.from, that.from)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.to, that.to);
        }
    }

    public int hashCode() {
        // Folds from's hash times 31 with to's. A change from A to B equals one from B to A only
        // when A equals B.
        return this.from.hashCode() * 31 + this.to.hashCode();
    }

    public String toString() {
        return "SubscriptionStateChange(from=" + this.from + ", to=" + this.to + ")";
    }
}
