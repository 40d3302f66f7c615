package tabletproperty

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker

/**
 * Tells analytics when the layout switches between the phone and the tablet form.
 */
class UpdateIsTabletAvoProperty(
    private val repository: IsTabletPropertyRepository,
    private val analyticsTracker: AnalyticsTracker,
) {
    fun execute(isTablet: Boolean) {
        if (repository.get() == isTablet) return
        repository.set(isTablet)
        analyticsTracker.trackComposeIsTabletChanged()
    }

    fun update(isTablet: Boolean) = execute(isTablet)
}
