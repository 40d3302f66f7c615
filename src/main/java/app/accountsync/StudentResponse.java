/*
 * Immutable value holding a student's active flag, validity end, creation time and login. equals
 * and hashCode cover all four fields. The constructor rejects null for all three strings, so
 * equals and hashCode can compare and hash them without null guards.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class StudentResponse {
    private final boolean isActive;
    private final String validUntil;
    private final String createdAt;
    private final String githubLogin;

    /**
     * The null checks run before any assignment, so a null string throws and no half-filled
     * instance is ever built.
     */
    public StudentResponse(boolean isActive, String validUntil, String createdAt, String githubLogin) {
        Intrinsics.checkNotNullParameter(validUntil, "validUntil");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(githubLogin, "githubLogin");
        this.isActive = isActive;
        this.validUntil = validUntil;
        this.createdAt = createdAt;
        this.githubLogin = githubLogin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudentResponse)) {
            return false;
        }
        StudentResponse studentResponse = (StudentResponse) other;
        // Fields are compared in declaration order, and the first mismatch returns false; the
        // boolean is compared first because it is the cheapest test.
        if (this.isActive != studentResponse.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validUntil, studentResponse.validUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, studentResponse.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.githubLogin, studentResponse.githubLogin)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier fold in the same order as equals, so equal instances hash
        // equally. The fold starts from Boolean.hashCode, which is 1231 for true and 1237 for
        // false. Int overflow wraps silently and does no harm here.
        return (((((Boolean.hashCode(this.isActive) * 31) + this.validUntil.hashCode()) * 31) + this.createdAt.hashCode()) * 31) + this.githubLogin.hashCode();
    }

    @Override
    public String toString() {
        return "StudentResponseGrpc(isActive=" + this.isActive + ", validUntil=" + this.validUntil + ", createdAt=" + this.createdAt + ", githubLogin=" + this.githubLogin + ")";
    }
}
