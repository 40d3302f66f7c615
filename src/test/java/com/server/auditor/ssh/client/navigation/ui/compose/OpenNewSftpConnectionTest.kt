/*
 * Drives the app from its first screen to check that picking a saved host in the new SFTP
 * connection dialog opens an SFTP session and starts the terminal screen for it. The test saves a
 * host on a loopback SSH server and renames it so its row can be told apart. It then taps through
 * the new-connection dialog into the SFTP dialog and picks that row. It finds the new session as
 * the SFTP holder key that was not registered beforehand, and checks that the started activity
 * carries that key. The teardown clears the sessions and the database singletons so later tests do
 * not count this test's rows.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import app.session3.SessionRegistry
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import javax.crypto.spec.SecretKeySpec

/**
 * From the program's start: the new-connection dialog's "New SFTP connection" entry opens the
 * new SFTP connection dialog (NewSFTPConnectionScreen over its view model); a saved host picked in
 * its list opens an SFTP session to it, shown on the terminal screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class OpenNewSftpConnectionTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() {
        // Puts a 256-bit AES key in place as the storage's local key before the test saves a host.
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
    }

    /** The session and the host's rows go, as other tests count what they save. */
    @After
    fun tearDown() {
        SessionManager.getInstance().disconnectAllSftpSessions()
        // The helper's static "instance" field is reached by reflection and nulled, and the
        // container is reset, so the next getInstance call builds both afresh without this test's
        // host.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun pickedHostOpensAnSftpSessionOnTheTerminalScreen() {
        // The server is closed when the block ends, whether the test passes or fails.
        LoopbackSshServer(null).use { server ->
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val hosts = ServiceContainer.getInstance().hostDBAdapter
            // A unique title lets the dialog's row be matched by text alone.
            hosts.editByLocalId(hostId, hosts.getItemByLocalId(hostId).apply { title = "new-sftp-box" })
            // Snapshot of the keys already registered, so the session this test opens is the first
            // key missing from it.
            val before = SessionRegistry.instance.sftpHolderKeys.toSet()

            compose.onNodeWithText("Connections").performClick()
            compose.onNodeWithText("ssh user@hostname -p 22").performClick()
            // The dialog ancestor keeps a same-text node outside the dialog from matching; onFirst
            // takes one if several do.
            val sftpEntry = hasText("New SFTP connection") and hasAnyAncestor(isDialog())
            compose.waitUntil(20_000) { compose.onAllNodes(sftpEntry).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(sftpEntry).onFirst().performClick()
            // The terminal dialog gives way to the SFTP one, whose list has the host.
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("New connection") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isEmpty() }
            val inDialog = hasText("new-sftp-box") and hasAnyAncestor(isDialog())
            compose.waitUntil(20_000) { compose.onAllNodes(inDialog).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(inDialog).onFirst().performClick()

            // Polls until a holder key absent from the snapshot appears; the non-null assertion
            // fails the test if none does.
            val key = LoopbackSshServer.waitFor("the SFTP session") {
                SessionRegistry.instance.sftpHolderKeys.firstOrNull { it !in before }
            }!!
            var started: android.content.Intent? = null
            // Robolectric's nextStartedActivity takes the intent off its queue, so the first
            // non-null one is kept and later polls do not overwrite it.
            compose.waitUntil(20_000) {
                started = started ?: shadowOf(compose.activity).nextStartedActivity
                started != null
            }
            assertEquals(TerminalActivity::class.java.name, started!!.component!!.className)
            // The default of -1 makes a missing extra fail the comparison with the session key.
            assertEquals(key.toInt(), started!!.getIntExtra("parameter_history", -1))
        }
    }
}
