package completion

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.connections.SessionLogRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.connectLoopbackTerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import terminal.CellChars

/**
 * J07: on the terminal screen a connection opens, a command typed into the session (echoed back
 * by the server) gets suggestions from the bundled dictionary in the completion popup under the
 * cursor; a tapped suggestion types the rest of the command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SuggestCommandCompletionsTest {

    @Test
    fun typedCommandShowsSuggestionsAndATappedOneCompletesIt() {
        LoopbackSshServer(null).use { server ->
            val (id, session) = connectLoopbackTerminalSession(server)

            val context = ApplicationProvider.getApplicationContext<Context>()
            val activity = Robolectric.buildActivity(TerminalActivity::class.java,
                Intent(context, TerminalActivity::class.java).putExtra("parameter_history", id)).setup().get()
            val view = activity.findViewById<TerminalView>(R.id.terminalView)!!

            // The loopback shell has no terminal, so cat stands in for the echo of typed keys.
            session.sendChars("echo ready; cat\n".toCharArray())
            LoopbackSshServer.waitFor("the shell's output") { screen(session).takeIf { it.contains("ready") } }
            for (c in "sud") {
                val before = screen(session).count { it == c }
                session.sendChars(charArrayOf(c))
                LoopbackSshServer.waitFor("the echo of $c") { screen(session).takeIf { s -> s.count { it == c } > before } }
            }
            val popup = LoopbackSshServer.waitFor("the completion popup") {
                shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing }
            }!!
            shadowOf(Looper.getMainLooper()).idle()
            val first = popup.contentView.findViewById<TextView>(R.id.row1_text1)!!
            assertEquals("sudo", first.text.toString())

            popup.contentView.findViewById<android.view.View>(R.id.row1)!!.performClick()
            assertFalse(popup.isShowing)
            LoopbackSshServer.waitFor("the completed command") { screen(session).takeIf { it.contains("sudo") } }
            assertTrue(view.terminalSession === session)

            SessionManager.getInstance().disconnectAllTerminalSessions()
            // The ended session may leave a log record, which the session log tests after this
            // one would take for theirs: it goes once written.
            val logs = SessionLogRepository.getInstance()
            for (i in 0 until 100) {
                if (runBlocking { logs.getAllSessionLogs() }.isNotEmpty()) break
                Thread.sleep(50)
            }
            runBlocking { logs.clearAll() }
        }
    }

    private fun screen(session: app.terminal.TerminalSession): String =
        session.terminal.charMatrix.joinToString("\n") { cells ->
            String(CharArray(cells.size) { CellChars.charOf(cells[it]) })
        }
}
