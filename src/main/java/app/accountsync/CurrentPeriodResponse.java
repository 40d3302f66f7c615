/*
 * Immutable pair of period start and end strings, both required non-null, with value equality and
 * hashing over the pair.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentPeriodResponse {
    private final String from;
    private final String until;

    public CurrentPeriodResponse(String from, String until) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(until, "until");
        this.from = from;
        this.until = until;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getUntil() {
        return this.until;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentPeriodResponse)) {
            return false;
        }
        CurrentPeriodResponse other = (CurrentPeriodResponse) obj;
        return Intrinsics.areEqual(this.from, other.from) && Intrinsics.areEqual(this.until, other.until);
    }

    /**
     * Both fields are non-null by construction, so no null guards are needed. Field order matters:
     * from "a" (hash 97) and until "b" (hash 98) give 97*31+98 = 3105, while swapping them gives
     * 98*31+97 = 3135.
     */
    public int hashCode() {
        return (this.from.hashCode() * 31) + this.until.hashCode();
    }

    public String toString() {
        return "CurrentPeriodResponseGrpc(from=" + this.from + ", until=" + this.until + ")";
    }
}
