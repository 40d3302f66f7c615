/*
 * Tracks visible activities through the application-wide activity callbacks and keeps static state
 * that other code reads: the main activity, the current activity with a StateFlow of it, and a
 * foreground flag. The start and stop callbacks move two counters. A start that finds no visible
 * activity runs the return-to-foreground work (analytics, host refresh, hardware key aliases, lock
 * check). A stop that brings the count back to zero logs the move to background and disables the
 * lock. Each stop must follow its start for the counters to stay balanced.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.biometric.BiometricManager
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.applock.LockStateManager
import app.crashreport.Logger2 as Logger
import app.crashreport.SentryEventFactory
import ui.HardwareKeyAliasHandler
import ui.HardwareKeyFinder
import app.crash.LogCategory
import app.utils.ThemeUtils

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Set while a MainActivity is started and cleared when it stops. currentActivity falls
         * back to it.
         */
        var mainActivity: ComponentActivity? = null
            private set

        /**
         * The getter returns mainActivity when no activity is recorded, so reads can be non-null
         * after the recorded activity is cleared.
         */
        var currentActivity: Activity? = null
            get() = field ?: mainActivity
            private set
        /**
         * Written only by updateForegroundState, and true while at least one activity is started.
         */
        private var inForeground = false

        fun isAppInForeground() = inForeground

        /**
         * Mirrors the currentActivity backing field without the mainActivity fallback, so
         * observers can see null.
         */
        private val currentActivityFlow = MutableStateFlow<Activity?>(null)

        val currentActivityState: StateFlow<Activity?> = currentActivityFlow.asStateFlow()

        /** The activity in front as it changes (PIN and new connection screens are never it). */
        @JvmName("mainActivityFlow")
        fun getMainActivity(): StateFlow<Activity?> = currentActivityState
    }

    private fun logLifecycleEvent(message: String) {
        val sentryEvent = SentryEventFactory.createBreadcrumb(
            message,
            "App Lifecycle",
            LogCategory.Navigation.INSTANCE
        )
        sentryEvent.level = SentryLevel.INFO
        Logger.addBreadcrumb(sentryEvent)
    }

    /**
     * Incremented only at the end of onActivityStarted, so the first activity started from
     * background still reads zero in the check there.
     */
    private var foregroundActivityCount = 0
    /**
     * Drives the foreground flag. It is incremented first in onActivityStarted, so the activity
     * being started already counts.
     */
    private var startedActivityCount = 0

    private fun updateForegroundState(activityCount: Int) {
        val isInForeground = activityCount > 0
        inForeground = isInForeground
        // Runs on every stop that leaves no started activity, for example when the count goes from
        // 1 to 0.
        if (!inForeground) {
            SessionManager.getInstance().updateSessionLogSizeValuesForActiveConnections()
        }
    }

    // Each activity is made in the stored theme; one that sets its own in onCreate keeps it.
    override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) {
        ThemeUtils.applyTheme(activity, AppStorage.getInstance().themeType)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        updateForegroundState(startedActivityCount)

        // Any started MainActivity replaces the stored one.
        if (activity is com.server.auditor.ssh.client.navigation.MainActivity) {
            mainActivity = activity
        }

        // Экраны нового подключения и PIN-кода не становятся текущей activity
        if (
            activity !is NewConnectionFlowActivity &&
            activity !is PinScreenActivity
        ) {
            currentActivity = activity
            // The compare-and-set loop rereads and retries until the write succeeds, so the flow
            // always ends up holding this activity even if another writer changed it in between.
            var oldValue: Activity?
            do {
                oldValue = currentActivityFlow.value
            } while (!currentActivityFlow.compareAndSet(oldValue, activity))
        }

        // Example: the user opens the app with nothing visible, and the first start sees 0 and
        // runs this block once. A second activity started on top sees 1 and only refreshes the
        // lock.
        if (foregroundActivityCount == 0) {
            logLifecycleEvent("Application come from background to foreground")
            AnalyticsTracker.getInstance().trackAppForeground()
            ServiceLocator.hostsInteractor.onAppForeground()
            TermiusStorage.getInstance().transientStorage.setValue("")
            // The application keyStore is passed on with !!, which throws if it is null.
            val databaseCipher = (TermiusApplication.getAppContext() as TermiusApplication).keyStore
            val isSupportFingerprint = BiometricManager.from(activity.applicationContext)
            val hardWareKeyFinder = HardwareKeyFinder(isSupportFingerprint, databaseCipher!!)

            val keyFinder = HardwareKeyAliasHandler(
                databaseCipher,
                ServiceContainer.instance.sshKeyDBAdapter,
                ServiceContainer.instance.sshKeyApiAdapter,
                ServiceContainer.instance.sshCertificateDBAdapter,
                ServiceContainer.instance.identityDBAdapter,
                ServiceContainer.instance.identityApiAdapter,
                ServiceContainer.instance.sshConfigIdentityDBAdapter,
                ServiceContainer.instance.sshConfigIdentityApiAdapter
            )
            // Each alias reported by the finder goes through the handler on every return to
            // foreground.
            val hardWareKeys = hardWareKeyFinder.hardwareKeyAliases

            for (hardWareKey in hardWareKeys) {
                keyFinder.handle(hardWareKey)
            }

            // На экране PIN-кода блокировку не проверяем
            if (activity !is PinScreenActivity) {
                // The full lock check happens only on the return to foreground. Later starts go
                // through refreshLock instead.
                LockStateManager.INSTANCE.checkLock(activity)
            }
        } else if (activity !is PinScreenActivity) {
            // Activities started while others are visible only refresh the lock state. The PIN
            // screen is skipped in both branches.
            LockStateManager.INSTANCE.refreshLock(activity)
        }

        // Incremented after the block above, so the check reads the count from before this
        // activity.
        foregroundActivityCount++

        com.server.auditor.ssh.client.app.TermiusApplication.setColdStart(false)
    }

    override fun onActivityResumed(activity: Activity) {
        com.server.auditor.ssh.client.app.TermiusApplication.notifyActivityResumed()
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // Mirrors the start path: the stop that brings this count to 0 marks the app as being in
        // the background.
        startedActivityCount--
        updateForegroundState(startedActivityCount)

        if (activity is com.server.auditor.ssh.client.navigation.MainActivity) {
            mainActivity = null
        }

        // Compared through the getter, which falls back to mainActivity. That field was already
        // cleared above when the stopping activity is a MainActivity. The next activity usually
        // starts before this stop arrives, so a newer recorded activity is not cleared.
        if (currentActivity == activity && activity !is PinScreenActivity) {
            currentActivity = null
            var oldValue: Activity?
            do {
                oldValue = currentActivityFlow.value
            } while (!currentActivityFlow.compareAndSet(oldValue, null))
        }

        // Example: with two activities started the counter is 2. The first stop brings it to 1 and
        // skips this block, and the second brings it to 0 and runs it.
        foregroundActivityCount--
        if (foregroundActivityCount == 0) {
            logLifecycleEvent("Application go from foreground to background")
            // The lock is disabled on every move to background.
            LockStateManager.INSTANCE.disableLock()
            // When the PIN screen is the last activity stopped, storage is told as well.
            if (activity is PinScreenActivity) {
                TermiusStorage.getInstance().onPinScreenStopped()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
