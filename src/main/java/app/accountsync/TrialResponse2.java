/*
 * Immutable value that describes a trial: whether it is active, its validity and creation strings,
 * an optional downgradedFrom and the trial type. Equality, hashing and text cover all five fields,
 * but only validUntil has a getter.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class TrialResponse2 {
    private final String createdAt;
    /**
     * The only nullable field, which the constructor leaves unchecked.
     */
    private final String downgradedFrom;
    private final boolean isActive;
    private final String trialType;
    private final String validUntil;

    /**
     * Parameter order differs from field declaration order, with isActive first.
     */
    public TrialResponse2(boolean isActive, String validUntil, String createdAt, String downgradedFrom, String trialType) {
        Intrinsics.checkNotNullParameter(validUntil, "validUntil");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(trialType, "trialType");
        this.isActive = isActive;
        this.validUntil = validUntil;
        this.createdAt = createdAt;
        this.downgradedFrom = downgradedFrom;
        this.trialType = trialType;
    }

    public final String getValidUntil() {
        return this.validUntil;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrialResponse2)) {
            return false;
        }
        TrialResponse2 other = (TrialResponse2) o;
        if (this.isActive != other.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validUntil, other.validUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downgradedFrom, other.downgradedFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trialType, other.trialType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds isActive, validUntil, createdAt, downgradedFrom and trialType, multiplying by 31
        // at each step. With isActive true (1231) and validUntil "a" (97), this first part is
        // (1231 * 31 + 97) * 31 = 38258 * 31 = 1185998.
        int result = ((Boolean.hashCode(this.isActive) * 31) + this.validUntil.hashCode()) * 31;
        String createdAt = this.createdAt;
        // A null downgradedFrom contributes 0, which matches equals treating two nulls as equal.
        int hashCode = ((result + (createdAt.hashCode())) * 31) + (this.downgradedFrom == null ? 0 : this.downgradedFrom.hashCode());
        return (hashCode * 31) + this.trialType.hashCode();
    }

    public String toString() {
        boolean isActive = this.isActive;
        String validUntil = this.validUntil;
        String createdAt = this.createdAt;
        String downgradedFrom = this.downgradedFrom;
        // Prints under the label TrialResponseGrpc, and a null downgradedFrom appears as null.
        return "TrialResponseGrpc(isActive=" + isActive + ", validUntil=" + validUntil + ", createdAt=" + createdAt + ", downgradedFrom=" + downgradedFrom + ", trialType=" + this.trialType + ")";
    }
}
