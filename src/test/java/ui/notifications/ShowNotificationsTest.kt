package ui.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.di.ServiceLocator
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import androidx.test.core.app.ApplicationProvider
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SessionStorageService
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * The system notification of an open session, from the program's start: an SSH session opened
 * while the home is shown posts its notification (host, user, a Close action); the notification
 * opens the session's terminal, and its Close, which starts the session service as the system does
 * for the action's intent, ends the session and takes the notification away. And the feed: the
 * settings' Notifications row (the bell) shows once the account's features turn the bell on, and
 * opens the notifications dialog, which says there is nothing new while no notification is posted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class ShowNotificationsTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val ours = CopyOnWriteArrayList<Int>()

    @Before
    fun setUp() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
    }

    /** The session leaves its session log and the host its rows behind them: drop them. */
    @After
    fun dropSessionLogs() {
        val logs = SessionLogRepository.getInstance()
        for (i in 0 until 100) {
            if (runBlocking { logs.getAllSessionLogs() }.size >= ours.size) break
            Thread.sleep(50)
        }
        runBlocking {
            logs.clearAll()
            LastConnectionRepository.getInstance().clearAll()
        }
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun openSessionShowsItsNotification() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun titled(title: String): Notification? =
            notifications.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }

        LoopbackSshServer(null).use { server ->
            val host = ServiceContainer.getInstance().hostMapper2.getHostById(server.saveHost(LoopbackSshServer.PASSWORD, true))!!
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(host) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a connected session") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }!!
            ours.add(ids[0])
            // The shell answers before it is closed (a session that never got output can't be closed yet).
            session.sendChars("echo open-$((6*7))\n".toCharArray())
            LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("open-42")) true else null }

            val own = LoopbackSshServer.waitFor("the session's notification") { titled(host.alias) }!!
            assertEquals(LoopbackSshServer.USER, own.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())

            // The notification opens the session's terminal.
            val opened = shadowOf(own.contentIntent).savedIntent
            assertEquals(TerminalActivity::class.java.name, opened.component?.className)
            assertEquals(ids[0], opened.getIntExtra("parameter_history", -1))

            // Close starts the session service with the action's intent.
            val close = own.actions.single { it.title.toString() == "Close" }
            val closeIntent = shadowOf(close.actionIntent).savedIntent
            assertEquals(SessionStorageService::class.java.name, closeIntent.component?.className)
            Robolectric.buildService(SessionStorageService::class.java, closeIntent).create().startCommand(0, 1)
            LoopbackSshServer.waitFor("the session closed") { if (SessionManager.getInstance().getTerminalSession(ids[0]) == null) true else null }
            assertNull(titled(host.alias))
        }
    }

    @Test
    fun bellOpensTheNotificationsFeed() {
        ServiceLocator.showBellRepository.setShowBell(null)
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()
        fun bell(): Preference {
            var row: Preference? = null
            compose.activityRule.scenario.onActivity { activity ->
                val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
                row = settings.findPreference(activity.getString(R.string.settings_key_show_notifications_dialog))
            }
            return row!!
        }
        assertFalse(bell().isVisible)

        // The account's sync stores the bell flag of its authorized features.
        ServiceLocator.showBellRepository.setShowBell(true)
        compose.waitUntil(20_000) { bell().isVisible }
        assertTrue(bell().isVisible)

        val row = bell()
        compose.runOnUiThread { row.performClick() }
        compose.waitForIdle()
        compose.onNodeWithText("You're up to date").assertIsDisplayed()
        compose.onNodeWithText("Close").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("You're up to date").assertDoesNotExist()
        ServiceLocator.showBellRepository.setShowBell(null)
    }
}
