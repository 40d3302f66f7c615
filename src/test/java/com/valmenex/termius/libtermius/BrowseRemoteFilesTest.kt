package com.valmenex.termius.libtermius

import app.session3.SessionRegistry
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.HostNameFlow
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.MapValueFlow
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.pathEmitter
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * An SFTP session to the loopback server is found by the page's flows (by session id, with
 * its host name); it lists the home folder, goes into a folder, and renames, makes and deletes.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseRemoteFilesTest {

    /**
     * Tries the check up to 400 times, 50 ms apart (about 20 s plus the checks' own time), idling
     * the main looper first so posted work can run; the first non-null result is returned.
     */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            check()?.let { return it }
            Thread.sleep(50)
        }
        fail("no $what")
        // fail always throws, but its Java signature returns nothing, so this throw gives the
        // function its T result for the compiler.
        throw AssertionError()
    }

    @Test
    fun pageFlowsListNavigateRenameMakeAndDelete() {
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "hello".toByteArray())
            Files.createDirectory(server.root.resolve("docs"))
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val key = server.connectSftpSession()
            val sessionFlow = MapValueFlow(SessionRegistry.instance.stateFlow, key)
            val session = waitFor("session") { runBlocking { sessionFlow.first() } }
            assertEquals("127.0.0.1", runBlocking { HostNameFlow(sessionFlow).first() })
            fun names() = (session.fileEntries.value as? FileItemsStateWithMeta.Presented)?.items?.map { it.fileSystemEntry.name }
            waitFor("home listing") { names()?.takeIf { "notes.txt" in it && "docs" in it } }

            session.changePath("docs")
            // Each try waits at most 100 ms for pathEmitter to emit a path ending in /docs; a
            // timeout yields null, so waitFor tries again.
            waitFor("docs path") { runBlocking { withTimeoutOrNull(100) { flow<Any?> { pathEmitter(this, session) }.first { (it as String).endsWith("/docs") } } } }

            session.rename("/notes.txt", "/todo.txt")
            waitFor("renamed file") { Files.exists(server.root.resolve("todo.txt")).takeIf { it } }
            session.makeDirectory("/made", object : com.valmenex.termius.libtermius.sftp.IGeneralCallback {
                override fun onSuccess() {}
                override fun onError(code: Int) {}
            })
            waitFor("new folder") { Files.isDirectory(server.root.resolve("made")).takeIf { it } }
            session.remove("/todo.txt", false, null)
            waitFor("deleted file") { Files.notExists(server.root.resolve("todo.txt")).takeIf { it } }
            SessionManager.getInstance().disconnectAllSftpSessions()
        }
    }
}
