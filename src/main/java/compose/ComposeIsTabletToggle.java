/*
 * Stores a new tablet flag through ComposeIsTabletStore and reports one analytics event, but only
 * when the value actually changes.
 */
package compose;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

public final class ComposeIsTabletToggle {
    private final AnalyticsTracker analytics;
    private final ComposeIsTabletStore store;

    public ComposeIsTabletToggle(ComposeIsTabletStore composeIsTabletStore, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(composeIsTabletStore, "composeIsTabletRepository");
        Intrinsics.checkNotNullParameter(analyticsTracker, "avoAnalytics");
        this.store = composeIsTabletStore;
        this.analytics = analyticsTracker;
    }

    public final void updateComposeIsTablet(boolean isTablet) {
        // A stored null never equals a boxed boolean, so the first call always writes and tracks.
        // For example, with true already stored, updateComposeIsTablet(true) does nothing.
        if (!Intrinsics.areEqual(this.store.getComposeIsTablet(), Boolean.valueOf(isTablet))) {
            this.store.setComposeIsTablet(isTablet);
            this.analytics.trackComposeIsTabletChanged();
        }
    }
}
