package app.sync2

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Minimal version (written by P14 for the sign-in, which hands it over when another user signs in).
 * The first commit's class, still in src/pending/java/app/sync2/StartupReporter.kt, logs the
 * previous user out through LogoutHelper, which waits for the session manager and the session log
 * schedulers; until they are built this one does nothing.
 */
class StartupReporter(
    private val avoAnalytics: AnalyticsTracker,
    private val uiDispatcher: CoroutineDispatcher,
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance(),
) {

    fun reportStartup() {
    }
}
