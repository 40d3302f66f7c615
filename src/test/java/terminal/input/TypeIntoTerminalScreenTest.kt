package terminal.input

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.local.LocalSessionFactory
import app.terminal.TerminalSession
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * On the terminal screen of a session to the loopback SSH server, text committed by the input
 * method into the terminal view and keys of a hardware keyboard reach the shell, which runs the
 * line they make.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TypeIntoTerminalScreenTest {

    @Test
    fun imeTextAndHardwareKeysReachTheShell() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                scenario.onActivity { activity ->
                    val view = activity.findViewById<TerminalView>(R.id.terminalView)!!
                    view.requestFocus()
                    val ime = view.onCreateInputConnection(EditorInfo())
                    val press = { key: Int, meta: Int ->
                        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key, 0, meta))
                        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, key, 0, meta))
                    }
                    // Input method text and keyboard keys take turns in one line. The stand-in
                    // shell has no pty to turn Enter's carriage return into a new line: Ctrl+J
                    // types the line feed.
                    ime.commitText("echo typed-", 1)
                    press(KeyEvent.KEYCODE_K, 0)
                    ime.commitText("\$((40+2))", 1)
                    press(KeyEvent.KEYCODE_J, KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON)
                }
                LoopbackSshServer.waitFor("the typed line's output") {
                    if (session.terminal.text.contains("typed-k42")) true else null
                }
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
            // Closed, and the connection queue free, before the next test's sessions start.
            LoopbackSshServer.waitFor("the session closed") {
                if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
            }
        }
    }

    @Test
    fun typedTextReachesTheShellWhenTheHostsCharsetIsUnknownHere() {
        // A charset synced from another device that this platform lacks: the session reads and
        // writes UTF-8 instead.
        val session = TerminalSession(24, 80, 80, 24, LocalSessionFactory("/bin/sh").create(), "x-no-such-charset")
        session.connect()
        session.sendChars("echo typed-\$((40+2))\n".toCharArray())
        LoopbackSshServer.waitFor("the typed line's output") {
            if (session.terminal.text.contains("typed-42")) true else null
        }
        session.disconnect()
    }
}
