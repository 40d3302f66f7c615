package com.server.auditor.ssh.client.navigation;

import java.util.List;

/**
 * The notifications shown under the settings' bell: whether they are still loading, their
 * severity ("critical" marks the badge red) and the items.
 */
public final class NotificationSource {
    private final boolean isLoading;
    private final String severity;
    private final List<NotificationItem> items;

    public NotificationSource(boolean isLoading, String severity, List<NotificationItem> items) {
        this.isLoading = isLoading;
        this.severity = severity;
        this.items = items;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public String getSeverity() {
        return severity;
    }

    public List<NotificationItem> getItems() {
        return items;
    }
}
