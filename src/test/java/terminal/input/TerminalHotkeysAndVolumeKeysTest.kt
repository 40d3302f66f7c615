/*
 * Connects a real terminal session to a loopback SSH server, then opens the terminal activity on
 * that session and drives it with key events. The session counts as ready only when it reports
 * connected and the recent-connections status holds a successful request. Key presses go through
 * the activity, and each effect is then checked: the font size through the view's settings, the
 * volume-down key through the view's return value, and the paste through the shell's output in the
 * session's terminal text. Finally every session is disconnected, and the test waits until none is
 * left and the connection queue is empty.
 */
package terminal.input

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * On the terminal screen of a session to the loopback SSH server, the hotkey Ctrl+Shift+V
 * (the default hotkeys setting) pastes the clipboard into the shell, the volume up key does the
 * action chosen for it in the settings (a bigger font), and the volume down key, left "Disabled",
 * keeps its normal use.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TerminalHotkeysAndVolumeKeysTest {

    @Test
    fun hotkeyPastesAndVolumeKeyDoesItsChosenAction() {
        // use closes the server when the block ends, including when an assertion inside it fails.
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            // commit() writes the volume-up action synchronously, so it is stored before the
            // terminal activity is launched.
            TermiusStorage.getInstance().preferences.edit().putString("volumeUp", "Increase font size").commit()
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            // A thread-safe list lets the polling below read the id that the start callback adds.
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // waitFor calls the block repeatedly until it returns a value other than null, and
            // returns that value. The status check makes sure the connection flow has also
            // finished successfully, not only the session.
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            // The session id is sent in the "parameter_history" extra of the launch intent.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                scenario.onActivity { activity ->
                    val view = activity.findViewById<TerminalView>(R.id.terminalView)!!
                    // Focus on the terminal view lets the key events dispatched through the
                    // activity reach it.
                    view.requestFocus()
                    // Each press is a down event followed by an up event with the same meta state,
                    // sent through the activity so that its hotkey and volume handling see both.
                    val press = { key: Int, meta: Int ->
                        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key, 0, meta))
                        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, key, 0, meta))
                    }
                    val density = activity.resources.displayMetrics.density
                    // Converts the font size from pixels to points. For example, a size of 28 at
                    // density 2.0 is 14 points, and after volume up the test expects 15.
                    val points = Math.round(view.terminalSettings.fontSize / density)
                    press(KeyEvent.KEYCODE_VOLUME_UP, 0)
                    assertEquals(points + 1, Math.round(view.terminalSettings.fontSize / density))
                    // false means the view did not consume volume down, so the key keeps its
                    // normal use.
                    assertFalse(view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))

                    // The stand-in shell has no pty: the pasted line ends in a line feed.
                    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("command", "echo pasted-\$((6*7))\n"))
                    // Sets both the generic and the left-side Ctrl and Shift flags, as a physical
                    // left Ctrl and left Shift would report.
                    press(KeyEvent.KEYCODE_V, KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
                }
                assertTrue(LoopbackSshServer.waitFor("the pasted line's output") {
                    // Only the shell's evaluated output contains "pasted-42". The echoed command
                    // line shows the unexpanded arithmetic, so it cannot satisfy this check.
                    if (session.terminal.text.contains("pasted-42")) true else null
                }!!)
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
            // Closed, and the connection queue free, before the next test's sessions start.
            LoopbackSshServer.waitFor("the session closed") {
                // Both conditions must hold together before the block gives a value.
                if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
            }
        }
    }
}
