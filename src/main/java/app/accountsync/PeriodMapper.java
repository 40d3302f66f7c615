/*
 * Copies the start and end strings of a BulkAccountV2OuterClass$Period into a new AccessPeriod,
 * and fails fast if the argument or either string is null.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountV2OuterClass$Period;

public abstract class PeriodMapper {
    public static final AccessPeriod toPeriod(BulkAccountV2OuterClass$Period $this$toPeriod) {
        Intrinsics.checkNotNullParameter($this$toPeriod, "<this>");
        String start = $this$toPeriod.getStart();
        Intrinsics.checkNotNullExpressionValue(start , "getStart(...)");
        String end = $this$toPeriod.getEnd();
        Intrinsics.checkNotNullExpressionValue(end, "getEnd(...)");
        return new AccessPeriod(start, end);
    }
}
