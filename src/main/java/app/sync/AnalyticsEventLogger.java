/*
 * Forwards analytics calls unchanged to one injected AnalyticsTracker, so callers depend on this
 * narrow wrapper instead of the tracker itself; it keeps no state of its own and needs no call
 * order.
 */
package app.sync;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

public final class AnalyticsEventLogger {
    private final AnalyticsTracker analytics;

    public AnalyticsEventLogger(AnalyticsTracker avoAnalytics) {
        this.analytics = avoAnalytics;
    }

    public final void setTrackingEnabled(boolean enabled) {
        this.analytics.setTrackingEnabled(enabled);
    }

    public final void setLevel(int levelMessages) {
        this.analytics.setLevel(levelMessages);
    }

    public final void clearSession() {
        this.analytics.clearSession();
    }

    /**
     * The integer and comment are passed through exactly as given, with no range or null check
     * here.
     */
    public final void trackEvent(int messages, String comment) {
        this.analytics.trackEvent(messages, comment);
    }

    public final void setRating(int messages) {
        this.analytics.setRating(messages);
    }

    public final void resetSession() {
        this.analytics.resetSession();
    }
}
