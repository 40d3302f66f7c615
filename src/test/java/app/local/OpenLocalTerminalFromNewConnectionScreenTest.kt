/*
 * Seeds a local config with /bin/sh and a host that uses it, then drives the compose UI to pick
 * that host in the new-connection dialog. The test waits for a new connected terminal session,
 * types a line, and waits for the shell's answer on the emulator's text. It then disconnects and
 * waits until no session is left and the connection queue is empty. After each test the session
 * logs are cleared and the database singletons are reset.
 */
package app.local

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import javax.crypto.spec.SecretKeySpec

/**
 * From the program's start: a saved local terminal host (its shell this machine's /bin/sh),
 * picked in the new-connection dialog of the connections screen, opens a local shell session in
 * a pseudo terminal; a command typed into it shows its output on the emulator's screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class OpenLocalTerminalFromNewConnectionScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The session leaves its session log and the host its rows behind them: drop them. */
    @After
    fun dropSessionLogs() {
        // Polls up to 100 times at 50 ms, about 5 s, until a session log exists, so clearAll runs
        // after it is written; if none appears, it clears anyway.
        val logs = SessionLogRepository.getInstance()
        for (i in 0 until 100) {
            if (runBlocking { logs.getAllSessionLogs() }.isNotEmpty()) break
            Thread.sleep(50)
        }
        runBlocking { logs.clearAll() }
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun pickedLocalHostOpensAShell() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        val db = ServiceContainer.getInstance()
        val configId = db.localConfigDBAdapter.add(LocalConfigDBModel().apply { localShellPath = "/bin/sh" })
        db.hostDBAdapter.add(HostDBModel().apply {
            title = "local-box"
            localConfigId = configId
        })
        // The ids present before the pick are saved, so the set difference below finds only the
        // session that this pick opened.
        val before = SessionManager.getInstance().terminalSessionIds.toSet()

        compose.onNodeWithText("Connections").performClick()
        compose.onNodeWithText("ssh user@hostname -p 22").performClick()
        // Limiting the match to nodes inside a dialog keeps any "local-box" text outside the
        // dialog from being picked.
        val inDialog = hasText("local-box") and hasAnyAncestor(isDialog())
        compose.waitUntil(20_000) { compose.onAllNodes(inDialog).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(inDialog).onFirst().performClick()

        // waitFor returns the block's first non-null value; takeIf keeps polling while the new
        // session is not yet connected.
        val session = LoopbackSshServer.waitFor("a local shell session") {
            (SessionManager.getInstance().terminalSessionIds - before).firstOrNull()
                ?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
        }!!
        // The line holds $((6*7)) rather than 42, so "local-42" on the terminal proves the shell
        // ran it and not just echoed the typed text.
        session.sendChars("echo local-$((6*7))\n".toCharArray())
        LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("local-42")) true else null }
        SessionManager.getInstance().disconnectAllTerminalSessions()
        // Closed, and the connection queue free, before the next test's sessions start.
        LoopbackSshServer.waitFor("the session closed") {
            // Both must hold: the session list is empty and no connection is still queued.
            if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
        }
    }
}
