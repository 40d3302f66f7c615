/*
 * Flattens a BulkAccountV2OuterClass$SubscriptionV2 message into a TeamSubscriptionResponse2.
 * Enums become their constant names, booleans and strings are copied, and CurrentPeriodMapperKt
 * converts the nested current period. Every string read is null-checked here, and the constructor
 * checks again.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountOuterClass$CurrentPeriod;
import unnamed.BulkAccountV2OuterClass$SubscriptionV2;

public abstract class SubscriptionMapper {
    public static final TeamSubscriptionResponse2 toTeamSubscription(BulkAccountV2OuterClass$SubscriptionV2 $this$toTeamSubscription) {
        Intrinsics.checkNotNullParameter($this$toTeamSubscription, "<this>");
        // Stores the enum constant's name, not the enum itself, so plan types are compared as
        // strings downstream.
        String planType = $this$toTeamSubscription.getPlanType().name();
        boolean refunded = $this$toTeamSubscription.getRefunded();
        boolean autoRenew = $this$toTeamSubscription.getAutoRenew();
        boolean revokable = $this$toTeamSubscription.getRevokable();
        boolean cancelable = $this$toTeamSubscription.getCancelable();
        boolean reactivatable = $this$toTeamSubscription.getReactivatable();
        String verbosePlanName = $this$toTeamSubscription.getVerbosePlanName();
        Intrinsics.checkNotNullExpressionValue(verbosePlanName, "getVerbosePlanName(...)");
        String platform = $this$toTeamSubscription.getPlatform();
        Intrinsics.checkNotNullExpressionValue(platform, "getPlatform(...)");
        String updatedAt = $this$toTeamSubscription.getUpdatedAt();
        Intrinsics.checkNotNullExpressionValue(updatedAt, "getUpdatedAt(...)");
        BulkAccountOuterClass$CurrentPeriod currentPeriod = $this$toTeamSubscription.getCurrentPeriod();
        // The nested period is required, so a null here throws before any conversion.
        Intrinsics.checkNotNullExpressionValue(currentPeriod, "getCurrentPeriod(...)");
        CurrentPeriodResponse currentPeriod2 = CurrentPeriodMapperKt.toCurrentPeriod(currentPeriod);
        String validUntil = $this$toTeamSubscription.getValidUntil();
        Intrinsics.checkNotNullExpressionValue(validUntil, "getValidUntil(...)");
        String createdAt = $this$toTeamSubscription.getCreatedAt();
        Intrinsics.checkNotNullExpressionValue(createdAt, "getCreatedAt(...)");
        // Status is likewise reduced to its enum constant name.
        String status = $this$toTeamSubscription.getStatus().name();
        String now = $this$toTeamSubscription.getNow();
        Intrinsics.checkNotNullExpressionValue(now, "getNow(...)");
        // Arguments are positional and must follow the constructor's order. The five adjacent
        // booleans share a type, so swapping two of them would still compile.
        return new TeamSubscriptionResponse2(planType, refunded, autoRenew, revokable, cancelable, reactivatable, verbosePlanName, platform, updatedAt, currentPeriod2, validUntil, createdAt, status, now);
    }
}
