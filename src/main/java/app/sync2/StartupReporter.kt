/*
 * Logs the user out at startup, then reports the last stored version code to analytics.
 */
package app.sync2

import app.changepassword.LogoutHelper
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineDispatcher

class StartupReporter(
    private val avoAnalytics: AnalyticsTracker,
    private val uiDispatcher: CoroutineDispatcher,
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance(),
) {

    fun reportStartup() {
        // This is read before logout runs, so the reported value is whatever storage held
        // beforehand.
        val version = termiusStorage.getLastVersionCode()

        // Blocks the calling thread until logout finishes on the UI dispatcher, so the report
        // below comes after it.
        runBlocking(uiDispatcher) {
            LogoutHelper.logoutUser(TermiusApplication.getInstance())
        }
        avoAnalytics.reportVersion(version)
    }
}
