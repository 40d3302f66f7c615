/*
 * Immutable value that holds an access object's title and an optional AccessPeriod; equality,
 * hashing and text are built from both fields.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class AccessObjectResponse2 {
    /**
     * May be null, since the constructor checks only title.
     */
    private final AccessPeriod period;
    private final String title;

    public AccessObjectResponse2(AccessPeriod period, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.period = period;
        this.title = title;
    }

    public final AccessPeriod getPeriod() {
        return this.period;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessObjectResponse2)) {
            return false;
        }
        AccessObjectResponse2 other = (AccessObjectResponse2) o;
        if (!Intrinsics.areEqual(this.period, other.period)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        AccessPeriod accessPeriod = this.period;
        // A null period hashes as 0, so with no period and title "a" the result is 0 * 31 + 97 =
        // 97.
        return ((accessPeriod == null ? 0 : accessPeriod.hashCode()) * 31) + this.title.hashCode();
    }

    public String toString() {
        AccessPeriod accessPeriod = this.period;
        String title = this.title;
        // The text label reads AccessObjectResponseGrpc rather than the class name, and a null
        // period prints as null.
        return "AccessObjectResponseGrpc(period=" + accessPeriod + ", title=" + title + ")";
    }
}
