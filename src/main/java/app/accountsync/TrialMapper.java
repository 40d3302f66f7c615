/*
 * Copies a BulkAccountV2OuterClass$TrialV2 message into a TrialResponse2. It null-checks
 * validUntil, createdAt and trialType but passes downgradedFrom through unchecked.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountV2OuterClass$TrialV2;

public abstract class TrialMapper {
    public static final TrialResponse2 toTrial(BulkAccountV2OuterClass$TrialV2 $this$toTrial) {
        Intrinsics.checkNotNullParameter($this$toTrial, "<this>");
        boolean isActive = $this$toTrial.getIsActive();
        String validUntil = $this$toTrial.getValidUntil();
        Intrinsics.checkNotNullExpressionValue(validUntil, "getValidUntil(...)");
        String createdAt = $this$toTrial.getCreatedAt();
        Intrinsics.checkNotNullExpressionValue(createdAt, "getCreatedAt(...)");
        // Left unchecked because TrialResponse2 accepts a null downgradedFrom and handles it in
        // equality and hashing.
        String downgradedFrom = $this$toTrial.getDowngradedFrom();
        String trialType = $this$toTrial.getTrialType();
        Intrinsics.checkNotNullExpressionValue(trialType, "getTrialType(...)");
        // Argument order follows the constructor, with isActive first and trialType last.
        return new TrialResponse2(isActive, validUntil, createdAt, downgradedFrom, trialType);
    }
}
