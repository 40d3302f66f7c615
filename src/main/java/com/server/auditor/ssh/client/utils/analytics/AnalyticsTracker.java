package com.server.auditor.ssh.client.utils.analytics;

import timber.log.Timber;

/**
 * The app's usage events. No analytics service is reached from here: events go to the log.
 */
public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * Sends one call that was held back while tracking was off.
     */
    public void trackPending() {
        Timber.d("Analytics event: pending call");
    }
}
