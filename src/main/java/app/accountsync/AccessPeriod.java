/*
 * Immutable pair of start and end strings that describe an access period. Both are required, and
 * both drive equality, hashing and text.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class AccessPeriod {
    private final String start;
    private final String end;

    public AccessPeriod(String start, String end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
    }

    public final String getEnd() {
        return this.end;
    }

    public final String getStart() {
        return this.start;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessPeriod)) {
            return false;
        }
        AccessPeriod other = (AccessPeriod) o;
        if (!Intrinsics.areEqual(this.start, other.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, other.end)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both fields are non-null, so no null guard is needed; start "a" (97) and end "b" (98)
        // give 97 * 31 + 98 = 3105.
        return (this.start.hashCode() * 31) + this.end.hashCode();
    }

    public String toString() {
        // Prints under the label AccessObjectPeriodResponseGrpc.
        return "AccessObjectPeriodResponseGrpc(start=" + this.start + ", end=" + this.end + ")";
    }
}
