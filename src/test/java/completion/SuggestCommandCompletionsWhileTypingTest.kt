package completion

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.terminal.TerminalSession
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import org.apache.sshd.core.CoreModuleProperties
import org.apache.sshd.server.command.CommandFactory
import org.apache.sshd.server.shell.ProcessShellFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import platform.OsType
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * On the terminal screen of a session to the loopback SSH server (autocomplete on, as set by
 * default), the start of a saved snippet typed into the terminal view shows it in the completion
 * popup under the cursor; a tapped suggestion types the rest of it into the session. With the
 * setting off, typed keys get no suggestions. A Linux host's own shell history, which the connection
 * fetches with its system's name, is suggested too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SuggestCommandCompletionsWhileTypingTest {

    /**
     * The local database outlives a test (the process's helper keeps it): the test starts on one of
     * its own, so no earlier test's snippets are suggested, and lets it go after, so its snippet is
     * not listed in a later test's snippets panel.
     */
    @Before
    @After
    fun newLocalDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        field.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun typedStartOfASnippetShowsItAndATappedSuggestionIsTyped() {
        LoopbackSshServer(null).use { server ->
            ServiceContainer.getInstance().getSnippetDBAdapter().add(SnippetDBModel("answer", "echo snip-\$((6*7))"))
            val (intent, session) = connect(server)
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                // The stand-in shell has no pty to echo typed keys: cat echoes them.
                session.sendChars("echo ready; cat\n".toCharArray())
                LoopbackSshServer.waitFor("the shell's output") { if (session.terminal.text.contains("ready")) true else null }
                var popup: PopupWindow? = null
                scenario.onActivity { activity ->
                    val view = activity.findViewById<TerminalView>(R.id.terminalView)!!
                    view.requestFocus()
                    val ime = view.onCreateInputConnection(EditorInfo())
                    for (c in "ech") {
                        ime.commitText(c.toString(), 1)
                        // Each key's echo reaches the input context before the next key.
                        LoopbackSshServer.waitFor("the echo of $c") { if (session.terminal.selection?.text?.endsWith(c) == true) true else null }
                    }
                    popup = LoopbackSshServer.waitFor("the completion popup") {
                        shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing }
                    }
                }
                // The snippet's script comes first.
                assertEquals("echo snip-\$((6*7))", popup!!.contentView.findViewById<TextView>(R.id.row1_text1)!!.text.toString())
                popup!!.contentView.findViewById<View>(R.id.row1)!!.performClick()
                LoopbackSshServer.waitFor("the completed command") { if (session.terminal.text.contains("echo snip-")) true else null }
            }
            disconnect()
        }
    }

    @Test
    fun aMikroTikHostGetsItsOwnDictionarysCommands() {
        LoopbackSshServer(null).use { server ->
            // RouterOS's SSH server names itself so in its version banner.
            CoreModuleProperties.SERVER_IDENTIFICATION.set(server.sshd, "ROSSSH")
            val (intent, session) = connect(server)
            // The best-rated command not offered already while typing, up to the word after the typed
            // one; a command's duplicates merge into one entry.
            assertEquals("/ip dhcp-server", firstSuggestionAfterTyping(intent, session, "/ip"))
            disconnect()
        }
    }

    @Test
    fun aDebianHostsHistoryIsSuggested() {
        LoopbackSshServer(null).use { server ->
            val (intent, session) = connect(server, "PRETTY_NAME=\"Debian GNU/Linux 12 (bookworm)\"\nNAME=\"Debian GNU/Linux\"\nID=debian\n",
                "ls\nuptime-report --brief\n")
            LoopbackSshServer.waitFor("the host's system and history") {
                if (session.osType == OsType.Debian && HistoryCompletionProvider.getInstance().candidates
                        .any { it.toString() == "uptime-report --brief" }) true else null
            }
            assertEquals("uptime-report --brief", firstSuggestionAfterTyping(intent, session, "upt"))
            disconnect()
        }
    }

    @Test
    fun withAutocompleteOffTypedKeysGetNoSuggestions() {
        val preferences = TermiusStorage.getInstance().preferences
        preferences.edit().putBoolean("autocompleteEnable", false).commit()
        try {
            LoopbackSshServer(null).use { server ->
                val (intent, session) = connect(server)
                ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                    LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                    session.sendChars("echo ready; cat\n".toCharArray())
                    LoopbackSshServer.waitFor("the shell's output") { if (session.terminal.text.contains("ready")) true else null }
                    scenario.onActivity { activity ->
                        activity.findViewById<TerminalView>(R.id.terminalView)!!.sendText("s")
                    }
                    LoopbackSshServer.waitFor("the echo of s") { if (session.terminal.text.trim().endsWith("s")) true else null }
                    // As the output's reader does after each read.
                    session.emulator.tryUpdate()
                    assertNull(session.terminal.selection)
                }
                disconnect()
            }
        } finally {
            preferences.edit().remove("autocompleteEnable").commit()
        }
    }

    private val home = Files.createTempDirectory("home")

    @After
    fun deleteHome() {
        home.toFile().deleteRecursively()
    }

    /**
     * The loopback server's host saved and connected by the program; the terminal screen's intent
     * for it. The host's commands read its os-release (none by default: a system of no family the
     * program knows) and the shell history given.
     */
    private fun connect(server: LoopbackSshServer, osRelease: String? = null, history: String = ""): Pair<Intent, TerminalSession> {
        Files.writeString(home.resolve(".bash_history"), history)
        osRelease?.let { Files.writeString(home.resolve("os-release"), it) }
        server.sshd.commandFactory = CommandFactory { channel, command ->
            ProcessShellFactory(command, "/usr/bin/env", "HOME=$home", "SHELL=/bin/bash", "/bin/sh", "-c",
                command.replace("/etc/os-release", "$home/os-release")).createShell(channel)
        }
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
        return Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
            .putExtra("parameter_history", ids[0]) to session
    }

    /** On the terminal screen, [typed] goes in key by key (cat echoes each); the completion popup's first row. */
    private fun firstSuggestionAfterTyping(intent: Intent, session: TerminalSession, typed: String): String =
        ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
            LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
            session.sendChars("echo ready; cat\n".toCharArray())
            LoopbackSshServer.waitFor("the shell's output") { if (session.terminal.text.contains("ready")) true else null }
            var popup: PopupWindow? = null
            scenario.onActivity { activity ->
                val ime = activity.findViewById<TerminalView>(R.id.terminalView)!!.onCreateInputConnection(EditorInfo())
                for (c in typed) {
                    ime.commitText(c.toString(), 1)
                    LoopbackSshServer.waitFor("the echo of $c") { if (session.terminal.selection?.text?.endsWith(c) == true) true else null }
                }
                popup = LoopbackSshServer.waitFor("the completion popup") {
                    shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing }
                }
            }
            popup!!.contentView.findViewById<TextView>(R.id.row1_text1)!!.text.toString()
        }

    /** Closed, and the connection queue free, before the next test's sessions start. */
    private fun disconnect() {
        SessionManager.getInstance().disconnectAllTerminalSessions()
        LoopbackSshServer.waitFor("the session closed") {
            if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
        }
    }
}
