/*
 * Builds the security notifications shown to the user. If the injected root check returns true, it
 * adds one notification stamped with the time from the injected clock and marks the source
 * "critical". Both functions are invoked on every buildMessages call, so each result reflects the
 * current state.
 */
package app.sync2;

import app.utils.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.NotificationItem;
import com.server.auditor.ssh.client.navigation.NotificationSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SecurityMessageProvider {
    private final Function0 checkIsRooted;
    private final Function0 currentTime;

    public SecurityMessageProvider(final Function0 checkIsRooted, final Function0 currentTime) {
        Intrinsics.checkNotNullParameter(checkIsRooted, "checkIsRooted");
        Intrinsics.checkNotNullParameter(currentTime, "currentTime");

        this.checkIsRooted = checkIsRooted;
        this.currentTime = currentTime;
    }

    public final NotificationSource buildMessages() {
        final List arrayList = new ArrayList();
        final boolean isRooted = ((Boolean) checkIsRooted.invoke()).booleanValue();

        if (isRooted) {
            // The timestamp passes through formatDbDateTime and then normalizeIsoDate. The null
            // checks throw if either step returns null, instead of storing a missing date.
            final long currentTimeMillis = ((Number) currentTime.invoke()).longValue();
            String formatDbDateTime = DateUtils.formatDbDateTime(new Date(currentTimeMillis));
            Intrinsics.checkNotNullExpressionValue(formatDbDateTime, "convertDateToSQL(...)");
            String normalizeIsoDate = DateUtils.normalizeIsoDate(formatDbDateTime);
            Intrinsics.checkNotNull(normalizeIsoDate);
            final NotificationItem rootedItem = new NotificationItem(-2147483648, false, false, false, "", normalizeIsoDate, "", "", null, "termius-message://rooted", null);

            arrayList.add(rootedItem);
        }

        // When the root check is false, the result has an empty level string and an empty item
        // list, never null.
        final NotificationSource notificationSource = new NotificationSource(false, isRooted ? "critical" : "", arrayList);

        return notificationSource;
    }
}
