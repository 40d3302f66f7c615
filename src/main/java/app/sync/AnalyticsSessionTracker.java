/*
 * Forwards session start and session end events to the injected analytics tracker, one call per
 * event, with no state of its own, so callers decide when and how often each event is sent.
 */
package app.sync;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsSessionTracker {

    private final AnalyticsTracker avoAnalytics;

    public AnalyticsSessionTracker(
            AnalyticsTracker avoAnalytics
    ) {
        Intrinsics.checkNotNullParameter(avoAnalytics, "avoAnalytics");
        this.avoAnalytics = avoAnalytics;
    }

    public final void trackSessionStart() {
        this.avoAnalytics.trackSessionStart();
    }

    public final void trackSessionEnd() {
        this.avoAnalytics.trackSessionEnd();
    }
}
