package com.valmenex.termius.libtermius

import app.connections.SessionLogRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread

/**
 * A saved Telnet host (address, Telnet port, identity) is opened from the program's own
 * connection start, through the session engine, the Telnet transport and the native client, against
 * a Telnet server on loopback: the identity answers its login prompts, and the server's answer to a
 * typed line shows on the emulator's screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpenTelnetSessionToSavedHostTest {

    /** The session leaves its session log and the host its rows behind them: drop them. */
    @After
    fun dropSessionLogs() {
        val logs = SessionLogRepository.getInstance()
        for (i in 0 until 100) {
            if (runBlocking { logs.getAllSessionLogs() }.isNotEmpty()) break
            Thread.sleep(50)
        }
        runBlocking { logs.clearAll() }
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /** A line of the client, without its CR NUL / CR LF ending. */
    private fun readLine(input: InputStream): String {
        val line = StringBuilder()
        while (true) {
            val b = input.read()
            if (b < 0 || b == '\r'.code || b == '\n'.code) {
                if (b < 0 || line.isNotEmpty()) return line.toString()
            } else if (b != 0) {
                line.append(b.toChar())
            }
        }
    }

    @Test
    fun savedTelnetHostLogsInAndShowsTheServersAnswer() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
            // A login like a Telnet daemon's, then each line comes back in capitals until "exit".
            thread(isDaemon = true) {
                runCatching {
                    listener.accept().use { socket ->
                        val input = socket.getInputStream()
                        val out = socket.getOutputStream()
                        out.write("telnet-box login: ".toByteArray())
                        val user = readLine(input)
                        out.write("Password: ".toByteArray())
                        if (user != "tester" || readLine(input) != "s3cret") return@use
                        out.write("Welcome, $user\r\n$ ".toByteArray())
                        while (true) {
                            val line = readLine(input)
                            if (line.isEmpty() || line == "exit") return@use out.write("logout\r\n".toByteArray())
                            out.write("${line.uppercase()}\r\n$ ".toByteArray())
                        }
                    }
                }
            }
            val db = ServiceContainer.getInstance()
            val identityId = db.identityDBAdapter.add(IdentityDBModel("tester", "s3cret", "tester", false))
            val configId = db.telnetConfigDBAdapter.add(TelnetRemoteConfigDBModel(null, listener.localPort, false, null, null, null))
            db.telnetConfigIdentityDBAdapter.add(TelnetConfigIdentityDBModel(configId, identityId))
            val hostId = db.hostDBAdapter.add(HostDBModel().apply {
                title = "telnet-box"
                address = "127.0.0.1"
                telnetConfigId = configId
            })

            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(db.hostMapper2.getHostById(hostId)!!) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a telnet session logged in") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                    ?.takeIf { it.terminal.text.contains("Welcome, tester") }
            }!!
            session.sendChars("hello telnet\r".toCharArray())
            LoopbackSshServer.waitFor("the server's answer on the screen") {
                if (session.terminal.text.contains("HELLO TELNET")) true else null
            }
            // Closed from the app while the server stays silent.
            SessionManager.getInstance().disconnectTerminalSession(ids[0])
            // Closed, and the connection queue free, before the next test's sessions start.
            LoopbackSshServer.waitFor("the session closed") {
                if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
            }
        }
    }
}
