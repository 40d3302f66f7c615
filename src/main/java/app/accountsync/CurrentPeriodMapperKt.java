/*
 * Converts a current-period message into a CurrentPeriodResponse by copying its from and until
 * strings as they are, with no date parsing. Both must be non-null, or the conversion throws.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountOuterClass$CurrentPeriod;

public abstract class CurrentPeriodMapperKt {
    public static final CurrentPeriodResponse toCurrentPeriod(BulkAccountOuterClass$CurrentPeriod period) {
        Intrinsics.checkNotNullParameter(period, "<this>");
        String from = period.getFrom();
        Intrinsics.checkNotNullExpressionValue(from, "getFrom(...)");
        String until = period.getUntil();
        Intrinsics.checkNotNullExpressionValue(until, "getUntil(...)");
        return new CurrentPeriodResponse(from, until);
    }
}
