/*
 * Converts a subscription message into a PersonalSubscriptionResponse. Plan type and status enums
 * become their constant names, and the five booleans are copied as they are. Every string field is
 * null-checked as it is read, and the current period is delegated to CurrentPeriodMapperKt. Any
 * missing required value aborts the mapping with an exception.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountV2OuterClass$SubscriptionV2;

public abstract class PersonalSubscriptionMapperKt {
    public static final PersonalSubscriptionResponse toPersonalSubscription(BulkAccountV2OuterClass$SubscriptionV2 subscription) {
        Intrinsics.checkNotNullParameter(subscription, "<this>");
        // Plan type is kept as an enum constant name, which is separate from the free-text verbose
        // plan name read below.
        String planType = subscription.getPlanType().name();
        boolean refunded = subscription.getRefunded();
        boolean autoRenew = subscription.getAutoRenew();
        boolean revokable = subscription.getRevokable();
        boolean cancelable = subscription.getCancelable();
        boolean reactivatable = subscription.getReactivatable();
        String verbosePlanName = subscription.getVerbosePlanName();
        Intrinsics.checkNotNullExpressionValue(verbosePlanName, "getVerbosePlanName(...)");
        String platform = subscription.getPlatform();
        Intrinsics.checkNotNullExpressionValue(platform, "getPlatform(...)");
        String updatedAt = subscription.getUpdatedAt();
        Intrinsics.checkNotNullExpressionValue(updatedAt, "getUpdatedAt(...)");
        CurrentPeriodResponse currentPeriod = CurrentPeriodMapperKt.toCurrentPeriod(subscription.getCurrentPeriod());
        String validUntil = subscription.getValidUntil();
        Intrinsics.checkNotNullExpressionValue(validUntil, "getValidUntil(...)");
        String createdAt = subscription.getCreatedAt();
        Intrinsics.checkNotNullExpressionValue(createdAt, "getCreatedAt(...)");
        // Status is likewise stored by constant name, so renaming an enum constant changes the
        // stored string.
        String status = subscription.getStatus().name();
        String now = subscription.getNow();
        Intrinsics.checkNotNullExpressionValue(now, "getNow(...)");
        // Arguments must follow the constructor order. The five booleans and the many strings
        // would compile in any order, so a swap would mislabel data silently.
        return new PersonalSubscriptionResponse(planType, refunded, autoRenew, revokable, cancelable, reactivatable, verbosePlanName, platform, updatedAt, currentPeriod, validUntil, createdAt, status, now);
    }
}
