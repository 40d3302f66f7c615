package com.server.auditor.ssh.client.navigation

/**
 * The notifications shown under the settings' bell: whether they are still loading, their
 * severity ("critical" marks the badge red) and the items.
 */
data class NotificationSource(val isLoading: Boolean, val severity: String, val items: List<Any?>)
