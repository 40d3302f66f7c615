/*
 * Reports terminal snippet-hint events to the analytics tracker, adding fixed arguments for
 * snippet creation.
 */
package app.sync;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;

public final class SnippetHintAnalytics {
    public static final Companion Companion = new Companion();
    private final AnalyticsTracker analytics;

    public SnippetHintAnalytics(AnalyticsTracker avoAnalytics) {
        this.analytics = avoAnalytics;
    }

    /**
     * Every creation is attributed to the TOP_3_SNIPPETS_HINT_IN_TERMINAL source with false as the
     * fourth argument; callers supply only id, host count, script and position.
     */
    public final void logSnippetCreation(int snippetId, int hostsCount, String script, int position) {
        this.analytics.trackSnippetCreation(snippetId, hostsCount, script, false, position, Avo.SnippetCreationSource.TOP_3_SNIPPETS_HINT_IN_TERMINAL);
    }

    public final void trackHintDismissed() {
        this.analytics.trackHintDismissed();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
