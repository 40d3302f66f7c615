/*
 * Holds a count of pending calls and drains it into an AnalyticsTracker, one trackPending call per
 * unit.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

public final class PendingCallCounter {
    public final int getPendingCount() {
        return this.pendingCount;
    }

    public final void drainPending(AnalyticsTracker instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");

        // Decrements after each call, so a count of three gives three calls and ends at 0, a count
        // of zero or less gives none, and a throwing trackPending leaves the failed unit counted.
        while(this.pendingCount > 0) {
            instance.trackPending();
            --this.pendingCount;
        }

    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private int pendingCount;
    private boolean enabled;
}
