/*
 * Drives the real home screen under Robolectric and connects two terminal sessions, one after the
 * other, to separate loopback SSH servers, waiting on each until its shell has answered. It then
 * reads the shadowed notification manager for the summary notification and for each session's own
 * notification. Each Close action's saved intent is passed straight into the bound service's
 * onStartCommand. Once both sessions are gone, it waits for the session log repository to hold two
 * entries, then clears that repository and the last-connection repository so later tests start
 * from empty stores.
 */
package com.valmenex.termius.libtermius.wrappers

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.notifications.NotificationHelper
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * From the program's start: the home binds the session service as it starts; two SSH sessions
 * to loopback servers stay connected while it holds them, its foreground notification counts them,
 * and Close on a session's notification (the action's intent delivered to the service, as the system
 * does; its icon is there) ends that session; with none left the service leaves the foreground and its notification goes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeepSessionsInSessionServiceTest {

    @Test
    fun twoSessionsStayInTheBoundServiceAndCloseFromTheirNotifications() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        ActivityScenario.launch(MainActivity::class.java).use {
            // The service is captured once the home screen has bound it; the assertSame after both
            // connections checks that this same instance is still held.
            val service = LoopbackSshServer.waitFor("the bound session service") { SessionManager.getInstance().mSessionStorageService }!!
            LoopbackSshServer(null).use { first ->
                LoopbackSshServer(null).use { second ->
                    val ids = CopyOnWriteArrayList<Int>()
                    for ((index, server) in listOf(first, second).withIndex()) {
                        // saveHost returns a database id, and the mapper turns it into the host
                        // model that the connection manager takes; the !! fails the test if no
                        // host is found.
                        val host = ServiceContainer.getInstance().hostMapper2.getHostById(server.saveHost(LoopbackSshServer.PASSWORD, true))!!
                        // The callback receives the new session's id; a CopyOnWriteArrayList lets
                        // the callback append while the wait loop below reads, without extra
                        // locking.
                        TerminalConnectionManager.enqueueStartTerminalSession(host) { ids.add(it) }
                        val session = LoopbackSshServer.waitFor("session ${index + 1} connected") {
                            // The index-th id ties this wait to the session just started; the
                            // lambda yields null until that id exists, its session is registered
                            // and it reports connected.
                            ids.getOrNull(index)?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
                        }!!
                        // The shell answers before it is closed (a session that never got output can't be closed yet).
                        session.sendChars("echo kept-$((6*7))\n".toCharArray())
                        // $((6*7)) is shell arithmetic, so kept-42 appears only in the shell's
                        // output, never in the command text that was sent.
                        LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("kept-42")) true else null }
                    }
                    assertTrue(ids.all { SessionManager.getInstance().getTerminalSession(it)!!.isConnected })
                    assertSame(service, SessionManager.getInstance().mSessionStorageService)
                    // With both sessions connected, the summary notification reads Connections: 2,
                    // and tapping it opens the VIEW_CONNECTIONS action.
                    val main = notifications.getNotification(NotificationHelper.notificationId)
                    assertEquals("Connections: 2", main.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
                    assertEquals("VIEW_CONNECTIONS", shadowOf(main.contentIntent).savedIntent.action)

                    for (id in ids) {
                        // A session's own notification is picked by the session id its content
                        // intent carries under parameter_history; a notification lacking that
                        // extra yields -1, and single fails unless exactly one matches.
                        val own = notifications.allNotifications.single {
                            it.contentIntent != null && shadowOf(it.contentIntent).savedIntent.getIntExtra("parameter_history", -1) == id
                        }
                        val close = own.actions.single { it.title.toString() == "Close" }
                        assertNotNull("the Close action's icon", close.getIcon().loadDrawable(app))
                        // The Close action's intent is not fired; its saved intent is handed to
                        // onStartCommand with flags 0 and start id 1, as the system would deliver
                        // it.
                        service.onStartCommand(shadowOf(close.actionIntent).savedIntent, 0, 1)
                        // Each close is awaited before the next lookup, so the second session's
                        // notification is searched among those left after the first session ended.
                        LoopbackSshServer.waitFor("session $id closed") { if (SessionManager.getInstance().getTerminalSession(id) == null) true else null }
                    }
                    // With no session left, the shadow service records that the service left the
                    // foreground, and no notification text starting with Connections remains.
                    assertTrue(shadowOf(service).isForegroundStopped)
                    assertTrue(notifications.allNotifications.none { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.startsWith("Connections") == true })
                }
            }
        }
        val logs = SessionLogRepository.getInstance()
        // Polls up to 100 times at 50 ms, about 5 seconds, for both session logs to be written,
        // then goes on either way.
        for (i in 0 until 100) if (runBlocking { logs.getAllSessionLogs() }.size < 2) Thread.sleep(50) else break
        runBlocking {
            logs.clearAll()
            LastConnectionRepository.getInstance().clearAll()
        }
    }
}
