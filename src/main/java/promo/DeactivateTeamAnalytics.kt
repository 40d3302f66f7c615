/*
 * Gives the analytics tracker one extension function for each step of a team deactivation: its
 * start, each kind of failure, success, and setting or clearing the team. Every function here only
 * writes a debug line through Timber and calls nothing on the tracker.
 */
package promo

import com.server.auditor.ssh.client.models.DowngradeToPlanType
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import timber.log.Timber

// The team deactivation's analytics, as DeactivateTeamUseCase calls them (with named arguments,
// which the Java tracker's own methods can't take). Like the tracker's, they log the event.

internal fun AnalyticsTracker.trackDeactivationStarted(downgradeToPlanType: DowngradeToPlanType) {
    // %s prints the plan type through its toString.
    Timber.d("Analytics event: team deactivation started (%s)", downgradeToPlanType)
}

/**
 * Each failure logs the plan type first and the message second, matching the order of the %s
 * placeholders; an empty message still logs.
 */
internal fun AnalyticsTracker.trackFetchEncryptionKeysFailed(logMessage: String, downgradeToPlanType: DowngradeToPlanType) {
    Timber.d("Analytics event: team deactivation (%s) could not fetch the keys: %s", downgradeToPlanType, logMessage)
}

internal fun AnalyticsTracker.trackFetchSharedDataFailed(logMessage: String, downgradeToPlanType: DowngradeToPlanType) {
    Timber.d("Analytics event: team deactivation (%s) could not fetch the shared data: %s", downgradeToPlanType, logMessage)
}

internal fun AnalyticsTracker.trackCreateCryptorsFailed(logMessage: String, downgradeToPlanType: DowngradeToPlanType) {
    Timber.d("Analytics event: team deactivation (%s) could not create the cryptors: %s", downgradeToPlanType, logMessage)
}

internal fun AnalyticsTracker.trackReEncryptFailed(logMessage: String, downgradeToPlanType: DowngradeToPlanType) {
    Timber.d("Analytics event: team deactivation (%s) could not re-encrypt: %s", downgradeToPlanType, logMessage)
}

internal fun AnalyticsTracker.trackDeactivateTeamFailed(logMessage: String, downgradeToPlanType: DowngradeToPlanType) {
    Timber.d("Analytics event: team deactivation (%s) failed: %s", downgradeToPlanType, logMessage)
}

/**
 * This takes the same plan type argument as the other events, under a different parameter name.
 */
internal fun AnalyticsTracker.trackTeamDeactivated(downgradeToTeam: DowngradeToPlanType) {
    Timber.d("Analytics event: team deactivated (%s)", downgradeToTeam)
}

/** The team the later events belong to; none after the account leaves it. */
internal fun AnalyticsTracker.setTeamId(teamId: Int) {
    // %d prints the team id as a decimal integer.
    Timber.d("Analytics: team %d", teamId)
}

/**
 * Like setTeamId, this only logs; nothing is stored or removed.
 */
internal fun AnalyticsTracker.clearTeamId() {
    Timber.d("Analytics: no team")
}
