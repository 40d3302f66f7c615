/*
 * Converts a BulkAccountV2OuterClass$AccessObject message into an AccessObjectResponse2. It keeps
 * the title and turns the optional period into an AccessPeriod through PeriodMapper.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountV2OuterClass$AccessObject;
import unnamed.BulkAccountV2OuterClass$Period;

public abstract class AccessObjectMapper {
    public static final AccessObjectResponse2 toAccessObject(BulkAccountV2OuterClass$AccessObject $this$toAccessObject) {
        Intrinsics.checkNotNullParameter($this$toAccessObject, "<this>");
        BulkAccountV2OuterClass$Period period = $this$toAccessObject.getPeriod();
        // A null period stays null instead of failing. A non-null period is converted field by
        // field.
        AccessPeriod accessPeriod = period != null ? PeriodMapper.toPeriod(period) : null;
        String title = $this$toAccessObject.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        return new AccessObjectResponse2(accessPeriod, title);
    }
}
