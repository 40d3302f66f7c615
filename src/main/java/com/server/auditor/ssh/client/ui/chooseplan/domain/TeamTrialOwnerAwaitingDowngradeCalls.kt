/*
 * Writes the awaiting-downgrade shown event as a Timber debug line; the tracker itself goes
 * unused.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import timber.log.Timber

internal fun AnalyticsTracker.trackAwaitingDowngradeShown() {
    Timber.d("Analytics event: awaiting downgrade shown")
}
